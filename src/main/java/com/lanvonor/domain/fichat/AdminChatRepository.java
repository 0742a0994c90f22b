/*
 * Declares the data access contract for admin direct chat rooms. It covers starting a room from an
 * admin identifier and fetching a room by its id, both returned asynchronously as RxJava Singles.
 */
package com.lanvonor.domain.fichat;

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.AdminRoomUniqueIdentifier;
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId;

import io.reactivex.Single;

/**
 * Binds the shared opened-room operations (marking messages read, paging messages, posting) to
 * AdminChatRoomId, so admin rooms accept only that id type.
 */
public interface AdminChatRepository extends OpenedFiChatRoomRepository<FiChatRoomId.DirectChatRoomId.AdminChatRoomId> {

    /**
     * チャットルームを開始します
     */
    Single<FiChatRoom.DirectChatRoom<FiChatRoomId.DirectChatRoomId.AdminChatRoomId>> startChatRoom(
        int chatId,
        AdminRoomUniqueIdentifier roomUniqueIdentifier
    );

    /**
     * チャットルーム情報を取得します
     */
    Single<FiChatRoom.DirectChatRoom<FiChatRoomId.DirectChatRoomId.AdminChatRoomId>> fetchChatRoom(
        int chatId,
        FiChatRoomId.DirectChatRoomId.AdminChatRoomId roomId
    );
}

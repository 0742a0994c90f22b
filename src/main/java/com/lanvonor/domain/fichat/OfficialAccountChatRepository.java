/*
 * Declares the contract for official account direct chat rooms. It covers starting a room from an
 * official account identifier and fetching a room by its id, with results delivered as RxJava
 * Singles.
 */
package com.lanvonor.domain.fichat;

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId;
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.OfficialAccountRoomUniqueIdentifier;

import io.reactivex.Single;

/**
 * Inherits the read, paging and posting operations typed to OfficialAccountChatRoomId.
 */
public interface OfficialAccountChatRepository extends OpenedFiChatRoomRepository<OfficialAccountChatRoomId> {

    /**
     * チャットルームを開始します
     */
    Single<FiChatRoom.DirectChatRoom<OfficialAccountChatRoomId>> startChatRoom(
        int chatId,
        OfficialAccountRoomUniqueIdentifier roomUniqueIdentifier
    );

    /**
     * チャットルーム情報を取得します
     */
    Single<FiChatRoom.DirectChatRoom<OfficialAccountChatRoomId>> fetchChatRoom(
        int chatId,
        OfficialAccountChatRoomId roomId
    );
}

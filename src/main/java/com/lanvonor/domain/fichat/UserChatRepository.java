/*
 * Declares the contract for user-to-user direct chat rooms: starting a room from a user
 * identifier, or fetching one by its id, each returned as an RxJava Single.
 */
package com.lanvonor.domain.fichat;

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId;
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.UserRoomUniqueIdentifier;

import io.reactivex.Single;

/**
 * Shares the read, paging and posting operations typed to UserChatRoomId.
 */
public interface UserChatRepository extends OpenedFiChatRoomRepository<UserChatRoomId> {

    /**
     * チャットルームを開始します
     */
    Single<FiChatRoom.DirectChatRoom<UserChatRoomId>> startChatRoom(
        int chatId,
        UserRoomUniqueIdentifier roomUniqueIdentifier
    );

    /**
     * チャットルーム情報を取得します
     */
    Single<FiChatRoom.DirectChatRoom<UserChatRoomId>> fetchChatRoom(
        int chatId,
        UserChatRoomId roomId
    );
}

/*
 * Declares how a broadcast-post group chat room is started from its unique identifier, yielding a
 * GroupChatRoom through an RxJava Single.
 */
package com.lanvonor.domain.fichat;

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.BroadcastPostGroupRoomUniqueIdentifier;

import io.reactivex.Single;

public interface BroadcastPostGroupChatRepository {

    /**
     * チャットルームを開始します
     */
    Single<FiChatRoom.GroupChatRoom> startChatRoom(
        int chatId,
        BroadcastPostGroupRoomUniqueIdentifier roomUniqueIdentifier
    );
}

/*
 * Declares group chat room operations on top of the shared opened-room contract: fetching the
 * room, turning push notifications on or off, and posting a message as raw JSON.
 */
package com.lanvonor.domain.fichat;

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import kotlin.Unit;

public interface GroupChatRepository extends OpenedFiChatRoomRepository<GroupChatRoomId> {

    /**
     * チャットルーム情報を取得します
     */
    Single<FiChatRoom.GroupChatRoom> fetchChatRoom(
        int chatId,
        GroupChatRoomId roomId
    );

    /**
     * プッシュ通知を有効化します
     */
    Flowable<Unit> enablePushNotifications(
        GroupChatRoomId groupChatRoomId
    );

    /**
     * プッシュ通知を無効化します
     */
    Flowable<Unit> disablePushNotifications(
        GroupChatRoomId groupChatRoomId
    );

    /**
     * Takes the message as a Gson JsonObject plus a path string and completes without a value,
     * unlike the typed postMessage inherited from OpenedFiChatRoomRepository.
     */
    Completable postMessage(
        GroupChatRoomId groupChatRoomId,
        JsonObject chatMessage,
        String path
    );
}

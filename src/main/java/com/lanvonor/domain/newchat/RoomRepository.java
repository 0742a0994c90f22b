/*
 * Single-method contract that emits the NewChatRoom for a NewRoomId.
 */
package com.lanvonor.domain.newchat;

import io.reactivex.Single;

/**
 * トークルーム情報を取得するための責務
 */
public interface RoomRepository {

  Single<NewChatRoom> fetch(NewRoomId roomId);
}

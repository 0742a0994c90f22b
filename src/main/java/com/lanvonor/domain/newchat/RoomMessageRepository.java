/*
 * Reactive contract for the messages of one room, keyed by NewRoomId: a directional list fetch,
 * message creation, read markers, and per-message hide, report and destroy actions that complete
 * without a value.
 */
package com.lanvonor.domain.newchat;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface RoomMessageRepository {

  Single<Messages> fetchList(NewRoomId id, Message.UserMessage.Id messageId, FetchMessagesDirection direction);

  Single<CreatedMessage> create(NewRoomId id, CreateMessageRequest createMessageRequest);

  Completable read(NewRoomId id);

  Completable latestRead(NewRoomId id, Message.UserMessage.Id messageId);

  Completable hide(NewRoomId id, Message.UserMessage.Id messageId);

  Completable report(NewRoomId id, Message.UserMessage.Id messageId);

  Completable destroy(NewRoomId id, Message.UserMessage.Id messageId);
}

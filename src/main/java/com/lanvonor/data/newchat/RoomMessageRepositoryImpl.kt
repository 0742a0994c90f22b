package com.lanvonor.data.newchat

import com.lanvonor.domain.newchat.CreateMessageRequest
import com.lanvonor.domain.newchat.CreatedMessage
import com.lanvonor.domain.newchat.FetchMessagesDirection
import com.lanvonor.domain.newchat.Message
import com.lanvonor.domain.newchat.Messages
import com.lanvonor.domain.newchat.NewRoomId
import com.lanvonor.domain.newchat.RoomMessageRepository

import io.reactivex.Completable
import io.reactivex.Single

class RoomMessageRepositoryImpl(
    private val newChatApiService: NewChatApiService
) : RoomMessageRepository {

    /**
     * A null id is sent as null, and a null or NONE direction sends no direction string. For
     * example, AROUND with id 42 calls fetchRoomMessages(roomId.value, 42, "around").
     */
    override fun fetchList(
        roomId: NewRoomId,
        id: Message.UserMessage.Id?,
        direction: FetchMessagesDirection?
    ): Single<Messages> = newChatApiService
        .fetchRoomMessages(
            roomId.value,
            id?.value,
            when (direction) {
                FetchMessagesDirection.NEXT -> "next"
                FetchMessagesDirection.PREVIOUS -> "previous"
                FetchMessagesDirection.AROUND -> "around"
                FetchMessagesDirection.NONE -> null
                else -> null
            }
        )
        .map { it.toDomain() }

    /**
     * The body goes out as a CreateMessageDTO built by toDTO, not as multipart parts.
     */
    override fun create(roomId: NewRoomId, body: CreateMessageRequest): Single<CreatedMessage> =
        newChatApiService.createRoomMessage(
            roomId.value,
            body.toDTO()
        ).map { it.toDomain() }

    override fun read(roomId: NewRoomId): Completable = newChatApiService.readRoomMessage(
        roomId.value
    )

    override fun destroy(roomId: NewRoomId, id: Message.UserMessage.Id): Completable =
        newChatApiService.destroyRoomMessage(
            roomId.value,
            id.value
        )

    /**
     * This completes immediately without contacting the service, so nothing about untilId is sent
     * or stored.
     */
    override fun latestRead(roomId: NewRoomId, untilId: Message.UserMessage.Id): Completable =
        Completable.complete()

    override fun hide(roomId: NewRoomId, id: Message.UserMessage.Id): Completable =
        newChatApiService.hideRoomMessage(
            roomId.value,
            id.value
        )

    override fun report(roomId: NewRoomId, id: Message.UserMessage.Id): Completable =
        newChatApiService.reportRoomMessage(
            roomId.value,
            id.value
        )
}

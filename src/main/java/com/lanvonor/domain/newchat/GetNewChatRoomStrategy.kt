/*
 * Opens one fixed room: openChatRoom fetches the room by the id given at construction and turns it
 * into an OpenedNewChatStrategy through the injected factory.
 */
package com.lanvonor.domain.newchat

import evmero.OpenChatRoomStrategy
import io.reactivex.Single

class GetNewChatRoomStrategy(
    private val roomId: NewRoomId,
    private val roomRepository: RoomRepository,
    private val openedNewChatStrategyFactory: OpenedNewChatStrategy.Factory
) : OpenChatRoomStrategy {

    interface Factory {
        fun create(roomId: NewRoomId): GetNewChatRoomStrategy
    }

    /**
     * A failed fetch passes its error through unchanged, since map runs only on success.
     */
    override fun openChatRoom(index: Int): Single<OpenedNewChatStrategy> =
        roomRepository.fetch(roomId)
            .map { room ->
                openedNewChatStrategyFactory.create(room)
            }
}

/*
 * Opens an official-account chat room and pairs it with a direct-chat menu that can offer blocking
 * the other member. The same repository both starts the room and serves the opened room.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.userblock.BlockedUsersRepository
import evmero.OpenChatRoomStrategy
import io.reactivex.Single

class CreateOfficialAccountChatStrategy(
    private val officialAccountId: FiChatRoomUniqueIdentifier.OfficialAccountRoomUniqueIdentifier,
    private val repository: OfficialAccountChatRepository,
    private val blockedUsersRepository: BlockedUsersRepository
) : OpenChatRoomStrategy {
    /**
     * The room type is passed through unchanged, and errors from startChatRoom surface as the
     * Single's error.
     */
    override fun openChatRoom(roomType: Int):
            Single<OpenedFiChatRoomStrategy<FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId>> {
        return repository
            .startChatRoom(roomType, officialAccountId)
            .map { chatRoom ->
                OpenedFiChatRoomStrategy(
                    chatRoom = chatRoom,
                    repository = repository,
                    menuStrategy = DirectChatMenuStrategy(
                        chatRoom,
                        blockedUsersRepository
                    )
                )
            }
    }
}

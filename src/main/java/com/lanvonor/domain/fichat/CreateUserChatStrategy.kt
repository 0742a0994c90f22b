/*
 * Opens a chat room with one user for a fixed identifier. It wraps the room with the same user
 * chat repository and a direct-chat menu backed by the blocked-users repository.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.userblock.BlockedUsersRepository
import evmero.OpenChatRoomStrategy
import io.reactivex.Single

class CreateUserChatStrategy(
    private val userId: FiChatRoomUniqueIdentifier.UserRoomUniqueIdentifier,
    private val repository: UserChatRepository,
    private val blockedUsersRepository: BlockedUsersRepository
) : OpenChatRoomStrategy {
    /**
     * Work starts only on subscription, and a failed start surfaces as the Single's error with no
     * menu built.
     */
    override fun openChatRoom(roomType: Int):
            Single<OpenedFiChatRoomStrategy<FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId>> {
        return repository.startChatRoom(roomType, userId)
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

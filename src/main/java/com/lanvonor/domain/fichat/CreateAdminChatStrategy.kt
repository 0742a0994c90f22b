/*
 * Asks the admin chat repository to start a room between the given user and the admin. It then
 * wraps the returned room, the same repository and a DirectChatMenuStrategy for that room into an
 * OpenedFiChatRoomStrategy.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.userblock.BlockedUsersRepository
import evmero.OpenChatRoomStrategy
import io.reactivex.Single

/**
 * Opens a direct chat with an admin; the menu is built from the room the server returned.
 */
class CreateAdminChatStrategy(
    private val adminId: FiChatRoomUniqueIdentifier.AdminRoomUniqueIdentifier,
    private val repository: AdminChatRepository,
    private val blockedUsersRepository: BlockedUsersRepository
) : OpenChatRoomStrategy {
    override fun openChatRoom(fincUserId: Int):
            Single<OpenedFiChatRoomStrategy<FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.AdminChatRoomId>> {
        // Nothing runs until the Single is subscribed, and a repository error passes through the
        // map unchanged.
        return repository.startChatRoom(fincUserId, adminId)
            .map { chatRoom ->
                OpenedFiChatRoomStrategy(
                    chatRoom = chatRoom,
                    repository = repository,
                    menuStrategy = DirectChatMenuStrategy(chatRoom, blockedUsersRepository)
                )
            }
    }
}

/*
 * Opens an admin chat room by fetching it for the held room id, then wraps the fetched room with
 * the admin repository and a direct-chat menu that consults blocked users.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId
import com.lanvonor.domain.userblock.BlockedUsersRepository

import evmero.OpenChatRoomStrategy

import io.reactivex.Single

class GetAdminChatStrategy(
    private val chatRoomId: FiChatRoomId.DirectChatRoomId.AdminChatRoomId,
    private val repository: AdminChatRepository,
    private val blockedUsersRepository: BlockedUsersRepository
) : OpenChatRoomStrategy {

    override fun openChatRoom(
        operationId: Int
    ): Single<OpenedFiChatRoomStrategy<FiChatRoomId.DirectChatRoomId.AdminChatRoomId>> {
        // A failed fetch skips map and reaches the subscriber unchanged, and the same room
        // instance goes to both the wrapper and the menu.
        return repository.fetchChatRoom(operationId, chatRoomId).map {
            OpenedFiChatRoomStrategy(
                it,
                repository,
                DirectChatMenuStrategy(
                    it,
                    blockedUsersRepository
                )
            )
        }
    }
}

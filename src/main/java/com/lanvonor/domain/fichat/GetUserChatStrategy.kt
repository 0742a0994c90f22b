/*
 * Opens a one-to-one user chat room. The user chat repository fetches the room for the held id,
 * and the room is wrapped with that repository and a direct-chat menu that uses blocked users.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId
import com.lanvonor.domain.userblock.BlockedUsersRepository

import evmero.OpenChatRoomStrategy

import io.reactivex.Single

class GetUserChatStrategy(
    private val chatRoomId: FiChatRoomId.DirectChatRoomId.UserChatRoomId,
    private val repository: UserChatRepository,
    private val blockedUsersRepository: BlockedUsersRepository
) : OpenChatRoomStrategy {

    override fun openChatRoom(
        operationId: Int
    ): Single<OpenedFiChatRoomStrategy<FiChatRoomId.DirectChatRoomId.UserChatRoomId>> {
        // No state is kept between calls, so each emitted room gets a fresh wrapper and menu.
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

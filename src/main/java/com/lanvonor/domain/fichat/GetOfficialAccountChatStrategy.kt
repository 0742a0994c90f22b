/*
 * Opens an official account chat room the same way a direct chat is opened. It fetches by the held
 * room id, then pairs the room with its repository and a direct-chat menu backed by blocked users.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId
import com.lanvonor.domain.userblock.BlockedUsersRepository

import evmero.OpenChatRoomStrategy

import io.reactivex.Single

class GetOfficialAccountChatStrategy(
    private val chatRoomId: FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId,
    private val repository: OfficialAccountChatRepository,
    private val blockedUsersRepository: BlockedUsersRepository
) : OpenChatRoomStrategy{

    override fun openChatRoom(
        operationId: Int
    ): Single<OpenedFiChatRoomStrategy<FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId>> {
        // This method sets no scheduler of its own, so the fetch runs wherever the caller
        // subscribes unless the repository chooses one.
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

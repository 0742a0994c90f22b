/*
 * Opens a group chat room. The group repository fetches the room, and the result is wrapped with
 * that same repository and a group-chat menu built from the room plus the chat, bot, amadeus and
 * grouper repositories.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.amadeus.AmadeusRepository
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId
import com.lanvonor.domain.grouper.GrouperGroupRepository

import evmero.OpenChatRoomStrategy

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetGroupChatStrategy(
    private val groupChatRoomId: FiChatRoomId.GroupChatRoomId,
    private val chatRepository: GroupChatRepository,
    private val chatBotRepository: ChatBotRepository,
    private val amadeusRepository: AmadeusRepository,
    private val grouperGroupRepository: GrouperGroupRepository
) : OpenChatRoomStrategy {

    override fun openChatRoom(
        operationId: Int
    ): Single<OpenedFiChatRoomStrategy<FiChatRoomId.GroupChatRoomId>> {
        // subscribeOn affects the whole upstream, so the fetch is subscribed on the RxJava io
        // scheduler wherever the operator sits. map then runs on whichever thread the fetch emits
        // from.
        return chatRepository.fetchChatRoom(operationId, groupChatRoomId)
            .subscribeOn(Schedulers.io()).map {
                OpenedFiChatRoomStrategy(
                    it,
                    chatRepository,
                    GroupChatMenuStrategy(
                        it,
                        chatRepository,
                        chatBotRepository,
                        amadeusRepository, grouperGroupRepository
                    )
                )
            }
    }
}

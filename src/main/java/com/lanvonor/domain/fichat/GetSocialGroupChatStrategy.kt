/*
 * Opens the group chat behind a social group. The social group repository resolves the room from
 * the social group identifier, and that repository is used only for this lookup. The opened room
 * is then driven by the group chat repository and the group-chat menu, exactly as a plain group
 * chat is.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.amadeus.AmadeusRepository
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId
import com.lanvonor.domain.grouper.GrouperGroupRepository

import evmero.OpenChatRoomStrategy

import io.reactivex.Single

class GetSocialGroupChatStrategy(
    private val socialGroupId: FiChatRoomUniqueIdentifier.SocialGroupRoomUniqueIdentifier,
    private val socialGroupChatRepository: SocialGroupChatRepository,
    private val chatRepository: GroupChatRepository,
    private val chatBotRepository: ChatBotRepository,
    private val amadeusRepository: AmadeusRepository,
    private val grouperGroupRepository: GrouperGroupRepository
) : OpenChatRoomStrategy {

    override fun openChatRoom(
        operationId: Int
    ): Single<OpenedFiChatRoomStrategy<FiChatRoomId.GroupChatRoomId>> {
        // The literal 1 is passed as the third fetch argument on every call. Unlike the plain
        // group chat, no io scheduler is applied here.
        return socialGroupChatRepository.fetchChatRoom(operationId, socialGroupId, 1).map {
            OpenedFiChatRoomStrategy(
                it,
                chatRepository,
                GroupChatMenuStrategy(
                    it,
                    chatRepository,
                    chatBotRepository,
                    amadeusRepository,
                    grouperGroupRepository
                )
            )
        }
    }
}

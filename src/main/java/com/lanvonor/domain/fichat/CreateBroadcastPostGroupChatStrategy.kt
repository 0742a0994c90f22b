/*
 * Opens a broadcast-post group chat room for one fixed identifier and wraps it with a group chat
 * menu strategy. The room is started through the broadcast-post repository. The opened room is
 * then served by the separate group chat repository. That same repository also feeds the menu
 * strategy, together with the chat bot, Amadeus and Grouper repositories.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.amadeus.AmadeusRepository
import com.lanvonor.domain.grouper.GrouperGroupRepository
import evmero.OpenChatRoomStrategy
import io.reactivex.Single

class CreateBroadcastPostGroupChatStrategy(
    private val broadcastPostGroupId: FiChatRoomUniqueIdentifier.BroadcastPostGroupRoomUniqueIdentifier,
    private val broadcastPostGroupChatRepository: BroadcastPostGroupChatRepository,
    private val chatRepository: GroupChatRepository,
    private val chatBotRepository: ChatBotRepository,
    private val amadeusRepository: AmadeusRepository,
    private val grouperGroupRepository: GrouperGroupRepository
) : OpenChatRoomStrategy {
    /**
     * Nothing starts until the returned Single is subscribed, and a failed start arrives as the
     * Single's error without building any menu.
     */
    override fun openChatRoom(roomType: Int): Single<OpenedFiChatRoomStrategy<FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId>> {
        return broadcastPostGroupChatRepository.startChatRoom(roomType, broadcastPostGroupId)
            .map { chatRoom ->
                OpenedFiChatRoomStrategy(
                    chatRoom = chatRoom,
                    repository = chatRepository,
                    menuStrategy = GroupChatMenuStrategy(
                        chatRoom = chatRoom,
                        chatRepository = chatRepository,
                        chatBotRepository = chatBotRepository,
                        amadeusRepository = amadeusRepository,
                        grouperGroupRepository = grouperGroupRepository
                    )
                )
            }
    }
}

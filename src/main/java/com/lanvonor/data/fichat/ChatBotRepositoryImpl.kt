/*
 * Builds the bot menu for a group chat room by fetching the selectable bots and turning each into
 * a functional menu entry whose command calls that bot. Bot posting is forwarded to the remote
 * store.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.fichat.ChatBotRepository
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier

import evmero.FunctionalMenuComponent

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ChatBotRepositoryImpl(
    private val chatBotRemoteDataStore: ChatBotRemoteDataStore
) : ChatBotRepository {
    override fun fetchMenus(
        groupChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId
    ): Single<List<FunctionalMenuComponent>> =
        chatBotRemoteDataStore.fetchAvailableChatBotSelections(groupChatRoomId)
            .singleOrError()
            .map { chatBotSelections ->
                chatBotSelections.chatBotSelectionList.map {
                    // The bot's chat name is passed as both the first and third argument, with the
                    // bot-call command between them.
                    FunctionalMenuComponent(it.chatName, it.convertToChatMenu(), it.chatName)
                }
            }.subscribeOn(Schedulers.io())

    /**
     * Unlike fetchMenus, no subscribeOn is applied here, so the choice of thread is left to the
     * caller or the service.
     */
    override fun postChatBot(
        groupChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId,
        chatBotId: Int
    ): Completable = chatBotRemoteDataStore.postChatBot(groupChatRoomId, chatBotId)
}

/*
 * Wraps the chat API service for a group chat room's bots: it lists the selectable bots and posts
 * a chosen bot, unwrapping the room id for each call.
 */
package com.lanvonor.data.fichat

import com.lanvonor.data.service.FincChatApiService
import com.lanvonor.domain.common.model.FincChatBotSelectionListDataModel
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier

import io.reactivex.Completable
import io.reactivex.Observable

class ChatBotRemoteDataStore(
    private val chatApiService: FincChatApiService
) {
    fun fetchAvailableChatBotSelections(
        groupChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId
    ): Observable<FincChatBotSelectionListDataModel> =
        chatApiService.getChatBotSelectionList(groupChatRoomId.id)

    /**
     * The service takes the bot id first and the room id second, the reverse of this method's
     * parameter order.
     */
    fun postChatBot(
        groupChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId,
        chatBotId: Int
    ): Completable = chatApiService.postChatBot(chatBotId, groupChatRoomId.id)
}

/*
 * Fetches one page of the combined chat-room list from the chat API.
 */
package com.lanvonor.data.fichat

import com.lanvonor.data.service.FincChatApiService
import com.lanvonor.domain.common.model.FincChatRooms

import io.reactivex.Single

class OldChatRoomListRemoteDataStore(
    private val chatApiService: FincChatApiService
) {
    fun getAllTypeRoomList(page: Int, size: Int): Single<FincChatRooms> =
        chatApiService.chatAllTypeRoomList(page, size, false).singleOrError()
}

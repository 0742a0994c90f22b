/*
 * Thin remote source that passes the room type, owner type and filter arguments straight to the
 * chat API service and returns its ChatRoomsDTO response unmapped.
 */
package com.lanvonor.data.fichat

import com.lanvonor.data.fichat.dto.chatroomlist.ChatRoomsDTO
import com.lanvonor.data.service.FincChatApiService

import io.reactivex.Single

class ChatRoomListRemoteDataStore(
    private val chatApiService: FincChatApiService,
) {
    fun getChatRoomList(
        roomTypes: List<String>,
        ownerTypes: List<String>,
        ownerTypeFilter: String
    ): Single<ChatRoomsDTO> {
        return chatApiService.fetchChatRooms(roomTypes, ownerTypes, ownerTypeFilter)
    }
}

/*
 * Gson wrapper for the room list response, holding the rooms under the "data" key.
 */
package com.lanvonor.data.fichat.dto.chatroomlist

import com.google.gson.annotations.SerializedName

data class ChatRoomsDTO(
    @SerializedName("data")
    val data: List<ChatRoomDTO>
)

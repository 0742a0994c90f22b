/*
 * Pairs a chat room with the message under the latest_owner_or_official_message key; either may be
 * null.
 */
package com.lanvonor.data.program

import com.lanvonor.data.newchat.MessageDTO
import com.lanvonor.data.newchat.RoomDTO
import com.google.gson.annotations.SerializedName

data class RoomWithLatestOwnerOrOfficialMessageDTO(
    @SerializedName("room")
    val room: RoomDTO?,
    @SerializedName("latest_owner_or_official_message")
    val message: MessageDTO?
)

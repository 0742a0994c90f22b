/*
 * Gson-mapped shape of one room in the room list response; roomType is a raw string that is later
 * matched to a room id kind, and lastSentMessage and lastSentAt may be null.
 */
package com.lanvonor.data.fichat.dto.chatroomlist

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ChatRoomDTO(
    @SerializedName("room_id")
    val chatRoomId: Int,
    @SerializedName("room_type")
    val roomType: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: LegacyImageDTO,
    @SerializedName("last_sent_message")
    val lastSentMessage: String?,
    @SerializedName("last_sent_at")
    val lastSentAt: Date?,
    @SerializedName("unread_count")
    val unreadCount: Int,
)

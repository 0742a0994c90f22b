package com.lanvonor.domain.common.model.chat

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Dto for chat api.
 */
data class ChatRoomDTO(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("image")
        val image: LegacyImageDTO,
        @SerializedName("push_notifiable")
        val pushEnabled: Boolean,
        @SerializedName("latest_message_at")
        val latestMessageAt: Date?,
        @SerializedName("latest_message_summary")
        val latestMessageSummary: String?,
        @SerializedName("members")
        val members: ChatMembersDTO,
        @SerializedName("messages")
        val messages: ChatMessagesDTO,
        @SerializedName("room_type")
        val roomType: RoomType?,
        @SerializedName("social_group_id")
        val socialGroupId: Int?,
        @SerializedName("broadcast_post_owner")
        val broadcastPostOwner: BroadcastPostOwnerDTO?,
        @SerializedName("form_enabled")
        val formEnabled: Boolean,
        @SerializedName("unread_count")
        val unreadCount: Int
)

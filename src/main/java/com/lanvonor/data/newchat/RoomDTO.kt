package com.lanvonor.data.newchat

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

data class RoomDTO(
    @SerializedName("master")
    val master: MasterDTO,
    @SerializedName("is_joined")
    val isJoined: Boolean,
    @SerializedName("unread_count")
    val unreadCount: Int,
    // 投稿可能か
    @SerializedName("postable")
    val postable: Boolean,
    @SerializedName("latest_read_at")
    val latestReadAt: String,
    @SerializedName("has_notification")
    val hasNotification: Boolean,
) {
    data class MasterDTO(
        @SerializedName("id")
        val id: Long,
        @SerializedName("title")
        val title: String,
        @SerializedName("image")
        val image: LegacyImageDTO,
    )
}

package com.lanvonor.domain.common.model.chat

import com.lanvonor.domain.common.model.meal.ImageUrlDTO
import com.google.gson.annotations.SerializedName

/**
 * User model in Chats
 */
data class ChatMemberDTO(
        @SerializedName("type")
        val type: MemberType?,
        @SerializedName("id")
        val id: Int,
        @SerializedName("displayname")
        val displayName: String,
        @SerializedName("image")
        val image: ImageUrlDTO
)

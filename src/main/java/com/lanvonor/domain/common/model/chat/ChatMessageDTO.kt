package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Messages in Chats
 */
sealed class ChatMessageDTO(
        @SerializedName("id")
        val id: Int,
        @SerializedName("uuid")
        val uuid: String
)

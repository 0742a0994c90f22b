/*
 * Holds a room's message list with the time and summary of its latest message; both latest fields
 * may be null.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ChatMessagesDTO(
        @SerializedName("data")
        val data: List<ChatMessageDTO>,
        @SerializedName("latest_message_at")
        val latestMessageAt: Date?,
        @SerializedName("latest_message_summary")
        val latestMessageSummary: String?
)

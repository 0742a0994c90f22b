/*
 * Plain text message with post time and sender; like the other message subtypes, it passes id and
 * uuid to ChatMessageDTO.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName
import java.util.Date

class ChatTextMessageDTO(
        id: Int,
        uuid: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("posted_at")
        val postedAt: Date,
        @SerializedName("sender")
        val sender: ChatMemberDTO
) : ChatMessageDTO(id, uuid)

/*
 * A chat message variant with HTML content, a posting time and a sender, while id and uuid are
 * handed to the base message class.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName
import java.util.Date

class ChatHTMLMessageDTO(
    id: Int,
    uuid: String,
    @SerializedName("html")
    val html: String,
    @SerializedName("posted_at")
    val postedAt: Date,
    @SerializedName("sender")
    val sender: ChatMemberDTO,
) : ChatMessageDTO(id, uuid)

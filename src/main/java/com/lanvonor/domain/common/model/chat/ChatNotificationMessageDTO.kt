/*
 * Notification message with a title and post time; id and uuid go to the ChatMessageDTO base
 * constructor.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName
import java.util.Date

class ChatNotificationMessageDTO(
        id: Int,
        uuid: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("posted_at")
        val postedAt: Date
) : ChatMessageDTO(id, uuid)

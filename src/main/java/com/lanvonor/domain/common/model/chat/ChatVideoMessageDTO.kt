/*
 * Video message holding a VideoDTO, post time and sender as its own fields, while id and uuid are
 * stored by the ChatMessageDTO base.
 */
package com.lanvonor.domain.common.model.chat

import com.lanvonor.domain.common.model.VideoDTO
import com.google.gson.annotations.SerializedName
import java.util.Date

class ChatVideoMessageDTO(
        id: Int,
        uuid: String,
        @SerializedName("video")
        val video: VideoDTO,
        @SerializedName("posted_at")
        val postedAt: Date,
        @SerializedName("sender")
        val sender: ChatMemberDTO
) : ChatMessageDTO(id, uuid)

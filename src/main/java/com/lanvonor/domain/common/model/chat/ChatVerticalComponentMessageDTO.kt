/*
 * Message whose body is a VerticalComponentDTO read from "vertical_component" rather than text,
 * with post time and sender; id and uuid go to ChatMessageDTO.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName
import java.util.Date

class ChatVerticalComponentMessageDTO(
        id: Int,
        uuid: String,
        @SerializedName("vertical_component")
        val verticalComponent: VerticalComponentDTO,
        @SerializedName("posted_at")
        val postedAt: Date,
        @SerializedName("sender")
        val sender: ChatMemberDTO
) : ChatMessageDTO(id, uuid)

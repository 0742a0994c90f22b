/*
 * A chat message variant with an image, a posting time, a sender and an optional action, while id
 * and uuid go to the base class.
 */
package com.lanvonor.domain.common.model.chat

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName
import java.util.Date

class ChatImageMessageDTO(
    id: Int,
    uuid: String,
    @SerializedName("image")
    val image: LegacyImageDTO,
    @SerializedName("action")
    val action: ChatMessageActionDTO?,
    @SerializedName("posted_at")
    val postedAt: Date,
    @SerializedName("sender")
    val sender: ChatMemberDTO,
) : ChatMessageDTO(id, uuid)

/*
 * Stamp message naming a stamp by numeric id, plus post time and sender; id and uuid live in
 * ChatMessageDTO.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName
import java.util.Date

class ChatStampMessageDTO(
        id: Int,
        uuid: String,
        @SerializedName("stamp_id")
        val stampId: Int,
        @SerializedName("posted_at")
        val postedAt: Date,
        @SerializedName("sender")
        val sender: ChatMemberDTO
) : ChatMessageDTO(id, uuid)

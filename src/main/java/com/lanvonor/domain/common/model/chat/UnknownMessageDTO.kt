/*
 * Chat message of an unrecognised type that keeps only its id, uuid and posted_at timestamp.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName

import java.util.Date

class UnknownMessageDTO(
    id: Int,
    uuid: String,
    @SerializedName("posted_at") val postedAt: Date,
) : ChatMessageDTO(id, uuid) {
}

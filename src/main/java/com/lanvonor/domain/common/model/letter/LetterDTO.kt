/*
 * Holds one letter as read from JSON, keyed by the same message_uuid that reaction and comment
 * records use.
 */
package com.lanvonor.domain.common.model.letter

import com.lanvonor.domain.common.model.UserPublicInfo
import com.google.gson.annotations.SerializedName

/**
 * Each element of contents is a LetterContentDTO subtype, such as text or video.
 */
data class LetterDTO(
    @SerializedName("message_uuid")
    val messageUuid: String,

    @SerializedName("contents")
    val contents: List<LetterContentDTO>,

    @SerializedName("maximum_number_of_reply_texts")
    val maximumNumberOfReplyTexts: Int,

    @SerializedName("sender")
    val sender: UserPublicInfo,

    @SerializedName("created_at")
    val createdAt: String,
)

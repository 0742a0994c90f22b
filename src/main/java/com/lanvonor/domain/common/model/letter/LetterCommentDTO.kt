/*
 * Holds one comment on a letter as read from JSON, with Gson mapping each snake_case key to its
 * field through SerializedName.
 */
package com.lanvonor.domain.common.model.letter

import com.lanvonor.domain.common.model.UserPublicInfo
import com.google.gson.annotations.SerializedName

/**
 * Unlike a letter, a comment carries one content value rather than a list.
 */
data class LetterCommentDTO(
    @SerializedName("message_uuid")
    val messageUuid: String,

    @SerializedName("is_repliable")
    val isRepliable: Boolean,

    @SerializedName("content")
    val content: LetterCommentContentDTO,

    @SerializedName("maximum_number_of_reply_texts")
    val maximumNumberOfReplyTexts: Int,

    @SerializedName("sender")
    val sender: UserPublicInfo,

    @SerializedName("created_at")
    val createdAt: String,
)

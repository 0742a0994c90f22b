/*
 * Holds the like and comment counts for one message, plus whether the current user has liked it.
 */
package com.lanvonor.domain.common.model.letter

import com.google.gson.annotations.SerializedName

data class LetterMessageReactionDTO(
    @SerializedName("message_uuid")
    val messageUuid: String,

    @SerializedName("comment_count")
    val commentCount: Int,


    @SerializedName("like_count")
    val likeCount: Int,

    @SerializedName("is_liked_by_me")
    val isLikedByMe: Boolean,
)

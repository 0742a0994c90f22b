/*
 * Holds a message's comment count, like count and whether the current user liked it.
 */
package com.lanvonor.domain.letter

data class LetterMessageReaction(
    val messageUuid: String,
    val commentCount: Int,
    val likeCount: Int,
    val isLikedByMe: Boolean,
)

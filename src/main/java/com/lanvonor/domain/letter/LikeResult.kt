/*
 * Pairs a message UUID with whether the current user likes it.
 */
package com.lanvonor.domain.letter

data class LikeResult(val messageUuid: String, val isLikedByMe: Boolean)

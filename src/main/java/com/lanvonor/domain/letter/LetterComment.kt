/*
 * One comment with its reply permission and reply-text limit, built by toLetterComment.
 */
package com.lanvonor.domain.letter

import org.threeten.bp.OffsetDateTime

data class LetterComment(
    val messageUuid: String,
    val isRepliable: Boolean,
    val content: LetterCommentContent,
    val maximumNumberOfReplyTexts: Int,
    val sender: MessageSender,
    val createdAt: OffsetDateTime
)

/*
 * One letter's content blocks in order, with its sender and creation time, filled by toLetter.
 */
package com.lanvonor.domain.letter

import org.threeten.bp.OffsetDateTime

data class Letter(
    val messageUuid: String,
    val contents: List<LetterContent>,
    val maximumNumberOfReplyTexts: Int,
    val sender: MessageSender,
    val createdAt: OffsetDateTime,
)

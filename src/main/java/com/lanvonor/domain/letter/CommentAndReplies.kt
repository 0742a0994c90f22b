/*
 * Pairs a top-level letter comment with one cursor-paged page of its replies.
 */
package com.lanvonor.domain.letter

import com.lanvonor.domain.common.CursorPagingResult

data class CommentAndReplies(
    val comment: LetterComment,
    val replyComments: CursorPagingResult<LetterComment, String>
)

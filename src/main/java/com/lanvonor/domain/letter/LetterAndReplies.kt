/*
 * A letter paired with one cursor-paged page of its reply comments.
 */
package com.lanvonor.domain.letter

import com.lanvonor.domain.common.CursorPagingResult

data class LetterAndReplies(
    val letter: Letter,
    val replyComments: CursorPagingResult<LetterComment, String>
)

package com.lanvonor.domain.common.model.letter

import com.lanvonor.domain.common.model.v4.FincPagingResult
import com.google.gson.annotations.SerializedName

/**
 * A letter with its reply comments
 *
 * @property letter [LetterDTO] item
 * @property replyComments Paged result of [LetterCommentDTO]
 */
data class LetterAndRepliesDTO(
    @SerializedName("letter")
    val letter: LetterDTO,
    @SerializedName("reply_comments")
    val replyComments: FincPagingResult<LetterCommentDTO, String>
)

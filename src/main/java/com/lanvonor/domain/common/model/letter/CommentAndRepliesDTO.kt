package com.lanvonor.domain.common.model.letter

import com.lanvonor.domain.common.model.v4.FincPagingResult
import com.google.gson.annotations.SerializedName

/**
 * Comment with its reply comments
 *
 * @property rootComment Root comment
 * @property replyComments Paged result of [LetterCommentDTO] with pagination params
 */
data class CommentAndRepliesDTO(
    @SerializedName("root_comment")
    val rootComment: LetterCommentDTO,
    @SerializedName("reply_comments")
    val replyComments: FincPagingResult<LetterCommentDTO, String>
)

/*
 * Forwards a message's comment requests to FincLetterApiService and returns its Single untouched,
 * with no mapping or scheduler applied here. Replies are read one cursor page at a time.
 */
package com.lanvonor.data.letter

import com.lanvonor.data.service.FincLetterApiService
import com.lanvonor.domain.common.model.letter.CommentAndRepliesDTO
import com.lanvonor.domain.common.model.letter.LetterCommentContentType
import com.lanvonor.domain.common.model.letter.LetterCommentDTO
import com.lanvonor.domain.common.model.v4.FincPagingResult
import io.reactivex.Single

class CommentRemoteDataStore constructor(
    private val letterApiService: FincLetterApiService,
) {

    fun fetchCommentAndReplies(messageUuid: String): Single<CommentAndRepliesDTO> {
        return letterApiService.getCommentAndReplies(messageUuid)
    }

    fun fetchReplies(messageUuid: String, cursor: String): Single<FincPagingResult<LetterCommentDTO, String>> {
        return letterApiService.getCommentReplies(messageUuid, cursor)
    }

    fun postReply(messageUuid: String, comment: String): Single<LetterCommentDTO> {
        // The content type is always the TEXT server string, so only text replies are posted
        // through this method.
        return letterApiService.postCommentReply(messageUuid, LetterCommentContentType.TEXT.serverString, comment)
    }

}

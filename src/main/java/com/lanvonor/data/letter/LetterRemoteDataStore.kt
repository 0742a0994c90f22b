/*
 * Forwards a message's letter requests to FincLetterApiService and returns its Single untouched,
 * with no mapping or scheduler applied here. Replies are read one cursor page at a time.
 */
package com.lanvonor.data.letter

import com.lanvonor.data.service.FincLetterApiService
import com.lanvonor.domain.common.model.letter.LetterAndRepliesDTO
import com.lanvonor.domain.common.model.letter.LetterCommentContentType
import com.lanvonor.domain.common.model.letter.LetterCommentDTO
import com.lanvonor.domain.common.model.v4.FincPagingResult
import io.reactivex.Single

class LetterRemoteDataStore constructor(
    private val letterApiService: FincLetterApiService,
) {

    fun fetchLetterAndReplies(messageUuid: String): Single<LetterAndRepliesDTO> {
        return letterApiService.getLetterAndReplies(messageUuid)
    }

    /**
     * Replies to a letter come from the service's getComments call, one cursor page per call.
     */
    fun fetchReplies(messageUuid: String, cursor: String): Single<FincPagingResult<LetterCommentDTO, String>> {
        return letterApiService.getComments(messageUuid, cursor)
    }

    fun postComment(messageUuid: String, comment: String): Single<LetterCommentDTO> {
        // Comments are always sent with the TEXT content type string.
        return letterApiService.postComment(messageUuid, LetterCommentContentType.TEXT.serverString, comment)
    }

}

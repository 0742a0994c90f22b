/*
 * Adapts LetterRemoteDataStore to the domain LetterRepository. Each call forwards to the data
 * store, converts the DTO result with toLetterAndReplies or toLetterComment, and subscribes on
 * Schedulers.io() so the request starts off the caller's thread. Nothing is stored between calls.
 */
package com.lanvonor.data.letter

import com.lanvonor.domain.common.CursorPagingResult
import com.lanvonor.domain.letter.LetterAndReplies
import com.lanvonor.domain.letter.LetterComment
import com.lanvonor.domain.letter.LetterRepository
import com.lanvonor.domain.letter.toLetterAndReplies
import com.lanvonor.domain.letter.toLetterComment
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class LetterRepositoryImpl constructor(
    private val letterRemoteDataStore: LetterRemoteDataStore
) : LetterRepository {

    override fun fetchLetterAndReplies(messageUuid: String): Single<LetterAndReplies> {
        return letterRemoteDataStore.fetchLetterAndReplies(messageUuid).map { it.toLetterAndReplies() }
            .subscribeOn(Schedulers.io())
    }

    override fun fetchReplies(messageUuid: String, cursor: String): Single<CursorPagingResult<LetterComment, String>> {
        // The cursor is copied as is and each comment DTO is mapped in order. If the page comes
        // back empty, the result is an empty list that still carries the server's cursor for the
        // next request.
        return letterRemoteDataStore.fetchReplies(messageUuid, cursor).map {
            it.run {
                val resultCursor = this.cursor
                val data = data.map { dto -> dto.toLetterComment() }
                CursorPagingResult<LetterComment, String>(resultCursor, data)
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun postComment(messageUuid: String, comment: String): Single<LetterComment> {
        return letterRemoteDataStore.postComment(messageUuid, comment).map { it.toLetterComment() }
            .subscribeOn(Schedulers.io())
    }

}

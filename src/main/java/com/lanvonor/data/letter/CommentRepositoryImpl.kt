/*
 * Adapts CommentRemoteDataStore to the domain CommentRepository. Each call forwards to the data
 * store, converts the DTO result with the toCommentAndReplies or toLetterComment mapper, and adds
 * subscribeOn(Schedulers.io()) so the request is started on an RxJava IO thread. Nothing is stored
 * between calls.
 */
package com.lanvonor.data.letter

import com.lanvonor.domain.common.CursorPagingResult
import com.lanvonor.domain.letter.CommentAndReplies
import com.lanvonor.domain.letter.CommentRepository
import com.lanvonor.domain.letter.LetterComment
import com.lanvonor.domain.letter.toCommentAndReplies
import com.lanvonor.domain.letter.toLetterComment
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class CommentRepositoryImpl constructor(
    private val commentRemoteDataStore: CommentRemoteDataStore
) : CommentRepository {

    override fun fetchCommentAndReplies(messageUuid: String): Single<CommentAndReplies> {
        return commentRemoteDataStore.fetchCommentAndReplies(messageUuid).map { it.toCommentAndReplies() }
            .subscribeOn(Schedulers.io())
    }

    override fun fetchReplies(messageUuid: String, cursor: String): Single<CursorPagingResult<LetterComment, String>> {
        // The result keeps the page's cursor unchanged and maps every reply DTO in order. For
        // example, a page holding three DTOs gives three LetterComment items under the same
        // cursor, and an empty page gives an empty list.
        return commentRemoteDataStore.fetchReplies(messageUuid, cursor).map {
            it.run {
                val resultCursor = this.cursor
                val data = data.map { dto -> dto.toLetterComment() }
                CursorPagingResult<LetterComment, String>(resultCursor, data)
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun postReply(messageUuid: String, comment: String): Single<LetterComment> {
        return commentRemoteDataStore.postReply(messageUuid, comment).map { it.toLetterComment() }
            .subscribeOn(Schedulers.io())
    }

}

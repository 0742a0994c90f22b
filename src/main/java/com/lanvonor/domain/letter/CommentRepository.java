/*
 * Declares asynchronous access to one comment with its replies, cursor-paged fetching of further
 * replies, and posting a reply, each keyed by comment UUID.
 */
package com.lanvonor.domain.letter;

import com.lanvonor.domain.common.CursorPagingResult;

import io.reactivex.Single;

public interface CommentRepository {
    Single<CommentAndReplies> fetchCommentAndReplies(String commentUuid);

    Single<CursorPagingResult<LetterComment, String>> fetchReplies(
            String commentUuid,
            String nextCursor
    );

    Single<LetterComment> postReply(String commentUuid, String content);
}

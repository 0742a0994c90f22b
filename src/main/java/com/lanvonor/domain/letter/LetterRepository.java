/*
 * Declares asynchronous access to a letter with its replies, posting a comment on it, and
 * cursor-paged reply fetching, each keyed by letter message UUID.
 */
package com.lanvonor.domain.letter;

import com.lanvonor.domain.common.CursorPagingResult;

import io.reactivex.Single;

public interface LetterRepository {
	Single<LetterAndReplies> fetchLetterAndReplies(String letterMessageUuid);

	Single<LetterComment> postComment(String letterMessageUuid, String content);

	Single<CursorPagingResult<LetterComment, String>> fetchReplies(String letterMessageUuid, String nextCursor);
}

/*
 * Declares asynchronous like and dislike on one letter message, plus a batch fetch of reactions
 * for a list of message UUIDs.
 */
package com.lanvonor.domain.letter;

import io.reactivex.Single;

import java.util.List;

public interface ReactionRepository {
	Single<LetterMessageReaction> like(String letterMessageUuid);

	Single<LetterMessageReaction> dislike(String letterMessageUuid);

	Single<LetterMessageReactions> fetchList(List<String> letterMessageUuids);
}

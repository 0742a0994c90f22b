/*
 * Turns remote reaction calls into domain types. Each method forwards to the store call of the
 * same name and converts what it emits with toLetterMessageReaction. Store errors reach callers
 * through the returned Single unchanged.
 */
package com.lanvonor.data.letter

import com.lanvonor.domain.letter.LetterMessageReaction
import com.lanvonor.domain.letter.LetterMessageReactions
import com.lanvonor.domain.letter.ReactionRepository
import com.lanvonor.domain.letter.toLetterMessageReaction
import io.reactivex.Single

class ReactionRepositoryImpl(
    private val reactionRemoteDataStore: ReactionRemoteDataStore
) : ReactionRepository {
    /**
     * The result holds one converted reaction per entry in response.data, in that order, and not
     * one per requested uuid, so the two counts can differ.
     */
    override fun fetchList(messageUuids: List<String>): Single<LetterMessageReactions> {
        return reactionRemoteDataStore
            .fetchList(messageUuids)
            .map { response ->
                LetterMessageReactions(
                    response.data.map { it.toLetterMessageReaction() }
                )
            }
    }

    override fun like(messageUuid: String): Single<LetterMessageReaction> {
        return reactionRemoteDataStore
            .like(messageUuid)
            .map { it.toLetterMessageReaction() }
    }

    override fun dislike(messageUuid: String): Single<LetterMessageReaction> {
        return reactionRemoteDataStore
            .dislike(messageUuid)
            .map { it.toLetterMessageReaction() }
    }
}

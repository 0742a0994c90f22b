/*
 * Forwards reaction requests to FincLetterApiService and returns its Singles unchanged. Reactions
 * for several messages are read in one call, while likes and dislikes apply to one message each.
 */
package com.lanvonor.data.letter

import com.lanvonor.data.service.FincLetterApiService
import com.lanvonor.domain.common.model.letter.LetterMessageReactionDTO
import com.lanvonor.domain.common.model.letter.LetterMessageReactionsDTO
import io.reactivex.Single

class ReactionRemoteDataStore constructor(
    private val letterApiService: FincLetterApiService,
) {

    /**
     * The whole uuid list goes into a single request, which returns one DTO for the list.
     */
    fun fetchList(messageUuids: List<String>): Single<LetterMessageReactionsDTO> {
        return letterApiService.getReactions(messageUuids)
    }

    fun like(messageUuid: String): Single<LetterMessageReactionDTO> {
        return letterApiService.likeReaction(messageUuid)
    }

    fun dislike(messageUuid: String): Single<LetterMessageReactionDTO> {
        return letterApiService.dislikeReaction(messageUuid)
    }

}

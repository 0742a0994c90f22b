/*
 * Passes a message's like-list request straight to FincLetterApiService. The cursor may be null,
 * and it is forwarded exactly as given.
 */
package com.lanvonor.data.letter

import com.lanvonor.data.letter.dto.LikesDTO
import com.lanvonor.data.service.FincLetterApiService
import io.reactivex.Single

class LikeRemoteDataStore constructor(
    private val letterApiService: FincLetterApiService,
) {

    fun fetchListByMessageUuid(messageUuid: String, cursor: String?): Single<LikesDTO> {
        return letterApiService.getReactionLikes(messageUuid, cursor)
    }

}

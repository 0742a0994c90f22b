package com.lanvonor.data.letter

import com.lanvonor.data.letter.dto.LikeDTO
import com.lanvonor.data.letter.dto.LikesDTO
import com.lanvonor.data.user.dto.toDomainObject
import com.lanvonor.domain.letter.Like
import com.lanvonor.domain.letter.LikeRepository
import com.lanvonor.domain.letter.Likes
import io.reactivex.Single

class LikeRepositoryImpl constructor(
    private val likeRemoteDataStore: LikeRemoteDataStore
) : LikeRepository {

    override fun fetchListByMessageUuid(messageUuid: String, cursor: String?): Single<Likes> {
        return likeRemoteDataStore.fetchListByMessageUuid(messageUuid, cursor).map { it.toDomain() }
    }

    /**
     * This private overload handles the whole page. It calls the LikeDTO overload on each item and
     * keeps the item order.
     */
    private fun LikesDTO.toDomain(): Likes {
        return Likes(
            cursor = this.cursor,
            data = this.data.map { likeDto -> likeDto.toDomain() }
        )
    }

    private fun LikeDTO.toDomain(): Like {
        return Like(
            userPublic = this.userPublic.toDomainObject()
        )
    }

}

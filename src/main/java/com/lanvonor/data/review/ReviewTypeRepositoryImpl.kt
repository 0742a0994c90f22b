/*
 * Implements the domain review-type repository over the remote data store, with both fetches
 * ending in one string-to-enum mapping, so reading status and posting an event yield the same
 * domain type.
 */
package com.lanvonor.data.review

import com.lanvonor.domain.review.ReviewEventType
import com.lanvonor.domain.review.ReviewType
import com.lanvonor.domain.review.ReviewTypeRepository
import io.reactivex.Single

internal class ReviewTypeRepositoryImpl(
    val dataStore: ReviewTypeRemoteDataStore,
) : ReviewTypeRepository {
    override fun fetchReviewType(): Single<ReviewType> {
        return dataStore.getReviewType().map { toReviewType(it) }
    }

    override fun fetchReviewType(type: ReviewEventType): Single<ReviewType> {
        return dataStore.postReviewEvents(ReviewEventBodyDTO(eventType = type.value)).map { toReviewType(it) }
    }

    /**
     * Only the exact lowercase string "store" maps to Store, so "Store" with a capital, or any
     * unknown value, becomes NotApplicable.
     */
    private fun toReviewType(dto: ReviewTypeDTO): ReviewType {
        return when (dto.reviewType) {
            "store" -> ReviewType.Store
            else -> ReviewType.NotApplicable
        }
    }
}

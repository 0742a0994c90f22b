/*
 * Implements the domain repository by copying the request's review type into a
 * MarkAsRequestedBodyDTO and passing it to the remote data store, returning its Completable.
 */
package com.lanvonor.data.review

import com.lanvonor.domain.review.ReviewMarkAsRequested
import com.lanvonor.domain.review.ReviewMarkAsRequestedRepository
import io.reactivex.Completable

internal class ReviewMarkAsRequestedRepositoryImpl(
    val dataStore: ReviewDialogVisibilityRemoteDataStore,
) : ReviewMarkAsRequestedRepository {

    override fun markAsRequested(request: ReviewMarkAsRequested): Completable {
        return dataStore.postReviewDialogVisibility(MarkAsRequestedBodyDTO(reviewType = request.reviewType))
    }
}

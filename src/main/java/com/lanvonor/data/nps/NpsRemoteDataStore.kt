/*
 * Forwards a review answer to the API service and returns the decoded ReviewResultDTO unchanged as
 * a Single.
 */
package com.lanvonor.data.nps

import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.domain.common.model.FincAppReviewAnswer
import io.reactivex.Single

class NpsRemoteDataStore(
    private val fincDietCoachApiService: FincDietCoachApiService
) {
    fun postReview(review: FincAppReviewAnswer): Single<ReviewResultDTO> {
        return fincDietCoachApiService.postAppReviews(review)
    }
}

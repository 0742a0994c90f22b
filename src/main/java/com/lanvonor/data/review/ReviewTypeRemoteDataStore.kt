/*
 * Passes calls straight to the API service: one reads the current review type and the other posts
 * an event, and both return a ReviewTypeDTO.
 */
package com.lanvonor.data.review

import com.lanvonor.data.service.FincDietCoachApiService
import io.reactivex.Single

class ReviewTypeRemoteDataStore(
    private val service: FincDietCoachApiService,
) {

    fun getReviewType(): Single<ReviewTypeDTO> {
        return service.getReviewStatus()
    }

    fun postReviewEvents(dto: ReviewEventBodyDTO): Single<ReviewTypeDTO> {
        return service.postReviewEvents(dto)
    }
}

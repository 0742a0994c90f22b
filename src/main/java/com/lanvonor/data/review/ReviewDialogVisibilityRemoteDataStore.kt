/*
 * Sends a mark-as-requested body directly to the API service and returns its Completable
 * unchanged, with no mapping or error handling.
 */
package com.lanvonor.data.review

import com.lanvonor.data.service.FincDietCoachApiService
import io.reactivex.Completable

class ReviewDialogVisibilityRemoteDataStore(
    private val service: FincDietCoachApiService,
) {

    fun postReviewDialogVisibility(request: MarkAsRequestedBodyDTO): Completable {
        return service.postMarkAsRequested(request)
    }
}

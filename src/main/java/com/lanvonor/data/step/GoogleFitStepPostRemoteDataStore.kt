/*
 * Sends an already built Google Fit step body to the diet coach API and returns that call's
 * completion or error.
 */
package com.lanvonor.data.step

import com.lanvonor.data.service.FincDietCoachApiService
import io.reactivex.Completable

class GoogleFitStepPostRemoteDataStore(
    private val dietCoachApiService: FincDietCoachApiService
) {

    fun postStepsCounts(dto: GoogleFitStepsRequestBodyDTO): Completable {
        return dietCoachApiService.postStepsCounts(dto)
    }
}

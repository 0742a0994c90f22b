/*
 * Passes a date string to the lifelog API and returns its single step-total response unchanged.
 */
package com.lanvonor.data.step

import com.lanvonor.data.service.FincLifelogApiService
import io.reactivex.Single

class DailyStepsCountRemoteDataStore(
    private val fincLifelogApiService: FincLifelogApiService
) {
    fun getDailyStepsCount(date: String): Single<DailyStepsCountDTO> =
        fincLifelogApiService.getDailyStepsCount(date)
}

/*
 * Fetches when step data was last updated at a source, as a Maybe that is empty for sources
 * without such a lookup.
 */
package com.lanvonor.data.step

import com.lanvonor.data.devicesensor.StepLifelogUpdatedAtDTO
import com.lanvonor.data.service.FincLifelogApiService
import com.lanvonor.domain.lifelogdatasource.LifelogDataSource

import io.reactivex.Maybe

class StepUpdatedRemoteDateStore constructor(
    private val lifelogApiService: FincLifelogApiService,
) {

    fun fetch(dataSource: LifelogDataSource): Maybe<StepLifelogUpdatedAtDTO> {
        return when (dataSource) {
            LifelogDataSource.FITBIT -> {
                // Only Fitbit is looked up.
                lifelogApiService.getFitbitUpdatedAt().toMaybe()
            }
            else -> {
                // Other sources complete without a value and make no service call.
                Maybe.empty()
            }
        }
    }
}

/*
 * Thin pass-through to the API call that returns the health simulation redirect URL.
 */
package com.lanvonor.data.nec

import com.lanvonor.data.service.FincTryApiService
import io.reactivex.Single

class HealthSimulationDataStore(private val fincTryApiService: FincTryApiService) {
    fun fetch(): Single<HealthSimulationDTO> = fincTryApiService.getHealthSimulation()
}

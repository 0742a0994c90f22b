/*
 * Maps the fetched DTO to the domain HealthSimulation, copying only the redirect URL; errors from
 * the call pass through the Single unchanged.
 */
package com.lanvonor.data.nec

import com.lanvonor.domain.nec.HealthSimulation
import com.lanvonor.domain.nec.HealthSimulationRepository
import io.reactivex.Single

class HealthSimulationRepositoryImpl(
    private val dataStore: HealthSimulationDataStore
) : HealthSimulationRepository {
    override fun fetchHealthSimulation(): Single<HealthSimulation> =
        dataStore.fetch().map { HealthSimulation(redirectUrl = it.redirectUrl) }
}

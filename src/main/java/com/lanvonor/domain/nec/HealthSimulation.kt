/*
 * Carries the single redirect URL that HealthSimulationUseCase emits.
 */
package com.lanvonor.domain.nec

data class HealthSimulation(val redirectUrl: String)

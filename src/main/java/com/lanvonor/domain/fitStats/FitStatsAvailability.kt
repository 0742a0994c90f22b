/*
 * Says whether fit stats are available, carrying the registration state only when they are.
 */
package com.lanvonor.domain.fitStats

sealed class FitStatsAvailability {
    /**
     * True only for Available with a REGISTERED state; computed once per instance on first read.
     */
    val availableAndRegistered: Boolean by lazy {
        when (this) {
            is Available -> registrationState == FitStatsRegistrationState.REGISTERED
            is Unavailable -> false
        }
    }

    data class Available(
        val registrationState: FitStatsRegistrationState
    ) : FitStatsAvailability()

    object Unavailable : FitStatsAvailability()
}

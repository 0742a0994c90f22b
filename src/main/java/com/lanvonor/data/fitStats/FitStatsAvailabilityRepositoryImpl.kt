/*
 * Works out from the user's subscription authority names whether the fit-stats feature is
 * available and, if it is, whether the user is registered for it. fetch maps the single list of
 * authorities to one of three outcomes: unavailable, available and registered, or available and
 * unregistered.
 */
package com.lanvonor.data.fitStats

import com.lanvonor.data.subscription.SubscriptionRemoteForMetisDataStore
import com.lanvonor.domain.fitStats.FitStatsAvailability
import com.lanvonor.domain.fitStats.FitStatsAvailabilityRepository
import com.lanvonor.domain.fitStats.FitStatsRegistrationState
import io.reactivex.Single

class FitStatsAvailabilityRepositoryImpl(
    private val subscriptionRemoteForMetisDataStore: SubscriptionRemoteForMetisDataStore
) : FitStatsAvailabilityRepository {
    companion object {
        const val AUTHORITY_FIT_STATS_AVAILABLE = "fit_stats_available"
        const val AUTHORITY_FIT_STATS_SERVICE = "fit_stats_service"
    }

    override fun fetch(): Single<FitStatsAvailability> {
        return subscriptionRemoteForMetisDataStore
            .getUserSubscriptionMetisAuthorities()
            .map { allAuthorities ->
                when {
                    // This check runs first, so the service authority on its own, without the
                    // available authority, still gives Unavailable.
                    allAuthorities.none { it.name == AUTHORITY_FIT_STATS_AVAILABLE } -> {
                        FitStatsAvailability.Unavailable
                    }

                    // Example: the authorities [fit_stats_available, fit_stats_service] give
                    // REGISTERED, while [fit_stats_available] alone falls through to UNREGISTERED.
                    allAuthorities.any { it.name == AUTHORITY_FIT_STATS_SERVICE } -> {
                        FitStatsAvailability.Available(
                            registrationState = FitStatsRegistrationState.REGISTERED
                        )
                    }

                    else -> {
                        FitStatsAvailability.Available(
                            registrationState = FitStatsRegistrationState.UNREGISTERED
                        )
                    }
                }
            }
    }
}

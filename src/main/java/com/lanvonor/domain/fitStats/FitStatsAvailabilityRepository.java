/*
 * Declares one asynchronous fetch of FitStatsAvailability, delivered as an RxJava Single.
 */
package com.lanvonor.domain.fitStats;

import io.reactivex.Single;

public interface FitStatsAvailabilityRepository {
    Single<FitStatsAvailability> fetch();
}

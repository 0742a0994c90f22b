/*
 * Exposes one read that emits a single GoogleFitStep or an error.
 */
package com.lanvonor.domain.step;

import io.reactivex.Single;

public interface GoogleFitStepRepository {
    public Single<GoogleFitStep> fetchStepFromYesterdayToToday();
}

/*
 * Reads today's DailyStepsCount and posts step counts when needed, each exposed as an Rx type.
 */
package com.lanvonor.domain.step;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface SensorStepsRepository {

    Single<DailyStepsCount> getTodaySteps();

    Completable postStepCountsIfNeeded();
}

/*
 * Reads the DailyStepsCount for one LocalDate from a given LifelogDataSource as a single emission
 * or an error.
 */
package com.lanvonor.domain.step;

import com.lanvonor.domain.lifelogdatasource.LifelogDataSource;

import io.reactivex.Single;

import java.time.LocalDate;

public interface StepsRepository {
    Single<DailyStepsCount> getDailyStepsCount(LocalDate date, LifelogDataSource dataSource);
}

package com.lanvonor.domain.step;

import com.lanvonor.domain.lifelogdatasource.LifelogDataSource;

import io.reactivex.Single;

/**
 * Fetches the StepUpdatedAt for a given LifelogDataSource as a single emission.
 */
public interface StepUpdatedAtRepository {
    Single<StepUpdatedAt> fetch(LifelogDataSource dataSource);
}

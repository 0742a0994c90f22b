/*
 * Step data access keyed by LifelogDataSource: read steps for a time range at a chosen
 * granularity, register a data source, and save steps for a source. The qualifier string is
 * exposed both as an interface constant and through a Companion holder.
 */
package com.lanvonor.domain.step;

import com.lanvonor.domain.lifelogdatasource.LifelogDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.time.OffsetDateTime;

public interface StepRepository {
    /**
     * This value and Companion.QUALIFIER_STEP are separate literals with the same text, so any
     * change must be made to both or lookups through the two constants would disagree.
     */
    String QUALIFIER_STEP = "qualifier.StepRepositoryImpl";
    Companion COMPANION = Companion.INSTANCE;

    Single<Step> getSteps(
            LifelogDataSource dataSource,
            TimeUnit timeunit,
            OffsetDateTime from,
            OffsetDateTime to
    );

    Single<LifelogDataSource> postDataSource(LifelogDataSource source);
    Completable saveSteps(LifelogDataSource source, Step step);

    final class Companion {
        public static final String QUALIFIER_STEP = "qualifier.StepRepositoryImpl";
        /**
         * Because the constructor is private, this field holds the only Companion that can exist,
         * and COMPANION above refers to it.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}

/*
 * Fetches when step data was last updated for a data source and turns the timestamp text into a
 * typed value. If the remote store returns nothing, the result is a
 * NotCompatibleDataSourceException for that source, and failures while parsing are rewrapped as
 * domain exceptions.
 */
package com.lanvonor.data.step

import com.lanvonor.domain.lifelogdatasource.LifelogDataSource
import com.lanvonor.domain.step.StepUpdatedAt
import com.lanvonor.domain.step.StepUpdatedAtException
import com.lanvonor.domain.step.StepUpdatedAtRepository
import io.reactivex.Single
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException

class DefaultStepUpdatedAtRepository(
    private val remoteDateStore: StepUpdatedRemoteDateStore
) : StepUpdatedAtRepository {

    override fun fetch(dataSource: LifelogDataSource): Single<StepUpdatedAt> {
        return remoteDateStore.fetch(dataSource)
            .switchIfEmpty(
                Single.error(StepUpdatedAtException.NotCompatibleDataSourceException(dataSource))
            )
            .map {
                // An exception thrown inside map ends the Single with that error instead of
                // crashing the caller.
                try {
                    StepUpdatedAt(
                        updatedAt = OffsetDateTime.parse(it.updatedAt)
                    )
                } catch (e: Throwable) {
                    // A parse failure keeps the raw text for reporting; any other throwable is
                    // wrapped unchanged as UnknownException.
                    when (e) {
                        is DateTimeParseException -> throw StepUpdatedAtException.DateTimeParseException(it.updatedAt)
                        else -> throw StepUpdatedAtException.UnknownException(e)
                    }
                }
            }
    }
}

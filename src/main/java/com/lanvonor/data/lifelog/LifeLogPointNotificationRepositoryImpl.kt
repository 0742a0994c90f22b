/*
 * Stores and restores the last viewed lifelog step and its date as a
 * LifeLogPointNotificationHistory, backed by the preference data store. Reading zips the stored
 * step with the stored date. Saving writes both values only for a Step.
 */
package com.lanvonor.data.lifelog

import com.lanvonor.domain.lifelog.LifeLogPointNotificationHistory
import com.lanvonor.domain.lifelog.LifeLogPointNotificationRepository
import io.reactivex.Completable
import io.reactivex.Single
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LifeLogPointNotificationRepositoryImpl(
    private val stepSharedPreferenceDataStore: LifeLogPointNotificationStepSharedPreferenceDataStore
) : LifeLogPointNotificationRepository {
    override fun fetchLastStepBrowsing(): Single<LifeLogPointNotificationHistory> {
        // switchIfEmpty turns the date Maybe into a Single that emits "" when no date is stored,
        // which the blank check maps to NotFound.
        return Single.zip(
            stepSharedPreferenceDataStore.loadLastOpenStep(),
            stepSharedPreferenceDataStore.loadLastOpenDate().switchIfEmpty(Single.just(""))
        ) { lastStep: Int, lastOpenDateString: String ->
            // A blank date means nothing has been saved yet
            if (lastOpenDateString.isBlank()) {
                LifeLogPointNotificationHistory.NotFound
            } else {
                // LocalDate.parse expects ISO yyyy-MM-dd, the format saved below, for example
                // "2024-03-05"; any other stored text makes the Single fail with
                // DateTimeParseException.
                LifeLogPointNotificationHistory.Step(
                    lastStep = lastStep,
                    lastOpenDate = LocalDate.parse(lastOpenDateString)
                )
            }
        }
    }

    override fun saveStepBrowsingStatus(update: LifeLogPointNotificationHistory): Completable {
        // The writes happen as soon as this method runs, not when the returned Completable is
        // subscribed. Any non-Step history leaves the stored values as they are.
        if (update is LifeLogPointNotificationHistory.Step) {
            stepSharedPreferenceDataStore.saveLastOpenDate(
                update.lastOpenDate.format(DateTimeFormatter.ISO_LOCAL_DATE)
            )
            stepSharedPreferenceDataStore.saveLastOpenStep(update.lastStep)
        }
        return Completable.complete()
    }
}

/*
 * Fetches fit-stats availability on the io scheduler and forwards each value to availability
 * subscribers; fetch errors are dropped.
 */
package com.lanvonor.domain.fitStats

import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class FitStatsUseCase(
    private val repository: FitStatsAvailabilityRepository,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * A PublishProcessor does not replay, so subscribers must attach before fetchAvailability()
     * emits or they miss the value.
     */
    private val availabilityProcessor = PublishProcessor.create<FitStatsAvailability>()
    val availability: Flowable<FitStatsAvailability> = availabilityProcessor

    private val disposable = CompositeDisposable()

    fun fetchAvailability() {
        disposable.add(repository.fetch()
            .subscribeOn(schedulerProvider.io())
            .subscribe({
                availabilityProcessor.onNext(it)
            }, {
                // Nothing is emitted when the availability cannot be fetched.
            })
        )
    }

    fun dispose() {
        // After this, the CompositeDisposable disposes later fetches immediately.
        disposable.dispose()
    }
}

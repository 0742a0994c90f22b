/*
 * Loads whether step-ranking content is available and broadcasts the answer to subscribers of
 * getAvailability. Failures are logged and reported as unavailable instead of as errors.
 */
package com.lanvonor.domain.settingstepranking

import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import timber.log.Timber

class RxSettingStepRankingUseCase(
    private val repository: SettingStepRankingRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val availabilityProcessor =
        PublishProcessor.create<StepRankingContentsAvailability>()
    private val disposable = CompositeDisposable()

    fun fetchAvailability() {
        disposable.add(
            repository.fetchStepRankingContentsAvailability()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result ->
                    availabilityProcessor.onNext(result)
                }, { e ->
                    Timber.e(e)
                    // Turning errors into false keeps the processor alive, because an onError
                    // would end it for every subscriber.
                    availabilityProcessor.onNext(StepRankingContentsAvailability(false))
                })
        )
    }

    fun dispose() {
        // After dispose the container discards later additions, so a later fetchAvailability
        // disposes its new subscription at once.
        disposable.dispose()
    }

    fun getAvailability(): Flowable<StepRankingContentsAvailability> {
        return availabilityProcessor
    }
}

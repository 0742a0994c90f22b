/*
 * Runs save, remove and fetch of the mission complete flag on the io scheduler and holds every
 * subscription in one CompositeDisposable, which clear() cancels together. Save and remove only
 * log errors, and fetch passes the stored Boolean to response. Because response is a
 * PublishProcessor, a subscriber that attaches after a fetch has emitted misses that value.
 */
package com.lanvonor.domain.mission

import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import timber.log.Timber

class MissionCompleteFlagUseCase(
        private val repo: MissionCompleteFlagRepository,
        private val schedulerProvider: SchedulerProvider
) {
    private val compositeSubscription = CompositeDisposable()

    val response = PublishProcessor.create<Boolean>()

    fun saveMissionCompleteFlag() {
        compositeSubscription.add(repo.saveMissionCompleteFlag()
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                        { },
                        { Timber.e(it) }
                ))
    }

    fun removeMissionCompleteFlag() {
        compositeSubscription.add(repo.removeMissionCompleteFlag()
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                        { },
                        { Timber.e(it) }
                ))
    }

    fun fetchMissionCompleteFlag() {
        compositeSubscription.add(repo.getMissionCompleteFlag()
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                        { response.onNext(it) },
                        { Timber.e(it) }
                ))
    }

    /**
     * Uses clear() rather than dispose(), so later calls can still add subscriptions.
     */
    fun clear() {
        compositeSubscription.clear()
    }
}

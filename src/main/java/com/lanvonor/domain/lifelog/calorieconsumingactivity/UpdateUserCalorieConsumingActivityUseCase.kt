/*
 * Sends an update for a recorded activity on the io scheduler and reports the outcome as Resource
 * values through a BehaviorProcessor exposed as updateStatusObserver. All requests are held in one
 * CompositeDisposable, and calling dispose cancels any still running.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * Changes the amount and the excluded parts of a recorded activity.
 */
class UpdateUserCalorieConsumingActivityUseCase(
    private val repository: UserCalorieConsumingActivityRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()

    private val updateStatusObserverProcessor = BehaviorProcessor.create<Resource<UserCalorieConsumingActivity>>()
    val updateStatusObserver: Flowable<Resource<UserCalorieConsumingActivity>> = updateStatusObserverProcessor

    /**
     * The repository receives each ExclusionCode's value in list order, not the codes themselves,
     * and an empty list is passed through as empty.
     */
    fun update(id: Long, amount: Amount, exclusionCodes: List<ExclusionCode>) {
        compositeDisposable.add(
            repository.update(id, amount, exclusionCodes.map { it.value })
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(updateStatusObserverProcessor::onNext)
        )
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}

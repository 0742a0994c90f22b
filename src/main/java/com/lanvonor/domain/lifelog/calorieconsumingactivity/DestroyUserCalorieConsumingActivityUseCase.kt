/*
 * Deletes one recorded activity by its Long id and replays the latest Resource of the outcome to
 * destroyStatusObserver subscribers.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * Deletes a recorded activity.
 */
class DestroyUserCalorieConsumingActivityUseCase(
    private val repository: UserCalorieConsumingActivityRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()

    private val destroyStatusObserverProcessor = BehaviorProcessor.create<Resource<Unit>>()
    val destroyStatusObserver: Flowable<Resource<Unit>> = destroyStatusObserverProcessor

    /**
     * The repository answers with completion only; toSingleDefault(Unit) gives a value for the
     * Resource, and an error passes through without one.
     */
    fun destroy(id: Long) {
        compositeDisposable.add(
            repository.destroy(id).toSingleDefault(Unit)
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(destroyStatusObserverProcessor::onNext)
        )
    }

    /**
     * Requests started afterwards are disposed as soon as added.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}

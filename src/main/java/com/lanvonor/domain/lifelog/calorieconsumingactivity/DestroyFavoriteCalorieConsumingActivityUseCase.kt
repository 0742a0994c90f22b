/*
 * Removes one favourite by code and publishes the outcome to destroyCode, replaying the latest
 * Resource to new subscribers.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * Removes an activity from the favourites; the result is the code removed.
 */
class DestroyFavoriteCalorieConsumingActivityUseCase(
    private val repository: FavoriteCalorieConsumingActivityRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()

    private val destroyCodeProcessor = BehaviorProcessor.create<Resource<String>>()
    val destroyCode: Flowable<Resource<String>> = destroyCodeProcessor

    /**
     * The repository only signals completion, so toSingleDefault(code) turns it into the removed
     * code, letting subscribers tell which favourite went; a failed removal emits no code.
     */
    fun destroy(code: String) {
        compositeDisposable.add(
            repository.destroy(code).toSingleDefault(code)
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(destroyCodeProcessor::onNext)
        )
    }

    /**
     * Later destroy calls are disposed as soon as they are added.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}

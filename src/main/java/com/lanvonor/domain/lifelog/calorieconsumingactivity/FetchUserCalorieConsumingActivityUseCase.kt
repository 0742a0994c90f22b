/*
 * Fetches a single recorded activity by id on the io scheduler, maps the outcome to Resource
 * values with toResource, and pushes them into a BehaviorProcessor that userActivity exposes, so
 * late subscribers get the latest one.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * Loads one recorded activity.
 */
class FetchUserCalorieConsumingActivityUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val userCalorieConsumingActivityRepository: UserCalorieConsumingActivityRepository
) {
    private val compositeDisposable = CompositeDisposable()

    private val userActivityProcessor = BehaviorProcessor.create<Resource<UserCalorieConsumingActivity>>()
    val userActivity: Flowable<Resource<UserCalorieConsumingActivity>> = userActivityProcessor

    fun fetch(id: Long) {
        // Each call starts a new request without cancelling earlier ones, and whichever emits last
        // becomes the processor's current value.
        compositeDisposable.add(
            userCalorieConsumingActivityRepository.fetch(id)
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(userActivityProcessor::onNext)
        )
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}

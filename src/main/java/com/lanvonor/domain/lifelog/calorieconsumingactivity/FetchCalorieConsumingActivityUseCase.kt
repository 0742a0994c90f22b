/*
 * Loads one catalogue activity by code and replays the latest Resource of it to activity
 * subscribers.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * Loads one activity of the catalogue by its code.
 */
class FetchCalorieConsumingActivityUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val calorieConsumingActivityRepository: CalorieConsumingActivityRepository
) {
    private val compositeDisposable = CompositeDisposable()

    private val activityProcessor = BehaviorProcessor.create<Resource<CalorieConsumingActivity>>()
    val activity: Flowable<Resource<CalorieConsumingActivity>> = activityProcessor

    /**
     * Fetching a second code does not cancel the first, so if the first answers later, activity
     * ends up holding the first code's activity.
     */
    fun fetch(code: String) {
        compositeDisposable.add(
            calorieConsumingActivityRepository.fetch(code)
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(activityProcessor::onNext)
        )
    }

    /**
     * Afterwards, new fetches are disposed as soon as added.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}

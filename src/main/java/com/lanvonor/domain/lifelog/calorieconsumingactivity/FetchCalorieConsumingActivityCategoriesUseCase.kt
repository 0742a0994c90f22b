/*
 * Loads the whole category catalogue in one request and replays the latest Resource to
 * activityCategories subscribers, so a screen subscribing after the load still gets it.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * Loads the catalogue of activities by category.
 */
class FetchCalorieConsumingActivityCategoriesUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val calorieConsumingActivityCategoryRepository: CalorieConsumingActivityCategoryRepository
) {
    private val compositeDisposable = CompositeDisposable()

    private val activityCategoriesProcessor = BehaviorProcessor.create<Resource<CalorieConsumingActivityCategories>>()
    val activityCategories: Flowable<Resource<CalorieConsumingActivityCategories>> = activityCategoriesProcessor

    /**
     * Each call sends a new request without cancelling the last; the later finisher sets the
     * value. Once disposed, new requests are disposed when added.
     */
    fun fetch() {
        compositeDisposable.add(
            calorieConsumingActivityCategoryRepository.fetchList()
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(activityCategoriesProcessor::onNext)
        )
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}

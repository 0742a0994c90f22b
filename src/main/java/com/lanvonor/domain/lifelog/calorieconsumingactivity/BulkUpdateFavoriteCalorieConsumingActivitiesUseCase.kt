/*
 * Sends the favourite codes in their new order as one request and publishes each result through a
 * BehaviorProcessor, which replays the latest Resource to new subscribers of bulkUpdateResult.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * Reorders the favourites; the result is the list as saved.
 */
class BulkUpdateFavoriteCalorieConsumingActivitiesUseCase(
    private val repository: FavoriteCalorieConsumingActivityRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()

    private val bulkUpdateResultProcessor = BehaviorProcessor.create<Resource<FavoriteCalorieConsumingActivities>>()
    val bulkUpdateResult: Flowable<Resource<FavoriteCalorieConsumingActivities>> = bulkUpdateResultProcessor

    /**
     * Each call starts its own request; overlapping calls are not cancelled, so the one finishing
     * last sets the value. After dispose, new requests are disposed at once.
     */
    fun bulkUpdate(codes: List<String>) {
        compositeDisposable.add(
            repository.bulkUpdate(codes)
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(bulkUpdateResultProcessor::onNext)
        )
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}

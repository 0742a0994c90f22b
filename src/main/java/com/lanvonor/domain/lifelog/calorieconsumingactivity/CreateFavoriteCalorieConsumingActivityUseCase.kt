/*
 * Adds one activity code to the favourites through the repository and replays the latest Resource
 * of the created favourite to subscribers of createStatus.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * Adds an activity to the favourites.
 */
class CreateFavoriteCalorieConsumingActivityUseCase(
    private val repository: FavoriteCalorieConsumingActivityRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()

    private val createStatusProcessor = BehaviorProcessor.create<Resource<FavoriteCalorieConsumingActivity>>()
    val createStatus: Flowable<Resource<FavoriteCalorieConsumingActivity>> = createStatusProcessor

    /**
     * A new request per call; earlier ones keep running, and whichever finishes last is what
     * createStatus holds. After dispose, requests added here are disposed at once.
     */
    fun create(code: String) {
        compositeDisposable.add(
            repository.create(code)
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(createStatusProcessor::onNext)
        )
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}

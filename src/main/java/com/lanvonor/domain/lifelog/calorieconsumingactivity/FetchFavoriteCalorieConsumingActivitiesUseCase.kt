/*
 * Runs the repository's favourite-list fetch on the io scheduler, turns its outcome into Resource
 * values with toResource, and pushes each one into a BehaviorProcessor that favoriteActivities
 * exposes. Every fetch adds its subscription to one CompositeDisposable, and dispose cancels them
 * all.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * Loads the user's favourite activities.
 */
class FetchFavoriteCalorieConsumingActivitiesUseCase(
    private val repository: FavoriteCalorieConsumingActivityRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Keeps the latest Resource, so a subscriber that attaches after a fetch still receives it.
     */
    private val favoriteActivitiesProcessor = BehaviorProcessor.create<Resource<FavoriteCalorieConsumingActivities>>()
    val favoriteActivities: Flowable<Resource<FavoriteCalorieConsumingActivities>> = favoriteActivitiesProcessor

    fun fetch() {
        compositeDisposable.add(
            repository.fetchList()
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(favoriteActivitiesProcessor::onNext)
        )
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}

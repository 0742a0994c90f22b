/*
 * Fetches the activities recorded on a given day from the repository on the io scheduler. It
 * converts the outcome into Resource values with toResource and feeds them into a
 * BehaviorProcessor exposed as userActivities. Subscriptions collect in one CompositeDisposable
 * that dispose clears.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

import java.time.LocalDate

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * Loads what the user recorded on a day; without a day nothing is loaded.
 */
class FetchUserCalorieConsumingActivitiesUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val userCalorieConsumingActivityRepository: UserCalorieConsumingActivityRepository
) {
    private val compositeDisposable = CompositeDisposable()

    private val userActivitiesProcessor = BehaviorProcessor.create<Resource<UserCalorieConsumingActivities>>()
    val userActivities: Flowable<Resource<UserCalorieConsumingActivities>> = userActivitiesProcessor

    fun fetch(takenAt: LocalDate?) {
        // With a null takenAt, fetch returns before calling the repository, so no request starts
        // and userActivities keeps its previous value.
        compositeDisposable.add(
            userCalorieConsumingActivityRepository.fetchList(takenAt ?: return)
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(userActivitiesProcessor::onNext)
        )
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}

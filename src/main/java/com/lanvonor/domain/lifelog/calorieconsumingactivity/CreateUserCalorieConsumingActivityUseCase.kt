/*
 * Records one activity for the user: the code, amount, time taken and exclusion codes go unchanged
 * to the repository, and the created record comes back as a Resource replayed to
 * createStatusObserver subscribers.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

import java.util.Date

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * Records an activity; exclusionCodes name the parts to leave out of its calories.
 */
class CreateUserCalorieConsumingActivityUseCase(
    private val repository: UserCalorieConsumingActivityRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()

    private val createStatusObserverProcessor = BehaviorProcessor.create<Resource<UserCalorieConsumingActivity>>()
    val createStatusObserver: Flowable<Resource<UserCalorieConsumingActivity>> = createStatusObserverProcessor

    /**
     * Nothing is checked here; an empty exclusionCodes list is passed as is. Overlapping calls all
     * run, the last to finish setting the value.
     */
    fun createUserCalorieConsumingActivity(code: String, amount: Amount, takenAt: Date, exclusionCodes: List<String>) {
        compositeDisposable.add(
            repository.create(code, amount, takenAt, exclusionCodes)
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(createStatusObserverProcessor::onNext)
        )
    }

    /**
     * Any request started after this is disposed as soon as it is added.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}

/*
 * Loads and updates the goal get-up time through the repository on the io scheduler, then pushes
 * each result to goalGetUpTime. Both calls add their subscriptions to one CompositeDisposable, so
 * dispose() cancels all pending work.
 */
package com.lanvonor.domain.lifelog.sleep

import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class SleepGoalGetUpTimeUseCase(
    private val sleepRepository: SleepGoalGetUpTimeRepository,
    private val schedulerProvider: SchedulerProvider
){
    private val compositeDisposable = CompositeDisposable()

    /**
     * A PublishProcessor replays nothing, so subscribe here before calling fetch or no value
     * arrives.
     */
    val goalGetUpTime: PublishProcessor<SleepGoalGetUpTime> = PublishProcessor.create()

    fun fetch(){
        // Errors are only printed, so a failed call emits nothing.
        compositeDisposable.add(
            sleepRepository.fetch()
                .subscribeOn(schedulerProvider.io())
                .subscribe({ goalGetUpTime.onNext(it) }, { it.printStackTrace() })
        )
    }

    fun putGoalWakeUpTime(hour: Int, minute: Int){
        compositeDisposable.add(
            sleepRepository.postGoalWakeUpTime(hour, minute)
                .subscribeOn(schedulerProvider.io())
                .subscribe({ goalGetUpTime.onNext(it) }, { it.printStackTrace() })
        )
    }

    fun dispose(){
        compositeDisposable.dispose()
    }
}

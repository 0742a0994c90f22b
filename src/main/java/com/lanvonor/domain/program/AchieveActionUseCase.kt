/*
 * Marks an action as achieved through ActionRepository and publishes the outcome as a
 * Resource<Unit> on a BehaviorProcessor, which replays the latest result to new subscribers. Each
 * achieve call adds its io-scheduled subscription to a shared CompositeDisposable that dispose
 * ends.
 */
package com.lanvonor.domain.program

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class AchieveActionUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val actionRepository: ActionRepository
) {

    private val compositeDisposable = CompositeDisposable()

    private val achievedProcessor = BehaviorProcessor.create<Resource<Unit>>()
    val achieved: Flowable<Resource<Unit>> = achievedProcessor

    fun achieve(id: Mission.Action.Identifier) {

        val disposable = actionRepository.achieve(id)
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider, Unit)
            .observeOn(schedulerProvider.io())
            .subscribe(achievedProcessor::onNext)
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}

/*
 * Sends a check-in for an action code and unique key through ActionRepository on the IO scheduler
 * and turns the result into a Resource with toResource. A Success result emits on achieved and a
 * Failure result emits on achievedError, while InProgress is ignored. Each check-in's subscription
 * goes into one CompositeDisposable, so dispose cancels any check-in still pending.
 */
package com.lanvonor.domain.program

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class QRCodeActionUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val actionRepository: ActionRepository
) {
    private val compositeDisposable = CompositeDisposable()

    /**
     * BehaviorProcessor replays its latest Unit to new subscribers, so a late observer still sees
     * the last check-in result.
     */
    private val achievedProcessor = BehaviorProcessor.create<Unit>()
    val achieved: Flowable<Unit> = achievedProcessor
    private val achievedErrorProcessor = BehaviorProcessor.create<Unit>()
    val achievedError: Flowable<Unit> = achievedErrorProcessor

    fun checkin(actionCode: String, uniqueKey: String) {
        val flow = actionRepository
            .checkin(actionCode, uniqueKey)
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider, Unit)
            .observeOn(schedulerProvider.io())
            .subscribe { resource ->
                when (resource) {
                    is Resource.Success -> achievedProcessor.onNext(Unit)
                    is Resource.Failure -> achievedErrorProcessor.onNext(Unit)
                    is Resource.InProgress -> {
                    }
                }
            }
        compositeDisposable.add(flow)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}

/*
 * Loads the day action status of mission programs on the IO scheduler and republishes each
 * Resource through a BehaviorProcessor, so observers get the latest status as soon as they
 * subscribe.
 */
package com.lanvonor.domain.program

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class MissionProgramWithDayActionStatusUseCase(
    private val repository: MissionProgramWithDayActionStatusRepository,
    private val schedulerProvider: SchedulerProvider
) {

    private val withDayActionsProgramStatusProcessor =
        BehaviorProcessor.create<Resource<WithDayActionsProgramStatus>>()
    val withDayActionsProgramStatus: Flowable<Resource<WithDayActionsProgramStatus>> =
        withDayActionsProgramStatusProcessor

    private val compositeDisposable = CompositeDisposable()

    fun fetchDayActionStatus() {
        repository.fetchStatus()
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .subscribe { withDayActionsProgramStatusProcessor.onNext(it) }
            .let(compositeDisposable::add)
    }

    /**
     * After dispose the container is final: a fetch started afterwards is disposed as soon as it
     * is added.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}

/*
 * Loads mission statuses through OpenMissionStatusesStrategy on the io scheduler and converts each
 * result with toResource. It republishes the results through a BehaviorProcessor, so late
 * subscribers get the latest state.
 */
package com.lanvonor.domain.mission

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

class MissionStatusesUseCase(
        private val openMissionStatusesStrategy: OpenMissionStatusesStrategy,
        private val schedulerProvider: SchedulerProvider
) {
    private val missionStatusesProcessor = BehaviorProcessor.create<Resource<MissionStatuses>>()
    val missionStatuses: Flowable<Resource<MissionStatuses>> = missionStatusesProcessor

    fun fetch() {
        openMissionStatusesStrategy
                .fetch()
                .subscribeOn(Schedulers.io())
                .toResource(schedulerProvider)
                .subscribe { missionStatusesProcessor.onNext(it) }
    }

    /**
     * Identical to fetch: it reruns the full load into the same processor.
     */
    fun refresh() {
        fetch()
    }

}

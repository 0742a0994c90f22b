/*
 * Drives one mission's detail screen as a stream of Resource states. A fetch request emits
 * in-progress, opens the mission through OpenMissionStrategy, stores the resulting
 * OpenedMissionStrategy, and forwards that strategy's missionStatus stream into
 * missionDetailFlowable. Errors at either step arrive there as failure resources. Action
 * completions go to whichever strategy is currently stored.
 */
package com.lanvonor.domain.mission

import com.lanvonor.domain.common.legacy.Resource

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import timber.log.Timber

class MissionStatusUseCase(openMissionStrategy: OpenMissionStrategy) {
    private val missionDetailProcessor = BehaviorProcessor.create<Resource<MissionStatusInterface>>()
    /**
     * Its latest value is also the "already opened" check used by fetchMissionDetail.
     */
    private val openedMissionStrategy = BehaviorProcessor.create<OpenedMissionStrategy>()
    private val completeRequestProcessor = BehaviorProcessor.create<MissionActionStatusInterface>()
    private val fetchRequestProcessor = BehaviorProcessor.create<Unit>()

    /**
     * This is the processor itself, so a new subscriber immediately receives the most recent
     * resource.
     */
    val missionDetailFlowable = missionDetailProcessor
    private val compositeDisposable = CompositeDisposable()

    init {
        compositeDisposable.add(
                fetchRequestProcessor
                        .doOnNext { missionDetailProcessor.onNext(Resource.inProgress()) }
                        .subscribe({ openMissionStrategy.openMission().subscribe(
                                { openedMissionStrategy.onNext(it) ; subscribeMissionStatus(it) } ,
                                { missionDetailProcessor.onNext(Resource.failure(it.message ?: "", it)) }
                        ).also { compositeDisposable.add(it) } }, { missionDetailProcessor.onNext(Resource.failure(it.message ?: "", it)) }))

        // withLatestFrom drops completions emitted before any strategy has been stored. Later
        // completions go to the newest strategy.
        compositeDisposable.add(completeRequestProcessor
                .withLatestFrom(openedMissionStrategy) { actionStatus, strategy ->
                    return@withLatestFrom Pair(actionStatus, strategy)
                }
                .subscribe({ it.second.completeAction(it.first) }, { Timber.e(it) }))
    }

    private fun subscribeMissionStatus(strategy: OpenedMissionStrategy) {
        compositeDisposable.add(strategy.missionStatus.subscribe(
                { missionDetailProcessor.onNext(it) },
                { missionDetailProcessor.onNext(Resource.failure(it.message ?: "", it)) }))
    }

    // Opens the mission on the first fetch; afterwards refreshes the already opened one.
    fun fetchMissionDetail() {
        val value = openedMissionStrategy.value
        if (value == null) {
            fetchRequestProcessor.onNext(Unit)
        } else {
            value.refreshMissionStates()
        }
    }

    fun completeAction(actionStatus: MissionActionStatusInterface) {
        completeRequestProcessor.onNext(actionStatus)
    }
}

/*
 * Loads a mission program's detail and records attendance through the repository, republishing
 * each result as a Resource on a BehaviorProcessor so late observers still get the latest outcome.
 * Callers invoke fetchProgramMissionDetail or attendMissionProgram, then observe the matching
 * Flowable; each request's subscription is kept in one CompositeDisposable until clear is called.
 */
package com.lanvonor.domain.program

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class MissionProgramDetailUseCase(
    private val repository: MissionProgramDetailRepository,
    private val schedulerProvider: SchedulerProvider
) {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val missionProgramProcessor: BehaviorProcessor<Resource<MissionProgram>> =
        BehaviorProcessor.create()
    val missionProgram: Flowable<Resource<MissionProgram>> =
        missionProgramProcessor

    private val attendMissionProgramProcessor: BehaviorProcessor<Resource<Unit>> =
        BehaviorProcessor.create()
    val attendMissionProgram: Flowable<Resource<Unit>> =
        attendMissionProgramProcessor

    fun fetchProgramMissionDetail(
        missionProgramId: MissionProgram.Identifier
    ) {
        val disposable = repository.fetchMissionProgramDetail(missionProgramId)
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .subscribe { missionProgramProcessor.onNext(it) }
        compositeDisposable.add(disposable)
    }

    fun attendMissionProgram(
        programMissionId: MissionProgram.Identifier
    ) {
        // Errors become a failure Resource rather than an error signal, so the processor stays
        // open for later attempts; no observeOn is applied, so the emission runs on the thread
        // where the repository completes.
        val disposable = repository.attendMissionProgram(programMissionId)
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                { attendMissionProgramProcessor.onNext(Resource.success(Unit)) },
                { attendMissionProgramProcessor.onNext(Resource.failure(it.message ?: "", it)) }
            )
        compositeDisposable.add(disposable)
    }

    fun clear() {
        // Unlike dispose, clear leaves the container reusable, so further requests still work.
        compositeDisposable.clear()
    }
}

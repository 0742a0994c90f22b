/*
 * Loads the mission program summary lists on the IO scheduler and fans each result out into three
 * BehaviorProcessors, one per section, plus a refreshing flag. Observers read the exposed
 * Flowables and get the latest value as soon as they subscribe. fetchProgramMissionTop pushes new
 * values, and clear cancels loads that are still running.
 */
package com.lanvonor.domain.program

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import timber.log.Timber

class MissionProgramTopUseCase(
    private val repository: MissionProgramSummaryListsRepository,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Holds the load subscriptions; clear disposes them but leaves the container usable, so
     * fetching again after clear still works.
     */
    private val compositeDisposable = CompositeDisposable()

    private val recommendedProgramProcessor =
        BehaviorProcessor.create<RecommendedMissionProgram>()
    /**
     * Typed as Flowable so callers can only observe; a late subscriber gets the latest program at
     * once.
     */
    val recommendedProgram: Flowable<RecommendedMissionProgram> =
        recommendedProgramProcessor

    private val notJoinedMissionProgramProcessor =
        BehaviorProcessor.create<NotJoinedMissionProgram>()
    val notJoinedMissionProgram: Flowable<NotJoinedMissionProgram> =
        notJoinedMissionProgramProcessor

    private val joinedMissionProgramProcessor =
        BehaviorProcessor.create<JoinedMissionProgram>()
    val joinedMissionProgram: Flowable<JoinedMissionProgram> =
        joinedMissionProgramProcessor

    private val isRefreshingProcessor =
        BehaviorProcessor.create<Boolean>()
    val isRefreshing: Flowable<Boolean> =
        isRefreshingProcessor

    fun fetchProgramMissionTop() {
        repository.fetchMissionProgramSummaryLists()
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .subscribe { value ->
                when (value) {
                    is Resource.InProgress<*> -> {
                        // 何も処理しない
                    }
                    is Resource.Success<MissionProgramSummaryLists> -> {
                        recommendedProgramProcessor.onNext(value.data.recommendedProgram)
                        notJoinedMissionProgramProcessor.onNext(value.data.notJoinedProgram)
                        joinedMissionProgramProcessor.onNext(value.data.joinedProgram)
                        // Sent after all three sections, so an isRefreshing observer sees the
                        // sections already updated.
                        isRefreshingProcessor.onNext(false)
                    }
                    is Resource.Failure -> {
                        // On failure the sections keep their last values; only the flag changes
                        // and the error is logged.
                        isRefreshingProcessor.onNext(false)
                        Timber.e(value.error)
                    }
                }
            }
            .let(compositeDisposable::add)
    }

    fun clear() {
        compositeDisposable.clear()
    }
}

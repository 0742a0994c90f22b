/*
 * Loads the day action lists for mission programs and, whenever a new list arrives, loads the
 * latest messages for those programs' identifiers. Both results are kept as Resource values in
 * BehaviorProcessors and combined into pairs for observers. The binding is set up once in init,
 * and dispose ends every subscription for good.
 */
package com.lanvonor.domain.program

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor

class MissionProgramWithDayActionListUseCase(
    private val repository: MissionProgramWithDayActionListRepository,
    private val schedulerProvider: SchedulerProvider
) {

    private val missionProgramWithDayActionListsProcessor =
        BehaviorProcessor.create<Resource<List<MissionProgramWithDayActionList>>>()
    val missionProgramWithDayActionLists: Flowable<Resource<List<MissionProgramWithDayActionList>>> =
        missionProgramWithDayActionListsProcessor

    private val latestMessageProcessor =
        BehaviorProcessor.create<Resource<List<MissionProgramLatestMessage>>>()
    /**
     * Emits nothing until both processors have a value, then emits a pair of the latest of each
     * whenever either one changes.
     */
    val dayActionListWithLatestMessage: Flowable<Pair<Resource<List<MissionProgramWithDayActionList>>, Resource<List<MissionProgramLatestMessage>>>> =
        Flowable.combineLatest(
            missionProgramWithDayActionLists,
            latestMessageProcessor,
            BiFunction { actionList, latestMessage -> Pair(actionList, latestMessage) })

    /**
     * Must stay declared above init: initializers run in order, so setupBindings would otherwise
     * find it null.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        setupBindings()
    }

    fun getMissionProgramWithDayActionListsLatestValue(): List<MissionProgramWithDayActionList>? {
        // Null before the first fetch result, or when the latest Resource gives no value.
        return missionProgramWithDayActionListsProcessor.value?.value()
    }


    fun fetchTodayActions() {
        repository.fetchLists()
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .subscribe { missionProgramWithDayActionListsProcessor.onNext(it) }
            .let(compositeDisposable::add)
    }

    private fun setupBindings() {
        missionProgramWithDayActionListsProcessor
            .map { it.value()?.map { it.identifier } ?: emptyList() }
            .subscribe { identifiers ->
                repository.fetchLatestMessage(identifiers)
                    .subscribeOn(schedulerProvider.io())
                    .toResource(schedulerProvider)
                    .subscribe { latestMessageProcessor.onNext(it) }
                    .let(compositeDisposable::add)
            }
            .let(compositeDisposable::add)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}

/*
 * Runs the sleep board as a one-way action store. Each public method dispatches an Action.
 * termMiddleware turns that action into a NextTerm for the period to show. asyncMiddleware then
 * either reuses a term the board already holds or loads it from the repository. The reducer
 * commits the result into the SleepBoard state exposed by sleep. The publisher gets the
 * middlewares in list order, the io and ui schedulers, and a lambda that wraps any Throwable in
 * Error.Unknown.
 */
package com.lanvonor.domain.lifelog.sleep

import com.lanvonor.domain.common.arch.DefaultDispatcher
import com.lanvonor.domain.common.arch.DefaultStatusPublisher
import com.lanvonor.domain.common.arch.Dispatcher
import com.lanvonor.domain.common.arch.StatusPublisher
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable

import java.time.LocalDate

import org.reactivestreams.Publisher

class SleepBoardUseCase(
    private val sleepRepository: SleepBoardRepository,
    defaultLocalDate: LocalDate,
    schedulerProvider : SchedulerProvider
) {
    private val dispatcher: Dispatcher<Action> = DefaultDispatcher.create()

    // Turns user actions into the term that should be shown next
    private val termMiddleware: (SleepBoard, Action) -> Publisher<Action> = { status : SleepBoard, action : Action ->
        when (action) {
            is Action.Fetch -> Flowable.just(Action.NextTerm(status.activeTerm))
            is Action.Refresh -> {
                // The order matters here because activeTerm is read on the next line, after this
                // call has run.
                status.clearActiveTerm()
                Flowable.just(Action.NextTerm(status.activeTerm))
            }
            is Action.CommitPosition -> Flowable.just(Action.NextTerm(status.activeTerm.setPosition(action.position)))
            is Action.ToWeek -> {
                // Items are cleared before the term switches granularity, so records from the old
                // period are not shown under the new one.
                status.clearItems()
                Flowable.just(Action.NextTerm(status.activeTerm.toWeek()))
            }
            is Action.ToMonth -> {
                status.clearItems()
                Flowable.just(Action.NextTerm(status.activeTerm.toMonth()))
            }
            is Action.ToInitializeSleepBoard -> {
                status.clearItems()
                Flowable.just(Action.NextTerm(status.activeTerm.setPosition(0)))
            }
            is Action.OnClickFab -> {
                // The local term is what NextTerm carries, so the clearActiveTerm call two lines
                // down does not change the emitted term.
                val term = status.activeTerm.setPosition(0)
                status.activeTerm = term
                status.clearActiveTerm()
                Flowable.just(Action.NextTerm(term))
            }
            else -> Flowable.just(action)
        }
    }

    private val asyncMiddleware: (SleepBoard, Action) -> Publisher<Action> = { status : SleepBoard, action : Action ->
        when(action) {
            is Action.NextTerm -> when (status.isExistTerm(action.term)) {
                true -> Flowable.just(Action.ExistTerm(action.term))
                else -> sleepRepository.fetch(action.term).map<Action> {
                    // The explicit map<Action> type lets onErrorReturn emit ThrowError alongside
                    // FetchSuccess.
                    Action.FetchSuccess(action.term, it)
                }.onErrorReturn { Action.ThrowError(it) }.toFlowable()
            }
            else -> Flowable.just(action)
        }
    }

    /**
     * FetchSuccess makes the term active and then stores its records, while ExistTerm only
     * switches the active term.
     */
    private val reducer = { status : SleepBoard, action : Action->
        when(action) {
            is Action.FetchSuccess -> status.commitActiveTerm(action.term).commitRecords(action.sleepBoardItem)
            is Action.ExistTerm -> status.commitActiveTerm(action.term)
            is Action.ThrowError -> throw action.error
            else -> status
        }
    }

    /**
     * The initial state is a week term anchored at defaultLocalDate with position 0.
     */
    private val  statusPublisher: StatusPublisher<SleepBoard, Action, Error> = DefaultStatusPublisher.create(
        SleepBoard(SleepBoardTerm.Week(defaultLocalDate, 0L)),
        reducer,
        { error: Throwable -> Error.Unknown(error) },
        dispatcher,
        schedulerProvider.io(),
        schedulerProvider.ui(),
        listOf(termMiddleware, asyncMiddleware)
    )

    val sleep get() = statusPublisher.status

    fun fetch() {
        statusPublisher.dispatch(Action.Fetch)
    }

    fun commitPosition(position : Int) {
        statusPublisher.dispatch(Action.CommitPosition(position))
    }

    fun toWeek() {
        statusPublisher.dispatch(Action.ToWeek)
    }

    fun toMonth() {
        statusPublisher.dispatch(Action.ToMonth)
    }

    fun refresh() {
        statusPublisher.dispatch(Action.Refresh)
    }

    fun initializeSleepBoard() {
        statusPublisher.dispatch(Action.ToInitializeSleepBoard)
    }

    fun onClickFab() {
        statusPublisher.dispatch(Action.OnClickFab)
    }

    /**
     * Calling this ends the publisher's work, so no dispatch should follow it.
     */
    fun dispose() {
        statusPublisher.dispose()
    }

    sealed class Error : Throwable() {
        data class Unknown(val error: Throwable) : Error()
    }

    sealed class Action {
        object Fetch : Action()
        object Refresh : Action()
        object ToWeek : Action()
        object ToMonth : Action()
        object ToInitializeSleepBoard : Action()
        object OnClickFab : Action()
        data class CommitPosition(val position : Int) : Action()
        data class NextTerm(val term: SleepBoardTerm) : Action()
        data class ExistTerm(val term: SleepBoardTerm) : Action()
        data class FetchSuccess(val term: SleepBoardTerm, val sleepBoardItem: SleepBoardItem) : Action()
        data class ThrowError(val error : Throwable) : Action()
    }
}

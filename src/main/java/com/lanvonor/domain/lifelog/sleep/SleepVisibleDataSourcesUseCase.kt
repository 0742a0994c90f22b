/*
 * Holds the sleep data sources on offer and the selected one as state, and changes that state
 * through dispatched actions. fetch and post send Fetch or Post actions to the status publisher.
 * The middleware turns these into repository calls that yield FetchSuccess, PostSuccess or
 * ThrowError. The reducer then folds those into a new SleepVisibleDataSources. Subscribers read
 * the outcome as Resource values through sleepVisibleDataSources, and dispose is passed on to the
 * publisher.
 */
package com.lanvonor.domain.lifelog.sleep

import com.lanvonor.domain.common.arch.DefaultDispatcher
import com.lanvonor.domain.common.arch.DefaultStatusPublisher
import com.lanvonor.domain.common.arch.Dispatcher
import com.lanvonor.domain.common.arch.Resource
import com.lanvonor.domain.common.arch.StatusPublisher
import com.lanvonor.domain.lifelog.datasource.Empty
import com.lanvonor.domain.lifelog.datasource.Exist
import com.lanvonor.domain.lifelog.datasource.SleepVisibleDataSources
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.Single

import org.reactivestreams.Publisher

class SleepVisibleDataSourcesUseCase(
    private val repository: SleepVisibleDataSourcesRepository,
    schedulerProvider: SchedulerProvider
) {

    sealed class Action {
        object Fetch : Action()
        data class FetchSuccess(val dataSources: SleepVisibleDataSources) : Action()
        data class Post(val select: Exist) : Action()
        data class PostSuccess(val select: Exist) : Action()
        data class ThrowError(val error: Throwable) : Action()
    }

    sealed class Error : Throwable() {
        data class Unknown(val error: Throwable) : Error()
        object NotChangeDataSource : Error()
    }

    private val dispatcher: Dispatcher<Action> = DefaultDispatcher.create()

    /**
     * Gets the current state along with each action. A repository failure is caught and turned
     * into a ThrowError action rather than ending the stream. Actions it does not handle pass
     * through unchanged.
     */
    private val asyncMiddleware = { state: SleepVisibleDataSources, action: Action ->
        when (action) {
            is Action.Fetch -> repository
                .fetch()
                .map<Action> { Action.FetchSuccess(it) }
                .onErrorReturn { Action.ThrowError(it) }
                .toFlowable()
            is Action.Post -> if (action.select == state.selected) {
                // Posting the source that is already selected skips the repository. For example,
                // when action.select equals state.selected, no post request is made and
                // NotChangeDataSource is emitted instead.
                Flowable
                    .just(Action.ThrowError(Error.NotChangeDataSource))
            } else {
                // Only the resource name of the chosen source is sent, and PostSuccess is emitted
                // only after the post completes.
                repository
                    .post(action.select.value.resourceName)
                    .andThen(Single.just(Action.PostSuccess(action.select) as Action))
                    .onErrorReturn { Action.ThrowError(it) }
                    .toFlowable()
            }
            else -> Flowable.just(action)
        }
    }

    // Errors are rethrown here so the status publisher can convert them into Error.Unknown
    private val reducer = { status: SleepVisibleDataSources, action: Action ->
        when (action) {
            is Action.FetchSuccess -> action.dataSources
            is Action.PostSuccess -> status.copy(
                selected = action.select,
                isChangeDataSource = true
            )
            is Action.ThrowError -> throw action.error
            else -> status
        }
    }

    /**
     * State starts with an Empty selection and no sources. Processing runs on the io scheduler,
     * while status is delivered on the ui scheduler.
     */
    private val statusPublisher: StatusPublisher<SleepVisibleDataSources, Action, Error> = DefaultStatusPublisher.create(
        initialValue = SleepVisibleDataSources(Empty, emptyList()),
        reducer = reducer,
        errorMapping = Error::Unknown,
        dispatcher = dispatcher,
        processScheduler = schedulerProvider.io(),
        statusScheduler = schedulerProvider.ui(),
        middleware = listOf(asyncMiddleware)
    )

    val sleepVisibleDataSources: Publisher<Resource<SleepVisibleDataSources, Error>>
        get() = statusPublisher.getStatus()

    fun fetch() = statusPublisher.dispatch(Action.Fetch)

    fun post(dataSources: Exist) =
        statusPublisher.dispatch(Action.Post(dataSources))

    fun dispose() {
        statusPublisher.dispose()
    }
}

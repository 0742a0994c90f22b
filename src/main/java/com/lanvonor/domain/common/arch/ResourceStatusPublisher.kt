/*
 * Runs a single-state store. Actions sent to the Dispatcher go through the middleware chain and
 * then the reducer on the process scheduler. Each reducer result is published as the current
 * status. The last successful value is kept in statusValue and passed to middleware and reducer
 * for the next action. Callers dispatch actions, subscribe to getStatus, and call dispose to stop
 * processing.
 */
package com.lanvonor.domain.common.arch

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import org.reactivestreams.Publisher

class ResourceStatusPublisher<Value, Action, Error : Throwable> private constructor(
    private var statusValue: Value,
    private val dispatcher: Dispatcher<Action>,
    private val middleware: List<Middleware<Value, Action>>,
    private val reducer: (Value, Action) -> Resource<Value, Error>,
    private val processScheduler: Scheduler,
    private val statusScheduler: Scheduler,
) : StatusPublisher<Value, Action, Error> {

    companion object {
        @JvmStatic
        fun <Value, Action, Error : Throwable> create(
            statusValue: Value,
            reducer: (Value, Action) -> Resource<Value, Error>,
            dispatcher: Dispatcher<Action>,
            processScheduler: Scheduler,
            statusScheduler: Scheduler,
            middleware: List<Middleware<Value, Action>> = listOf(),
        ): StatusPublisher<Value, Action, Error> {
            return ResourceStatusPublisher(
                statusValue = statusValue,
                dispatcher = dispatcher,
                middleware = middleware,
                reducer = reducer,
                processScheduler = processScheduler,
                statusScheduler = statusScheduler
            )
        }
    }

    private val compositeDisposable = CompositeDisposable()
    /**
     * Seeded with in-progress, so a subscriber that arrives before any action is reduced still
     * gets a status, and each later subscriber gets the most recent one.
     */
    private val statusSubject = BehaviorProcessor.createDefault<Resource<Value, Error>>(Resource.inProgress())

    init {
        // Each middleware receives the stored value and an action from the previous step and
        // returns a stream of actions. With an empty list, the action reaches the reducer
        // unchanged.
        compositeDisposable.add(
            Flowable.fromPublisher(dispatcher.process)
                .flatMap { action ->
                    // Chain every middleware over the dispatched action, in list order
                    Flowable.fromIterable(middleware)
                        .reduce(Flowable.just(action)) { f, m ->
                            f.flatMap { m(statusValue, it) }
                        }
                        .toFlowable()
                        .flatMap { it }
                }
                .subscribeOn(processScheduler)
                .observeOn(processScheduler)
                .subscribe { action ->
                    val nextStatus = reducer(statusValue, action)
                    // Only Success advances the stored value; an error or in-progress result is
                    // still emitted, but the previous value stays the input for the next action.
                    if (nextStatus is Resource.Success) statusValue = nextStatus.data
                    statusSubject.onNext(nextStatus)
                }
        )
    }

    override fun getStatus(): Publisher<Resource<Value, Error>> {
        // Consecutive equal statuses are dropped, so the same result produced twice in a row
        // reaches subscribers once, on the status scheduler.
        return statusSubject.distinctUntilChanged()
            .observeOn(statusScheduler)
    }

    override fun dispatch(action: Action) {
        processScheduler.scheduleDirect {
            dispatcher.dispatch(action)
        }
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }
}

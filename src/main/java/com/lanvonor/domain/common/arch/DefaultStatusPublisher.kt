/*
 * Runs a state loop in which actions from the dispatcher pass through the middleware chain, the
 * reducer folds each resulting action into the current value, and each new value or error is
 * pushed to status subscribers. Processing runs on processScheduler, while status delivery moves
 * to statusScheduler. The constructor starts the subscription itself, so dispose must be called to
 * stop it.
 */
package com.lanvonor.domain.common.arch

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import org.reactivestreams.Publisher

class DefaultStatusPublisher<Value, Action, Error : Throwable> private constructor(
        initialValue: Value,
        private val dispatcher: Dispatcher<Action>,
        private val middleware: List<(Value, Action) -> Publisher<out Action>>,
        private val reducer: (Value, Action) -> Value,
        private val errorMapping: (Throwable) -> Error,
        private val processScheduler: Scheduler,
        private val statusScheduler: Scheduler
) : StatusPublisher<Value, Action, Error> {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Subscribers see an in-progress status until the first action is reduced, and after that they
     * see the latest status.
     */
    private val statusSubject = BehaviorProcessor.createDefault(Resource.inProgress<Value, Error>())

    private var statusValue: Value = initialValue

    init {
        // The middleware are chained by folding from just(action), with each middleware
        // flatMapping every action the previous one emitted. If m1 emits a1 and a2, then m2 runs
        // on both. An empty list passes the action through unchanged.
        compositeDisposable.add(
                Flowable.fromPublisher(dispatcher.getProcess())
                        // Each action is passed through every middleware in turn before it reaches the reducer
                        .flatMap { action ->
                            Flowable.fromIterable(middleware)
                                    .reduce(Flowable.just(action)) { flow, middleware -> flow.flatMap { middleware(statusValue, it) } }
                                    .toFlowable().flatMap { it }
                        }
                        .subscribeOn(processScheduler)
                        .observeOn(processScheduler)
                        .subscribe {
                            // When the reducer throws, statusValue stays unchanged and a mapped
                            // Failure is emitted, and later actions are still processed.
                            try {
                                statusValue = reducer(statusValue, it)
                                statusSubject.onNext(Resource.success(statusValue))
                            } catch (e: Throwable) {
                                errorMapping(e).let { statusSubject.onNext(Resource.failure(it.message.orEmpty(), it)) }
                            }
                        }
        )
    }

    override fun getStatus(): Publisher<Resource<Value, Error>> = statusSubject.observeOn(statusScheduler)

    override fun dispatch(action: Action) {
        // Dispatch is deferred to processScheduler, so it returns before the action is processed.
        processScheduler.scheduleDirect { dispatcher.dispatch(action) }
    }

    override fun dispose() = compositeDisposable.dispose()

    companion object {
        @JvmStatic
        fun <Value, Action, Error : Throwable> create(
                initialValue: Value,
                reducer: (Value, Action) -> Value,
                errorMapping: (Throwable) -> Error,
                dispatcher: Dispatcher<Action>,
                processScheduler: Scheduler,
                statusScheduler: Scheduler,
                middleware: List<(Value, Action) -> Publisher<out Action>> = emptyList()
        ): StatusPublisher<Value, Action, Error> =
                DefaultStatusPublisher(initialValue, dispatcher, middleware, reducer, errorMapping, processScheduler, statusScheduler)
    }
}

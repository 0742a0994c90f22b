/*
 * Fetches a delivered program id by its unique key and splits the outcome across two
 * BehaviorProcessor streams: the id on success and a bare Unit signal on failure. Subscribers to
 * either stream get its latest emission replayed. Dispose ends every pending fetch.
 */
package com.lanvonor.domain.program

import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class FetchDeliveredProgramIdUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val deliveredProgramIdRepository: DeliveredProgramIdRepository
) {

    private val compositeDisposable = CompositeDisposable()

    private val deliveredProgramIdProcessor = BehaviorProcessor.create<Long>()
    val deliveredProgramId: Flowable<Long> = deliveredProgramIdProcessor

    private val deliveredProgramIdErrorProcessor = BehaviorProcessor.create<Unit>()
    val deliveredProgramIdError: Flowable<Unit> = deliveredProgramIdErrorProcessor

    fun fetch(uniqueKey: String) {
        val disposable = deliveredProgramIdRepository.fetch(uniqueKey)
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                { deliveredProgramIdProcessor.onNext(it) },
                { deliveredProgramIdErrorProcessor.onNext(Unit) }
            )
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}

/*
 * Loads the fincrew status on the io scheduler when init() is called, converts it with toResource,
 * and pushes each result into a processor exposed as fincrewStatus. Callers start loading with
 * init() and stop it with dispose().
 */
package com.lanvonor.domain.fincrew

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class FincrewTaskCountUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val fincrewStatusRepository: FincrewStatusRepository
) {
    private val compositeDisposable = CompositeDisposable()

    /**
     * A BehaviorProcessor replays its latest Resource, so a subscriber that attaches after loading
     * finished still receives the last status.
     */
    private val fincrewStatusProcessor = BehaviorProcessor.create<Resource<FincrewStatus>>()
    val fincrewStatus : Flowable<Resource<FincrewStatus>> = fincrewStatusProcessor

    fun init() {
        compositeDisposable.add(
            fincrewStatusRepository.getFincrewStatus()
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe {
                    fincrewStatusProcessor.onNext(it)
                }
        )
    }

    fun dispose() {
        // A disposed CompositeDisposable disposes anything added later, so init() after dispose()
        // loads nothing.
        compositeDisposable.dispose()
    }
}

/*
 * Sends a mark-as-requested call to the repository on the io scheduler and republishes its
 * outcome, wrapped as a Resource, through a hot processor. Callers should subscribe to processor
 * before calling markAsRequested and call clear when done.
 */
package com.lanvonor.domain.review

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class ReviewMarkAsRequestedUseCase(
    private val repository: ReviewMarkAsRequestedRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()
    /**
     * It does not replay, so outcomes emitted before a subscriber attaches are lost.
     */
    val processor: PublishProcessor<Resource<Unit>> = PublishProcessor.create()

    fun markAsRequested(request: ReviewMarkAsRequested) {
        repository
            .markAsRequested(request)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .toResource(schedulerProvider, Unit)
            .subscribe {
                processor.onNext(it)
            }.also {
                compositeDisposable.add(it)
            }
    }

    fun clear() {
        compositeDisposable.clear()
    }
}

/*
 * Fetches the review type, optionally for a given event, and pushes each Resource-wrapped result
 * into the response processor. Both fetch overloads share one subscribe path and one disposable
 * container.
 */
package com.lanvonor.domain.review

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class ReviewTypeUseCase(
    private val reviewTypeRepository: ReviewTypeRepository,
    private val schedulerProvider: SchedulerProvider
) {

    val response: PublishProcessor<Resource<ReviewType>> = PublishProcessor.create()
    private val compositeDisposable = CompositeDisposable()

    fun fetchReviewType() {
        subscribe(reviewTypeRepository.fetchReviewType())
    }

    fun fetchReviewType(request: ReviewEventType) {
        subscribe(reviewTypeRepository.fetchReviewType(request))
    }

    /**
     * Each call adds an independent subscription, so overlapping fetches both emit, in the order
     * they complete.
     */
    private fun subscribe(single: Single<ReviewType>) {
        single
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .subscribe {
                response.onNext(it)
            }.also {
                compositeDisposable.add(it)
            }
    }

    /**
     * Unlike dispose(), clear() leaves the container reusable, so fetching again after clearing
     * still works.
     */
    fun clear() {
        compositeDisposable.clear()
    }

}

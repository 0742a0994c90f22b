/*
 * Posts app review answers through the repository on the io scheduler and relays results to
 * callers through publish processors. postReview and sendRefusedWithoutRating each build a
 * FincAppReviewAnswer, wrap the repository response with toResource, and push values into their
 * own processor. All subscriptions are gathered in one CompositeDisposable, which dispose tears
 * down.
 */
package com.lanvonor.domain.nps

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.common.model.FincAppReviewAnswer
import com.lanvonor.domain.util.SchedulerProvider
import com.lanvonor.domain.util.toDisposable

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class NpsUseCase(
    private val npsRepository: NpsRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()

    /**
     * A PublishProcessor replays nothing, so observers must subscribe through getAppReviewResult
     * before postReview runs or they miss the result.
     */
    private val appReviewResultProcessor: PublishProcessor<Resource<NpsActionType>> =
        PublishProcessor.create()

    fun postReview(rating: Int, refuseStatus: RefuseStatus) {
        val answer = FincAppReviewAnswer(refuseStatus.isRefused).apply { this.rating = rating }
        npsRepository.postAnswer(answer).subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .subscribe(appReviewResultProcessor::onNext).toDisposable(compositeDisposable)
    }

    fun getAppReviewResult(): Flowable<com.lanvonor.domain.common.legacy.Resource<NpsActionType>> =
        appReviewResultProcessor

    private val refusedWithoutRatingProcessor: PublishProcessor<Unit> =
        PublishProcessor.create()

    fun getRefusedWithoutRating(): Flowable<Unit> =
        refusedWithoutRatingProcessor

    fun sendRefusedWithoutRating() {
        val answer = FincAppReviewAnswer(true).apply { this.rating = 0 }
        // Every value the resource stream emits, whatever its state, becomes one Unit; a refusal
        // always posts rating 0.
        npsRepository.postAnswer(answer).subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .subscribe { refusedWithoutRatingProcessor.onNext(Unit) }.toDisposable(compositeDisposable)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }

    val startChatProcessor: PublishProcessor<Any> = PublishProcessor.create()
}

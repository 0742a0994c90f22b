/*
 * Sends health exam data to the repository, either as a post or as a put, on the io scheduler, and
 * republishes each outcome, wrapped by toResource, through one shared stream. Callers subscribe to
 * postExamData before calling either send method and call dispose when done.
 */
package com.lanvonor.domain.nec

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class HealthExamDataUseCase constructor(private val healthExamDataRepository: HealthExamDataRepository,
                                        private val schedulerProvider: SchedulerProvider) {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Properties
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private val compositeDisposable = CompositeDisposable()
    /**
     * A PublishProcessor replays nothing, so a subscriber that attaches after a result is emitted
     * never sees it.
     */
    private val postExamDataProcessor = PublishProcessor.create<Resource<NecPostHealthExamDataResult>>()

    val postExamData: Flowable<Resource<NecPostHealthExamDataResult>>
        get() {
            return postExamDataProcessor
        }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////////////////////////////////////////////////
    fun postHealthExamData(data: String) {
        val disposable = healthExamDataRepository.postHealthExamData(data)
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(postExamDataProcessor::onNext)
        // Keeps the subscription so dispose can cancel a request still in flight.
        compositeDisposable.add(disposable)
    }

    /**
     * Results go to the same processor as postHealthExamData, so subscribers of postExamData
     * cannot tell a put result from a post result by the stream alone.
     */
    fun putHealthExamData(data: String) {
        val disposable = healthExamDataRepository.putHealthExamData(data)
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(postExamDataProcessor::onNext)
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        // A disposed CompositeDisposable disposes anything added later at once, so a send call
        // made after this has its subscription cancelled as soon as it is added.
        compositeDisposable.dispose()
    }

}

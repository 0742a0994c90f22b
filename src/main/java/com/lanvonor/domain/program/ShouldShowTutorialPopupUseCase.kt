/*
 * Asks ShouldShowTutorialPopupRepository whether the tutorial popup should show, and saves that it
 * was shown, both on the IO scheduler. Both paths emit on one PublishProcessor: fetch forwards
 * each Resource from toResource unchanged. Saving emits success(false) instead of the save result.
 */
package com.lanvonor.domain.program

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class ShouldShowTutorialPopupUseCase(
    private val repository: ShouldShowTutorialPopupRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()

    /**
     * PublishProcessor keeps no last value, so a subscriber must attach before fetch to receive
     * its result.
     */
    private val shouldShowTutorialPopupProcessor = PublishProcessor.create<Resource<Boolean>>()
    val shouldShowTutorialPopup: Flowable<Resource<Boolean>> = shouldShowTutorialPopupProcessor

    fun fetch() {
        val flow = repository
            .fetch()
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .observeOn(schedulerProvider.io())
            .subscribe {
                shouldShowTutorialPopupProcessor.onNext(it)
            }
        compositeDisposable.add(flow)
    }

    fun saveIsFirstShownStatus() {
        val flow = repository
            .save()
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider, Unit)
            .observeOn(schedulerProvider.io())
            .subscribe {
                // Emits success(false) for every resource from the save, in any state, so the
                // stream then reports the popup as not to be shown.
                shouldShowTutorialPopupProcessor.onNext(Resource.success(false))
            }
        compositeDisposable.add(flow)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}

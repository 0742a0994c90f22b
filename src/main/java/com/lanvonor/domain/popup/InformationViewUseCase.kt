/*
 * Runs repository calls on the io scheduler and keeps every subscription in one
 * CompositeDisposable. Fetch results are wrapped as Resource by toResource and pushed into a
 * PublishProcessor, which is exposed as both a Flowable and a Flow. Once dispose is called,
 * pending work is cancelled, and later calls add disposables that are disposed at once.
 */
package com.lanvonor.domain.popup

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import com.lanvonor.domain.util.asFlow
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class InformationViewUseCase(
    private val repository: InformationViewRepository,
    private val schedulerProvider: SchedulerProvider,
) {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * PublishProcessor replays nothing, so collectors that subscribe after an emission miss that
     * result.
     */
    private val informationViewProcessor: PublishProcessor<Resource<InformationView>> =
        PublishProcessor.create()
    val informationView: Flowable<Resource<InformationView>> = informationViewProcessor
    val informationViewAsFlow: Flow<Resource<InformationView>> = informationView.asFlow()

    fun fetch(triggerAction: String) {
        val disposable = repository.fetch(triggerAction)
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .subscribe { informationViewProcessor.onNext(it) }
        compositeDisposable.add(disposable)
    }

    fun openedPopupNotifyRequest(id: Long) {
        val disposable = repository.markAsRead(id)
            .subscribeOn(schedulerProvider.io())
            .subscribe({}, { Timber.e(it) })
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}

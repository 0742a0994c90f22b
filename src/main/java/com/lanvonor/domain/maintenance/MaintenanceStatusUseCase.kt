/*
 * Fetches the maintenance status from the repository whenever asked and pushes each result,
 * wrapped as a Resource, to everyone subscribed to status. checkStatus starts one fetch per call,
 * and dispose cancels all the fetches it started.
 */
package com.lanvonor.domain.maintenance

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class MaintenanceStatusUseCase(
    private val maintenanceStatusRepository: MaintenanceStatusRepository,
    private val schedulerProvider: SchedulerProvider,
) {

    /**
     * A PublishProcessor replays nothing, so subscribe to status before calling checkStatus or the
     * result is lost.
     */
    private val statusProcessor = PublishProcessor.create<Resource<MaintenanceStatus?>>()
    private val compositeDisposable = CompositeDisposable()

    val status: Flowable<Resource<MaintenanceStatus?>> = statusProcessor

    fun checkStatus () {
        // Each call starts an independent fetch, so overlapping calls can emit several results.
        val disposable = maintenanceStatusRepository.fetch()
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .subscribe { resource: Resource<MaintenanceStatus?> ->
                statusProcessor.onNext(resource)
            }
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        // Once disposed, the CompositeDisposable immediately disposes anything added later, so
        // later checkStatus calls emit nothing.
        compositeDisposable.dispose()
    }

}

/*
 * Builds a PlusRebootLaunch on the io scheduler and publishes it as a success Resource through a
 * shared processor; subscribe via getPlusRebootLaunch before calling fetchAction, because a
 * PublishProcessor drops items emitted with no subscriber.
 */
package com.lanvonor.domain.subscription.plusReboot

import android.net.Uri

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class PlusRebootLaunchUseCase(
    private val schedulerProvider: SchedulerProvider
) {
    private val plusRebootLaunchProcessor = PublishProcessor.create<Resource<PlusRebootLaunch>>()
    private val disposable = CompositeDisposable()

    fun fetchAction(isAuthorized: Boolean, uri: Uri) {
        val disposable = Completable.complete()
            .subscribeOn(schedulerProvider.io())
            .subscribe() {
                // This runs on the io thread, so subscribers receive the result there unless they
                // switch threads.
                plusRebootLaunchProcessor.onNext(
                    Resource.success(
                        PlusRebootLaunch.createFromUri(
                            isAuthorized,
                            uri
                        )
                    )
                )
            }
        this.disposable.add(disposable)
    }

    fun dispose() {
        // After this, subscriptions added by later fetchAction calls are disposed as soon as they
        // are added.
        disposable.dispose()
    }

    fun getPlusRebootLaunch(): Flowable<Resource<PlusRebootLaunch>> {
        return plusRebootLaunchProcessor
    }
}

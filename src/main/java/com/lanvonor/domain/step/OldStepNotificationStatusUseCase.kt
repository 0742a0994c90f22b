/*
 * Works out which step-notification status to show. It combines two repository reads with the
 * notification and step-recording permissions passed in by the caller. Each fetch zips the two
 * reads on the IO scheduler and pushes the result to a PublishProcessor. saveNotificationSetting
 * stores the setting through the same repository, and dispose cancels every pending call.
 */
package com.lanvonor.domain.step

import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class OldStepNotificationStatusUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val notificationRepository: StepNotificationSettingRepository,
    private val dataLinkageDataSourceSelectionStatusRepository: DataLinkageDataSourceSelectionStatusRepository
) {

    private val compositeDisposable = CompositeDisposable()
    /**
     * This is a PublishProcessor with no replay, so a subscriber that arrives after a status has
     * been sent never receives it.
     */
    val result = PublishProcessor.create<StepNotificationStatus>()

    fun fetch(notificationPermission: Boolean, stepNotificationPermission: Boolean) {
        compositeDisposable.add(
            Single.zip(
                dataLinkageDataSourceSelectionStatusRepository.fetch(),
                notificationRepository.fetch()
            ) { isStepCounter: Boolean, isNotificationSetting: Boolean ->
                when {
                    isStepCounter.not() -> StepNotificationStatus.Enable
                    else -> when {
                        notificationPermission -> when {
                            stepNotificationPermission -> when {
                                isNotificationSetting -> StepNotificationStatus.Enable
                                else -> StepNotificationStatus.DisableStepRecording
                            }
                            else -> StepNotificationStatus.NeedStepRecordingPermission
                        }
                        else -> StepNotificationStatus.NeedNotificationPermission
                    }
                }
            }
                .subscribeOn(schedulerProvider.io())
                .subscribe({ status -> result.onNext(status) }, { })
        )
    }

    fun saveNotificationSetting() {
        compositeDisposable.add(
            notificationRepository.save()
                .subscribeOn(schedulerProvider.io())
                .subscribe({ }, { })
        )
    }

    fun dispose() {
        // clear cancels pending work but keeps the container usable, so fetch can be called again
        // after dispose.
        compositeDisposable.clear()
    }
}

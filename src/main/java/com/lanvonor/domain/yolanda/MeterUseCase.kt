/*
 * Wraps the meter repository's Rx calls so that the results of scanning, connecting, device id
 * lookup and uploading reach subscribers as Resource values through processors, not as return
 * values. Each action first pushes an in-progress value, then runs the repository call on the io
 * scheduler and forwards its outcome into the matching processor. Composition data received while
 * connected, or loaded by a caller, is kept in a behavior processor so that postCompositionData
 * can send the latest reading. All subscriptions share one CompositeDisposable, so dispose must be
 * the last call.
 */
package com.lanvonor.domain.yolanda

import com.lanvonor.domain.common.error.YolandaNotFounDataException
import com.lanvonor.domain.common.error.YolandaNotFoundDeviceIdException
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import timber.log.Timber

class MeterUseCase(
    private val meterRepository: MeterRepository,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * As a PublishProcessor it gives late subscribers no earlier values, so they must subscribe
     * before calling startScan, connect or disconnect.
     */
    private val statusProcessor = PublishProcessor.create<Resource<MeterStatus>>()
    val status: Flowable<Resource<MeterStatus>> = statusProcessor

    private val scannedDeviceIdProcessor = PublishProcessor.create<Resource<String>>()
    val scannedDeviceId: Flowable<Resource<String>> = scannedDeviceIdProcessor

    /**
     * Holds only the latest reading, which postCompositionData later reads through hasValue and
     * value.
     */
    private val compositionDataProcessor = BehaviorProcessor.create<MeterCompositionData>()
    val compositionData = compositionDataProcessor.toResource(schedulerProvider)

    private val compositeDisposable = CompositeDisposable()

    private val postCompositionDataStatusProcessor = PublishProcessor.create<Resource<Unit>>()
    val postCompositionDataStatus: Flowable<Resource<Unit>> = postCompositionDataStatusProcessor

    fun startScan() {
        statusProcessor.onNext(Resource.inProgress())
        scannedDeviceIdProcessor.onNext(Resource.inProgress())
        compositeDisposable.add(
            meterRepository.startScan()
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe {
                    // Status stays in progress for every scan emission; only the device id stream
                    // carries the scan result.
                    statusProcessor.onNext(Resource.inProgress())
                    scannedDeviceIdProcessor.onNext(it)
                }
        )
    }

    fun stopScan() {
        compositeDisposable.add(
            meterRepository.stopScan()
                .subscribeOn(schedulerProvider.io())
                .subscribe({}, Timber::e)
        )
    }

    fun connect() {
        statusProcessor.onNext(Resource.inProgress())
        compositeDisposable.add(
            meterRepository
                .connect()
                .doOnNext {
                    // Only ReceivedData updates the cached reading; every status still flows on to
                    // the status stream.
                    if (it is MeterStatus.ReceivedData) compositionDataProcessor.onNext(it.data)
                }
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(statusProcessor::onNext)
        )
    }

    fun disconnect() {
        statusProcessor.onNext(Resource.inProgress())
        compositeDisposable.add(
            meterRepository.disconnect()
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    {
                        statusProcessor.onNext(Resource.success(MeterStatus.Disconnected))

                    },
                    {
                        statusProcessor.onNext(Resource.failure(it.message.orEmpty(), it))
                    }
                )
        )
    }

    fun findDeviceId() {
        scannedDeviceIdProcessor.onNext(Resource.inProgress())
        compositeDisposable.add(
            meterRepository.findDeviceId()
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    {
                        scannedDeviceIdProcessor.onNext(Resource.success(it))
                    },
                    {
                        scannedDeviceIdProcessor.onNext(Resource.failure(it.message.orEmpty(), it))
                    },
                    {
                        // The third callback runs on completion and reports it as a
                        // device-id-not-found failure.
                        val e = YolandaNotFoundDeviceIdException()
                        scannedDeviceIdProcessor.onNext(Resource.failure(e.message.orEmpty(), e))
                    }
                )
        )
    }

    fun postCompositionData() {
        postCompositionDataStatusProcessor.onNext(Resource.inProgress())
        // With no reading cached, this fails at once and never calls the repository.
        if (!compositionDataProcessor.hasValue()) {
            val e = YolandaNotFounDataException()
            postCompositionDataStatusProcessor.onNext(Resource.failure(e.message.orEmpty(), e))
            return
        }
        compositionDataProcessor.value?.let {
            compositeDisposable.add(
                meterRepository.postCompositionData(it)
                    .subscribeOn(schedulerProvider.io())
                    .toResource(schedulerProvider, Unit)
                    .subscribe(postCompositionDataStatusProcessor::onNext)
            )
        }
    }

    fun loadCompositionData(compositionData: MeterCompositionData){
        // Replaces any cached reading, so postCompositionData can run without a connection.
        compositionDataProcessor.onNext(compositionData)
    }

    fun dispose() {
        // Stops all running subscriptions; any later add is disposed at once, so the use case
        // can't be reused.
        compositeDisposable.dispose()
    }

}

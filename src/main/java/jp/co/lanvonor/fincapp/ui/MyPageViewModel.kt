/*
 * Runs meter scanning for the my page screen and exposes review-type data and a mission-complete
 * save. startScanning puts three subscriptions into one CompositeDisposable: a timer that asks the
 * meter use case to find a device every 10 seconds, a device-id stream that connects once an id
 * arrives, and a status stream that forwards received measurements to LiveData. stopScanning ends
 * all three, and onCleared also releases the use cases.
 */
package jp.co.lanvonor.fincapp.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.mission.MissionCompleteFlagUseCase
import com.lanvonor.domain.review.ReviewTypeUseCase
import com.lanvonor.domain.yolanda.MeterCompositionData
import com.lanvonor.domain.yolanda.MeterStatus
import com.lanvonor.domain.yolanda.MeterUseCase
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent
import timber.log.Timber

class MyPageViewModel(
    private val meterUseCase: MeterUseCase,
    private val reviewTypeUseCase: ReviewTypeUseCase,
    private val missionCompleteFlagUseCase: MissionCompleteFlagUseCase
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read once at construction, so each startScanning call subscribes to these same streams.
     */
    private val deviceId = meterUseCase.scannedDeviceId
    private val meterStatus = meterUseCase.status
    private val receivedDataLiveData = SingleLiveEvent<MeterCompositionData>()

    fun getReceivedData(): LiveData<MeterCompositionData> {
        return receivedDataLiveData
    }

    fun startScanning() {
        compositeDisposable.add(
            deviceId.observeOn(Schedulers.io())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> meterUseCase.connect()
                        is Resource.Failure -> Timber.e(resource.error)
                        else -> Unit
                    }
                }
        )
        compositeDisposable.add(
            meterStatus.observeOn(Schedulers.io())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> when (val data = resource.data) {
                            is MeterStatus.ReceivedData -> receivedDataLiveData.postValue(data.data)
                            else -> Unit
                        }
                        else -> Unit
                    }
                }
        )
        compositeDisposable.add(
            Flowable.interval(0, 10 * 1000, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe { meterUseCase.findDeviceId() }
        )
    }

    fun stopScanning() {
        // clear disposes the current subscriptions but keeps the container usable, so
        // startScanning may be called again; calling it twice without this in between would double
        // every subscription.
        compositeDisposable.clear()
    }

    val reviewTypeData =
        LiveDataReactiveStreams.fromPublisher(reviewTypeUseCase.response)

    fun fetchReviewType() {
        reviewTypeUseCase.fetchReviewType()
    }

    fun saveMissionCompleteFlag() {
        missionCompleteFlagUseCase.saveMissionCompleteFlag()
    }

    override fun onCleared() {
        meterUseCase.dispose()
        compositeDisposable.dispose()
        reviewTypeUseCase.clear()
        reviewTypeUseCase.clear()
        missionCompleteFlagUseCase.clear()
        super.onCleared()
    }
}

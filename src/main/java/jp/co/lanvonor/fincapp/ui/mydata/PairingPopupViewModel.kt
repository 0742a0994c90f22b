/*
 * Drives a pairing popup as a small state machine: the UI reads the current step from screen,
 * while four LiveData streams mirror publishers exposed by MeterUseCase. Most methods just post
 * the next Screen value or forward a call to the use case. loadResult also hands the data to the
 * use case and posts Result after a fixed delay. startSynchronizing only advances from Prompt, so
 * init must have posted Prompt first, and onCleared cancels pending delayed posts before disposing
 * the use case.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.yolanda.MeterCompositionData
import com.lanvonor.domain.yolanda.MeterUseCase

class PairingPopupViewModel(private val meterUseCase: MeterUseCase): ViewModel() {

    /**
     * Each step the popup can show; only Result carries data, the measured composition to display.
     */
    sealed class Screen {
        object Prompt: Screen()
        object AutoDetect: Screen()
        object StartSynchronizing: Screen()
        object Synchronizing: Screen()
        object FinishSynchronizing: Screen()
        data class Result(val compositionData: MeterCompositionData): Screen()
        object Received: Screen()
        object Saved: Screen()
        object PostError: Screen()
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the view model; it only
     * runs the delayed Result post.
     */
    private val handler = Handler()
    private val screenLiveData: MutableLiveData<Screen> = MutableLiveData()

    /**
     * Each stream subscribes to its publisher while observed and cancels when no observer is
     * active.
     */
    val scannedDeviceId = LiveDataReactiveStreams.fromPublisher(meterUseCase.scannedDeviceId)
    val meterStatus = LiveDataReactiveStreams.fromPublisher(meterUseCase.status)
    val postCompositionDataStatus = LiveDataReactiveStreams.fromPublisher(meterUseCase.postCompositionDataStatus)
    val meterCompositionData = LiveDataReactiveStreams.fromPublisher(meterUseCase.compositionData)

    fun init(data: MeterCompositionData?) {
        if (data == null) {
            screenLiveData.postValue(Screen.Prompt)
        } else {
            screenLiveData.postValue(Screen.AutoDetect)
        }
    }

    fun findDeviceId() {
        meterUseCase.findDeviceId()
    }

    fun connect() {
        meterUseCase.connect()
    }

    fun startSynchronizing() {
        // Reads the last applied value; a postValue still queued for the main thread is not
        // visible here yet.
        if (screenLiveData.value != Screen.Prompt) {
            return
        }
        screenLiveData.postValue(Screen.StartSynchronizing)
    }

    fun synchronizing() {
        screenLiveData.postValue(Screen.Synchronizing)
    }

    fun finishSynchronizing() {
        screenLiveData.postValue(Screen.FinishSynchronizing)
    }

    @SuppressWarnings("MagicNumber")
    fun loadResult(meterCompositionData: MeterCompositionData) {
        meterUseCase.loadCompositionData(meterCompositionData)
        // Runs 2500 ms later unless onCleared removes it first.
        handler.postDelayed({
            screenLiveData.postValue(Screen.Result(meterCompositionData))
        }, 2500)
    }

    fun received() {
        screenLiveData.postValue(Screen.Received)
    }

    fun post() {
        meterUseCase.postCompositionData()
    }

    fun postError() {
        screenLiveData.postValue(Screen.PostError)
    }

    fun saved() {
        screenLiveData.postValue(Screen.Saved)
    }

    val screen: LiveData<Screen>
        get() = screenLiveData

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
        meterUseCase.dispose()
        super.onCleared()
    }
}

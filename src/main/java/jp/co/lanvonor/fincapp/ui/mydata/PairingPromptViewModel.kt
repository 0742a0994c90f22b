/*
 * Exposes the scanned device id from MeterUseCase and starts scans on request; when the view model
 * is cleared it stops the scan and then disposes the use case.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.yolanda.MeterUseCase

class PairingPromptViewModel(private val meterUseCase: MeterUseCase): ViewModel() {

    val scannedDeviceId = LiveDataReactiveStreams.fromPublisher(meterUseCase.scannedDeviceId)

    fun startScan() {
        meterUseCase.startScan()
    }

    override fun onCleared() {
        meterUseCase.stopScan()
        meterUseCase.dispose()
        super.onCleared()
    }
}

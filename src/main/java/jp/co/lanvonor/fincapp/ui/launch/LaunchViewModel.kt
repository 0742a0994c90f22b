/*
 * Exposes the maintenance status stream as LiveData for the launch screen. initialize asks the use
 * case for a check, and onCleared disposes the use case when the ViewModel ends.
 */
package jp.co.lanvonor.fincapp.ui.launch

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.maintenance.MaintenanceStatusUseCase

class LaunchViewModel(
    private val maintenanceStatusUseCase: MaintenanceStatusUseCase
) : ViewModel() {

  val serverStatus = LiveDataReactiveStreams.fromPublisher(maintenanceStatusUseCase.status)

  fun initialize() = maintenanceStatusUseCase.checkStatus()

  override fun onCleared() {
    super.onCleared()
    maintenanceStatusUseCase.dispose()
  }

}

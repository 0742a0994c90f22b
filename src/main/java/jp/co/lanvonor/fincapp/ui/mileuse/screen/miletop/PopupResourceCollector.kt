/*
 * Handles the legacy Resource type for a popup. On Success, it reports the popup as opened through
 * the use case in a new coroutine and then hands the same data to
 * popupNotificationRepository.loadPopup. Failures are only logged, and InProgress is ignored.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import androidx.lifecycle.viewModelScope

import co.jp.lanvonor.domain.popupnotification.PopupNotification

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.popup.InformationView

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import timber.log.Timber

class PopupResourceCollector(private val model: MileTopViewModel) : FlowCollector<Resource<*>> {
    override suspend fun emit(resource: Resource<*>) {
        when (resource) {
            is Resource.Success -> {
                Timber.tag("popup").d("success: ${resource.data}")
                // launch returns at once, so loadPopup runs without waiting for the opened-notify
                // request to finish.
                model.viewModelScope.launch {
                    model.informationViewUseCase.openedPopupNotifyRequest((resource.data as InformationView).id.toLong())
                }
                // The same data is cast here to PopupNotification and above to InformationView, so
                // it has to be both, or each cast throws ClassCastException.
                model.popupNotificationRepository.loadPopup(resource.data as PopupNotification)
            }
            is Resource.Failure -> Timber.e(resource.error.message)
            is Resource.InProgress -> {}
        }
    }
}

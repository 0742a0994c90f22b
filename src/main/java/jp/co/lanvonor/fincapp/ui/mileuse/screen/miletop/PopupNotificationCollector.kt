/*
 * Forwards only GENERAL popup notifications to the view model's _popupCommand as a
 * ShowPopupFragment command and drops every other type. Each forwarded notification replaces the
 * previous command value.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import co.jp.lanvonor.domain.popupnotification.PopupNotification

import kotlinx.coroutines.flow.FlowCollector

class PopupNotificationCollector(private val model: MileTopViewModel) :
    FlowCollector<PopupNotification> {

    override suspend fun emit(notification: PopupNotification) {
        when (notification.type) {
            PopupNotification.Type.GENERAL ->
                model._popupCommand.value = MileTopViewModel.PopupCommand.ShowPopupFragment(notification)
            else -> {}
        }
    }
}

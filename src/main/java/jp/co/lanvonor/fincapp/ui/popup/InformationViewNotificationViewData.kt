/*
 * Screen-ready popup payloads; the view model above posts only GeneralInformationView.
 */
package jp.co.lanvonor.fincapp.ui.popup

sealed class InformationViewNotificationViewData {
    data class ConciergeScenarioInformationView(
        val blockName: String,
        val requestCode: Int
    ) : InformationViewNotificationViewData()

    data class GeneralInformationView(val data: InformationViewData) : InformationViewNotificationViewData()
}

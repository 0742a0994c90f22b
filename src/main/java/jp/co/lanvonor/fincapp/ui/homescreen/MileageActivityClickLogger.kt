/*
 * Wraps a mileage activity click handler: each click logs a "mileage_activity" event carrying the
 * action's code, then forwards the same action unchanged.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

class MileageActivityClickLogger(
    private val onClickMileageActivity: (UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action) -> Unit,
) :
    (UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action) -> Unit {
    override fun invoke(it: UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action) {
        KinesisFirehoseTracker.getInstance()
            .saveFincAppActionLog(ClickEventLog("HomeTopScreen", "mileage_activity").apply {
                // An action with code C adds the extra code=C to the event before it is saved.
                appendExtra("code", it.code)
            })
        onClickMileageActivity(it)
    }
}

/*
 * Wraps a health activity click handler: each click records a "health_activity" event, then passes
 * the same action on unchanged.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

class HealthActivityClickLogger(
    private val onClickHealthActivity: (UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action) -> Unit,
) : (UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action) -> Unit {
    override fun invoke(it: UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action) {
        KinesisFirehoseTracker.getInstance()
            .saveFincAppActionLog(ClickEventLog("HomeTopScreen", "health_activity").apply {
                // apply adds this extra to the new event before saveFincAppActionLog receives it.
                appendExtra("code", it.code)
            })
        onClickHealthActivity(it)
    }
}

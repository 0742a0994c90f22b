/*
 * Records a "show_mileage_activities_button" click on the home top screen, then runs the wrapped
 * navigation callback.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

/**
 * MileActivities button click, logs it and forwards it
 */
class MileageActivitiesButtonLogger(
    private val onClickNavigateToAllMileActivityDetails: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        KinesisFirehoseTracker.getInstance()
            .saveFincAppActionLog(ClickEventLog("HomeTopScreen", "show_mileage_activities_button"))
        // This is called after logging, so the event is saved even if navigation then fails.
        onClickNavigateToAllMileActivityDetails()
    }
}

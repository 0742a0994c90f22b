/*
 * Logs a "home_program_banner" click for the home top screen, then runs the wrapped callback with
 * no arguments.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

/**
 * Mission Program banner click, logs it and forwards it
 */
class MissionProgramBannerClickLogger(
    private val onClickMissionProgramTop: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        KinesisFirehoseTracker.getInstance()
            .saveFincAppActionLog(ClickEventLog("HomeTopScreen", "home_program_banner"))
        // This runs only after the log call returns normally.
        onClickMissionProgramTop()
    }
}

/*
 * Logs a "step_loto_banner" click on the home top screen, then runs the wrapped callback.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

/**
 * StepLoto banner click, logs it and forwards it
 */
class StepLotoBannerClickLogger(
    private val onClickStepLoto: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        KinesisFirehoseTracker.getInstance()
            .saveFincAppActionLog(ClickEventLog("HomeTopScreen", "step_loto_banner"))
        // This is placed after logging, so a throw from the tracker skips it.
        onClickStepLoto()
    }
}

/*
 * Records a "step_gacha_banner" click event for the home top screen, then runs the wrapped
 * callback with no arguments.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

/**
 * Gacha banner click, logs it and forwards it
 */
class GachaBannerClickLogger(
    private val onClickGacha: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        KinesisFirehoseTracker.getInstance()
            .saveFincAppActionLog(ClickEventLog("HomeTopScreen", "step_gacha_banner"))
        // This runs after logging, so a throw from the tracker means the callback never runs.
        onClickGacha()
    }
}

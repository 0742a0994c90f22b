/*
 * Logs a close-button click for a promotion banner, then forwards the received string to the
 * wrapped handler.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

/**
 * Promotion banner close, logs it and forwards it
 */
class PromotionBannerCloseLogger(
    private val onPromotionBannerClose: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The string argument is not included in this log.
        KinesisFirehoseTracker.getInstance()
            .saveFincAppActionLog(ClickEventLog("HomeTopScreen", "promotion_banner_close_button"))
        onPromotionBannerClose(it)
    }
}

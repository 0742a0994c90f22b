/*
 * Records a "promotion_banner" view event keyed by the banner's log key text; it forwards nothing.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.ui.promotion.banner.PromotionBannerViewData

/**
 * Promotion banner, only for logging
 */
object PromotionBannerViewLogger : (PromotionBannerViewData) -> Unit {
    override fun invoke(it: PromotionBannerViewData) {
        KinesisFirehoseTracker.getInstance()
            .saveFincAppActionLog(ViewEventLog("HomeTopScreen", "promotion_banner").apply {
                // getLogKeyText() supplies the only detail that tells one banner's view log from
                // another's.
                appendExtra("key", it.getLogKeyText())
            })
    }
}

/*
 * Logs a "promotion_banner" click, then passes the clicked banner data unchanged to the wrapped
 * handler.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.ui.promotion.banner.PromotionBannerViewData

/**
 * Promotion banner click, logs it and forwards it
 */
class PromotionBannerClickLogger(
    private val onPromotionBannerViewClick: (PromotionBannerViewData) -> Unit,
) :
    (PromotionBannerViewData) -> Unit {
    override fun invoke(it: PromotionBannerViewData) {
        // No extras are added here, so clicks on different promotion banners produce identical
        // logs; PromotionBannerViewLogger adds a key for view events.
        KinesisFirehoseTracker.getInstance()
            .saveFincAppActionLog(ClickEventLog("HomeTopScreen", "promotion_banner"))
        onPromotionBannerViewClick(it)
    }
}

/*
 * Adapts a banner click handler to take the whole banner view data. It logs a "banner" event with
 * position "home_top" and the banner's code, then forwards only the action.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

/**
 * HomeBanner click, logs it and forwards its action
 */
class HomeBannerClickLogger(
    private val onClickAdBanner: (UiState.HomeBannersViewData.HomeBannerAction) -> Unit,
) : (UiState.HomeBannersViewData.HomeBannerViewData) -> Unit {
    override fun invoke(it: UiState.HomeBannersViewData.HomeBannerViewData) {
        KinesisFirehoseTracker.getInstance()
            .saveFincAppActionLog(ClickEventLog("HomeTopScreen", "banner").apply {
                appendExtra("position_name", "home_top")
                appendExtra("banner_name", it.code)
            })
        // The wrapped callback never sees the code, only the action.
        onClickAdBanner(it.action)
    }
}

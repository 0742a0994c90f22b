/*
 * Logs a "banner" event for a banner in the below position, then forwards only its action to the
 * wrapped handler.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

/**
 * HomeBannerBelow click, logs it and forwards its action
 */
class HomeBelowBannerClickLogger(
    private val onClickAdBanner: (UiState.HomeBannersViewData.HomeBannerAction) -> Unit,
) : (UiState.HomeBannersViewData.HomeBannerViewData) -> Unit {
    override fun invoke(it: UiState.HomeBannersViewData.HomeBannerViewData) {
        KinesisFirehoseTracker.getInstance()
            .saveFincAppActionLog(ClickEventLog("HomeTopScreen", "banner").apply {
                // This value alone tells these logs apart from HomeBannerClickLogger's, which also
                // use "banner"; a banner with code B logs position_name=home_below, banner_name=B.
                appendExtra("position_name", "home_below")
                appendExtra("banner_name", it.code)
            })
        onClickAdBanner(it.action)
    }
}

/*
 * Hosts a PromotionBannerView in Compose and passes its visible, click and close events to the
 * caller's lambdas, logging each one under the promotion_banner tag. Each update pushes the
 * current data into the view. Nothing is composed when the data is null or not marked for showing.
 */
package jp.co.lanvonor.fincapp.ui.common.promotionbanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import jp.co.lanvonor.fincapp.ui.promotion.banner.PromotionBannerView
import jp.co.lanvonor.fincapp.ui.promotion.banner.PromotionBannerViewData
import timber.log.Timber

/**
 * プロモーション枠バナー
 */
@Composable
fun PromotionBannerScreen(
    data: PromotionBannerViewData?,
    onViewVisible: (PromotionBannerViewData) -> Unit,
    onViewClick: (PromotionBannerViewData) -> Unit,
    onClickCloseButton: (logKeyText: String?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning before AndroidView keeps the view out of composition, so a banner shown earlier is
    // removed once data turns null.
    if (null == data) return
    // The same applies when the data says the item should not be shown.
    if (!data.isShowItem()) {
        return
    }

    // The banner spans the full width with no background of its own.
    val contentModifier = modifier
        .fillMaxWidth()
        .background(Color.Transparent)

    AndroidView(
        factory = { context ->
            PromotionBannerView(context).apply {
                // The listener is built inside factory, so it is created and attached only once
                // for the hosted view.
                val that = object : PromotionBannerView.EventListener {
                    override fun onViewVisible(promotionBannerViewData: PromotionBannerViewData) {
                        Timber.tag("promotion_banner").d("onViewVisible()")
                        onViewVisible(promotionBannerViewData)
                    }

                    override fun onViewClick(promotionBannerViewData: PromotionBannerViewData) {
                        Timber.tag("promotion_banner").d("onViewClick()")
                        onViewClick(promotionBannerViewData)
                    }

                    // The close event hands the caller only the banner's log key text, which may
                    // be null, rather than the whole data object.
                    override fun onClickCloseButton(promotionBannerViewData: PromotionBannerViewData) {
                        Timber.tag("promotion_banner").d("onClickCloseButton()")
                        onClickCloseButton(promotionBannerViewData.getLogKeyText())
                    }
                }
                // Registering the listener here means events can reach the lambdas before the
                // first updateBanner call.
                setEventListener(that)
            }
        },
        modifier = contentModifier,
        update = { view ->
            Timber.tag("promotion_banner").d("updateBanner() viewData: $data")
            view.updateBanner(data)
        }
    )
}

/*
 * Holds one promotion banner's state and turns it into what PromotionBannerView needs: whether to
 * show it, its text, a logging key and the Intent to start on tap. The text and key fall back to
 * an empty string and the Intent to null when banner is null. getActionIntent picks the target
 * screen from the type of the banner's action.
 */
package jp.co.lanvonor.fincapp.ui.promotion.banner

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lanvonor.domain.promotion.banner.PromotionBanner
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet.MissionDetailedSheetActivity
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity
import jp.co.lanvonor.fincapp.ui.webview.ExternalWebDeeplinkActivity
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils

data class PromotionBannerViewData(
        val isVisible : Boolean?,
        val status: Status?,
        val banner: PromotionBanner.TextContent?
) {
    enum class Status {
        IN_PROGRESS,
        SUCCESS,
        FAILURE,
    }

    /**
     * Example: isVisible = true with status IN_PROGRESS gives false, and a null isVisible always
     * gives false.
     */
    fun isShowItem() : Boolean { return isVisible == true && status == Status.SUCCESS && banner != null }

    fun getBannerText() : String { return banner?.displayText ?: "" }

    fun getLogKeyText() : String { return banner?.key ?: "" }

    fun getActionIntent(context: Context) : Intent? {
        // The local banner holds the action and shadows the property; no banner or no action means
        // no Intent.
        val banner = banner?.action ?: return null
        val nextIntent = when (banner) {
            is PromotionBanner.Action.ExternalBrowserAction -> {
                // The result has scheme finc, authority external_web, and query parameters url,
                // encoded by the builder, and with_auth as "true" or "false".
                val uri = Uri.Builder()
                    .scheme("finc")
                    .authority("external_web")
                    .appendQueryParameter("url", banner.url)
                    .appendQueryParameter("with_auth", banner.withAuth.toString())
                    .build()
                // The explicit component sends the deeplink to ExternalWebDeeplinkActivity instead
                // of resolving it by action.
                Intent(Intent.ACTION_VIEW, uri, context, ExternalWebDeeplinkActivity::class.java).apply {
                    // 外部Web・ブラウザ用のディープリンクの場合、FiNC以外のドメインも許可する
                    if (FincUrlSchemeUtils.isExternalWebOrBrowserDeeplink(uri.toString())) {
                        putExtra("EXTRA_ALLOW_NOT_FINC_DOMAIN", true)
                    }
                }
            }
            is PromotionBanner.Action.InternalWebAction -> {
                InternalWebViewActivity.createIntent(
                    context,
                    WebComponent(url = banner.url, requiresAuth = banner.withAuth)
                )
            }
            is PromotionBanner.Action.TryDetailAction -> {
                TryDetailActivity.createIntent(context, banner.permalinkHash)
            }
            is PromotionBanner.Action.MissionStartAction -> {
                MissionDetailedSheetActivity.createIntent(banner.signature)
            }
        }
        return nextIntent
    }
}

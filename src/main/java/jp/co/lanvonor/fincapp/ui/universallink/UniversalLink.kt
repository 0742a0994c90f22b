/*
 * Turns an incoming link into an Intent for one app screen in two stages: parse inspects the Uri's
 * scheme, host and path and picks one subclass of the sealed UniversalLink, or null when nothing
 * matches. The caller then calls createIntent on that result with a Context. Hosts are compared
 * with string resources, so parse needs a Context too. Several subclasses ignore the Uri. The mall
 * links copy its query into a request object, and the try links take an identifier from a query
 * parameter or the last path segment.
 */
package jp.co.lanvonor.fincapp.ui.universallink

import android.content.Context
import android.content.Intent
import android.net.Uri

import co.jp.lanvonor.domain.mall.RequestArticle
import co.jp.lanvonor.domain.mall.RequestCampaign
import co.jp.lanvonor.domain.mall.RequestTop

import jp.co.lanvonor.fincapp.ui.MainActivity
import jp.co.lanvonor.fincapp.ui.dashboard.HelpActivity
import jp.co.lanvonor.fincapp.ui.dashboard.MallBrowseActivity
import jp.co.lanvonor.fincapp.ui.dashboard.overflow.OverflowMenuActivity
import jp.co.lanvonor.fincapp.ui.settings.SettingActivity
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.fincapp.R

/**
 * Each subclass keeps the Uri it was parsed from, so createIntent can read query parameters or
 * path segments later without parsing again.
 */
sealed class UniversalLink(val uri: Uri) {

    abstract fun createIntent(context: Context): Intent

    companion object {
        /**
         * This is the entry point. Only the https and finc schemes are considered, and any other
         * scheme, including a null one, gives null.
         */
        @JvmStatic
        fun parse(context: Context, uri: Uri): UniversalLink? {
            return when (uri.scheme) {
                "https" -> parseHttpsHostUrl(context, uri)
                "finc" -> parseFincHostUrl(uri)
                else -> null
            }
        }

        private fun parseFincHostUrl(uri: Uri): UniversalLink? {
            return when (uri.host) {
                FincUrlSchemeUtils.HOST_VALUE_PREMIUM -> {
                    val pathSegments = uri.pathSegments
                    null
                }
                else -> null
            }
        }

        /**
         * Hosts are compared with resource strings when the call runs, so the accepted domains
         * come from the app's resources.
         */
        private fun parseHttpsHostUrl(context: Context, uri: Uri): UniversalLink? {
            return when (uri.host) {
                context.getString(R.string.universal_link_app_domain) -> {
                    // Segments are matched by equality of the whole list, so extra segments miss.
                    // For example, /finc_mall/coupon_code gives FincMallCouponCode, while
                    // /finc_mall/coupon_code/x matches no branch and yields null.
                    when (uri.pathSegments) {
                        FincMallTop.PATH_SEGMENTS -> FincMallTop(uri)
                        FincMallCouponCode.PATH_SEGMENTS -> FincMallCouponCode(uri)
                        FincMallLpForNewUser.PATH_SEGMENTS -> FincMallLpForNewUser(uri)
                        UserProfile.PATH_SEGMENTS -> UserProfile(uri)
                        Help.PATH_SEGMENTS -> Help(uri)
                        FincMallCampaign.PATH_SEGMENTS -> FincMallCampaign(uri)
                        FincMallArticle.PATH_SEGMENTS -> FincMallArticle(uri)
                        FincTryDetail.PATH_SEGMENTS -> FincTryDetail(uri)
                        StepRankingSettings.PATH_SEGMENTS -> StepRankingSettings(uri)
                        Home.PATH_SEGMENTS -> Home(uri)
                        else -> null
                    }
                }
                context.getString(R.string.finc_try_domain) -> {
                    val pathSegments = uri.pathSegments
                    // Unlike the app domain, only the first segment is checked here, so
                    // /contents/abc and /contents/abc/def both become FincTryContent.
                    when (pathSegments.firstOrNull()) {
                        FincTryContent.PATH_SEGMENT -> FincTryContent(uri)
                        else -> null
                    }
                }
                else -> null
            }
        }
    }

    class FincMallCouponCode(uri: Uri) : UniversalLink(uri) {
        override fun createIntent(context: Context): Intent {
            return MallBrowseActivity.createIntent(
                context,
                RequestTop(
                    uri.query?.removePrefix("?")?.split("&")?.map {
                        // Builds a key-to-value map from the query. For a=1&b&a=3, each piece is
                        // split on =, and a missing value becomes an empty string. toMap keeps the
                        // last duplicate, giving {a=3, b=}. Text after a second = is dropped, and
                        // a link with no query gives an empty map.
                        Pair(it.split("=")[0], it.split("=").getOrElse(1) { "" })
                    }?.toMap() ?: emptyMap()
                )
            )
        }

        companion object {
            val PATH_SEGMENTS = listOf("finc_mall", "coupon_code")
        }
    }

    class FincMallLpForNewUser(uri: Uri) : UniversalLink(uri) {
        override fun createIntent(context: Context): Intent {
            return MallBrowseActivity.createIntent(
                context,
                RequestTop(
                    uri.query?.removePrefix("?")?.split("&")?.map {
                        Pair(it.split("=")[0], it.split("=").getOrElse(1) { "" })
                    }?.toMap() ?: emptyMap()
                )
            )
        }

        companion object {
            val PATH_SEGMENTS = listOf("finc_mall", "lp_for_new_user")
        }
    }

    class FincMallTop(uri: Uri) : UniversalLink(uri) {
        override fun createIntent(context: Context): Intent {
            return MallBrowseActivity.createIntent(
                context,
                RequestTop(
                    uri.query?.removePrefix("?")?.split("&")?.map {
                        Pair(it.split("=")[0], it.split("=").getOrElse(1) { "" })
                    }?.toMap() ?: emptyMap()
                )
            )
        }
        companion object {
            val PATH_SEGMENTS = listOf("finc_mall")
        }
    }

    class FincMallCampaign(uri: Uri) : UniversalLink(uri) {
        override fun createIntent(context: Context): Intent {
            // The id parameter is required. Without it, createIntent throws
            // IllegalArgumentException, and a value that is not a decimal integer makes toInt
            // throw NumberFormatException.
            val id = uri.getQueryParameter("id")
            if (id == null) {
                throw java.lang.IllegalArgumentException("custom scheme doesn't match anything.")
            } else {
                // The whole query, id included, is also passed on as the parameter map.
                return MallBrowseActivity.createIntent(
                    context,
                    RequestCampaign(
                        id.toInt(),
                        uri.query?.removePrefix("?")?.split("&")?.map {
                            Pair(it.split("=")[0], it.split("=").getOrElse(1) { "" })
                        }?.toMap() ?: emptyMap()
                    )
                )
            }
        }
        companion object {
            val PATH_SEGMENTS = listOf("finc_mall", "campaigns")
        }
    }

    class FincMallArticle(uri: Uri) : UniversalLink(uri) {
        override fun createIntent(context: Context): Intent {
            // The id rules are the same as in FincMallCampaign: a missing id throws
            // IllegalArgumentException, and a non-numeric id throws NumberFormatException.
            val id = uri.getQueryParameter("id")
            if (id == null) {
                throw java.lang.IllegalArgumentException("custom scheme doesn't match anything.")
            } else {
                return MallBrowseActivity.createIntent(
                    context,
                    RequestArticle(
                        id.toInt(),
                        uri.query?.removePrefix("?")?.split("&")?.map {
                            Pair(it.split("=")[0], it.split("=").getOrElse(1) { "" })
                        }?.toMap() ?: emptyMap()
                    )
                )
            }
        }
        companion object {
            val PATH_SEGMENTS = listOf("finc_mall", "articles")
        }
    }

    class FincTryDetail(uri: Uri) : UniversalLink(uri) {
        override fun createIntent(context: Context): Intent {
            // A missing permalink_hash raises no error here; an empty string is passed to the
            // detail screen instead.
            val id = uri.getQueryParameter("permalink_hash")
            return TryDetailActivity.createIntent(context, id ?: "")
        }

        companion object {
            val PATH_SEGMENTS = listOf("try", "detail")
        }
    }

    class StepRankingSettings(uri: Uri) : UniversalLink(uri) {
        override fun createIntent(context: Context): Intent {
            // Opens settings directly on the step ranking screen, and the Uri is not read.
            return SettingActivity.createIntent(context, SettingActivity.SettingScreens.SETTING_STEP_RANKING)
        }

        companion object {
            val PATH_SEGMENTS = listOf("step_ranking_settings")
        }
    }

    class Help(uri: Uri) : UniversalLink(uri) {
        override fun createIntent(context: Context): Intent {
            return HelpActivity.createIntent(context)
        }

        companion object {
            val PATH_SEGMENTS = listOf("help")
        }
    }

    class Home(uri: Uri) : UniversalLink(uri) {
        override fun createIntent(context: Context): Intent {
            return MainActivity.createIntent(context)
        }

        companion object {
            val PATH_SEGMENTS = listOf("home")
        }
    }

    class UserProfile(uri: Uri) : UniversalLink(uri) {
        override fun createIntent(context: Context): Intent {
            return OverflowMenuActivity.createIntent(context)
        }

        companion object {
            val PATH_SEGMENTS = listOf("user_profile")
        }
    }

    class FincTryContent(uri: Uri) : UniversalLink(uri) {
        override fun createIntent(context: Context): Intent {
            // The identifier is the last path segment, so /contents/abc gives abc, but a bare
            // /contents gives contents itself.
            return TryDetailActivity.createIntent(context, uri.lastPathSegment ?: "xxx")
        }

        companion object {
            /**
             * This is compared only with the first path segment, which is why it is a single
             * string and not a list.
             */
            val PATH_SEGMENT = "contents"
        }
    }
}

/*
 * Parses the app's deep-link URLs and turns them into Intents for its own screens, the external
 * browser or the in-app web view. getUrlIntent dispatches on a host the caller has already
 * extracted. external_web and internal_web become Intents directly, while native_navigation goes
 * to getNativeNavigationIntent. That method splits by scheme into getFincNavigation for finc,
 * getFincConciergeNavigation for fincconcierge, or a plain ACTION_VIEW for any other scheme. Along
 * these paths the URL is sent to the tracker through saveDeepLinkLog before the Intent is
 * returned. The remaining helpers classify schemes and hosts, test whether a URL points at the
 * service's own domains, and rewrite or detect the access_token query parameter.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.annotation.VisibleForTesting
import jp.co.lanvonor.analytics.tracking.models.internal.OpenDeeplinkEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.BuildConfig
import jp.co.lanvonor.fincapp.api.FincHeaderBuilder
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.ui.MainActivity
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeChatActivity
import jp.co.lanvonor.fincapp.ui.fitstats.FitStatsActivity
import jp.co.lanvonor.fincapp.ui.fitstats.FitStatsLpActivity
import jp.co.lanvonor.fincapp.ui.notification.NotificationActivity
import jp.co.lanvonor.fincapp.ui.program.dayactionlist.MissionProgramWithDayActionListActivity
import jp.co.lanvonor.fincapp.ui.program.detail.MissionProgramDetailActivity
import jp.co.lanvonor.fincapp.ui.timelinefeed.TimelineFeedDetailActivity
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity

/**
 * fincのカスタムURLスキームパースUtilクラス
 */
object FincUrlSchemeUtils {

    /**
     * Chosen once when the object initializes: the staging host when IS_DEBUG_MODE is true,
     * production otherwise.
     */
    val HOST_VALUE_PREMIUM =
        if (!BuildConfig.IS_DEBUG_MODE) "premium.healthapp.example" else "staging-premium.healthapp.example"

    private val PREMIUM_TOP_LINK =
        "finc://internal_web?url=https://$HOST_VALUE_PREMIUM/healthapp_premium/services?page=coupon&with_auth=true"

    val HOST_VALUE_HTTP_FINC_SHOP =
        if (!BuildConfig.IS_DEBUG_MODE) "shop.healthapp.example" else "staging-shop.healthapp.example"

    /**
     * Intent extra key built from the class's simple name with no separator, giving
     * FincUrlSchemeUtilsextra.cooperation_app. getUrlIntent sets it to true on external_web
     * Intents.
     */
    val EXTRA_COOPERATION_APP =
        FincUrlSchemeUtils::class.java.simpleName + "extra.cooperation_app"

    /**
     * The condition is written the other way round from its neighbours, but the mapping is the
     * same: debug builds get the staging host.
     */
    val HTTPS_DOMAIN_REPORT = if (BuildConfig.IS_DEBUG_MODE) "staging-report.healthapp.example" else "report.healthapp.example"
    private val HTTPS_DOMAIN_POINT = if (!BuildConfig.IS_DEBUG_MODE) "point.healthapp.example" else "staging-point.healthapp.example"
    private val DOMAIN_TRY = if (!BuildConfig.IS_DEBUG_MODE) "app.healthapp.example" else "staging-app.healthapp.example"
    val HTTPS_TRY_CONTENTS_BASE_URL = "https://$DOMAIN_TRY/try/detail/"

    /**
     * urlに指定されたkeyを持つqueryのvalueを取得する
     *
     * @param url  url
     * @param key queryのkey
     * @return keyに対応するqueryのvalue
     */
    fun getQueryValue(url: String, key: String): String? {
        // getQueryParameter decodes the value and returns only the first one when the key repeats.
        // It returns null when the key is absent and throws for opaque URIs such as mailto: ones.
        val uri = Uri.parse(url) ?: return null
        return uri.getQueryParameter(key)
    }

    /**
     * Schemeをnullable Stringで取得
     *
     * @param url url
     * @return scheme
     */
    @Nullable
    fun getScheme(@NonNull url: String): String? {
        val uri = Uri.parse(url)
        return uri.scheme
    }

    /**
     * Hostをnullable Stringで取得
     *
     * @param url url
     * @return host
     */
    @Nullable
    fun getHost(@NonNull url: String): String? {
        val uri = Uri.parse(url)
        return uri.host
    }

    /**
     * Pathをnullable Stringで取得
     *
     * @param url url
     * @return path
     */
    @Nullable
    fun getPath(@NonNull url: String): String? {
        val uri = Uri.parse(url)
        return uri.path
    }

    /**
     * pathを構成するセグメントのリスト
     *
     * @param url url
     * @return construct segments of path
     */
    @NonNull
    fun getPathSegments(@NonNull url: String): List<String> {
        val uri = Uri.parse(url)
        return uri.pathSegments
    }

    /**
     * Google Drive Viewerのlinkを作る
     *
     * @param url url
     * @return linkを作れないnullリターン
     */
    fun getViewablePdfUrl(@NonNull url: String): String? {
        return if (TextUtils.isEmpty(getPath(url))
            || !getPath(url)!!.endsWith(".pdf")
        ) {
            null
        } else {
            "https://docs.google.com/viewer?url=" + Uri.encode(url)
        }
    }

    /**
     * fincで許容されているscheme群か否か
     *
     * @param scheme scheme
     * @return 許容されているscheme群か
     */
    fun isAcceptableScheme(@NonNull scheme: String): Boolean {
        // Exact, case-sensitive match. Unlike isNavigationScheme, this also admits http and https.
        return scheme == "finc"
                || scheme == "fincconcierge"
                || scheme == "finc-web-command"
                || scheme == "http"
                || scheme == "https"
    }

    /**
     * 該当のActivityがなければnullを取得
     * @return 遷移先の情報が含まれたIntent
     */
    @Nullable
    fun getUrlIntent(
        @NonNull context: Context,
        @NonNull url: String,
        @Nullable host: String?,
        from: DeepLinkFrom,
    ): Intent? {
        // host comes from the caller and is not re-read from url. A null or empty host gives null.
        return if (TextUtils.isEmpty(host)) {
            null
        } else when (host) {
            "external_web" -> {
                // The Intent's data is the full url exactly as passed in.
                val parsedUri = Uri.parse(url)
                saveDeepLinkLog(url)
                Intent(Intent.ACTION_VIEW, parsedUri).apply {
                    putExtra(EXTRA_COOPERATION_APP, true)
                }
            }
            "internal_web" -> {
                saveDeepLinkLog(url)
                // url is handed unchanged to InternalWebViewActivity.createIntent.
                InternalWebViewActivity.createIntent(context, url)
            }
            "native_navigation" -> {
                // Only the finc, fincconcierge and finc-web-command schemes are routed further;
                // any other scheme, including http, gives null.
                if (isNavigationSchemeUrl(url)) {
                    getNativeNavigationIntent(context, url, from)
                } else {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Sends an OpenDeeplinkEventLog carrying the raw url to the shared KinesisFirehoseTracker
     * instance. Callers log before returning, so a URL is recorded even if the Intent is never
     * started.
     */
    private fun saveDeepLinkLog(
        url: String,
    ){
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
            OpenDeeplinkEventLog(url)
        )
    }

    /**
     * JvmStatic and JvmOverloads let Java call this without from, which then defaults to
     * UNDEFINED. finc-web-command and any other non-empty scheme become a bare ACTION_VIEW with
     * the url as data.
     */
    @Nullable
    @JvmStatic
    @JvmOverloads
    fun getNativeNavigationIntent(
        @NonNull context: Context,
        @NonNull url: String,
        from: DeepLinkFrom = DeepLinkFrom.UNDEFINED,
    ): Intent? {
        val scheme = getScheme(url)
        if (TextUtils.isEmpty(scheme)) {
            return null
        }
        val intent = if (scheme == "fincconcierge") {
            getFincConciergeNavigation(context, url)
        } else if (scheme == "finc") {
            getFincNavigation(context, url)
        } else {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
        }
        // The deepLinkFrom extra is added only when an Intent exists. The URL is still logged when
        // the finc or concierge route returns null.
        intent?.putExtra("deepLinkFrom", from.value)
        saveDeepLinkLog(url)
        return intent
    }

    @VisibleForTesting @NonNull
    fun getFincNavigationIntent(
        @NonNull context: Context,
        @NonNull fullUrl: String,
    ): Intent? {
        val schemeUrl = createFincExternalWebSchemeFromFullPath(fullUrl)
        return getFincNavigation(context, schemeUrl)
    }

    @VisibleForTesting @NonNull
    internal fun createFincExternalWebSchemeFromFullPath(
        @NonNull fullUrlPath: String,
    ): String {
        return Uri.Builder()
            .scheme("finc")
            .authority("external_web")
            .appendQueryParameter("url", fullUrlPath)
            .build()
            .toString()
    }

    @Nullable
    private fun getFincNavigation(@NonNull context: Context, @NonNull url: String): Intent? {
        val host = getHost(url)
        if (TextUtils.isEmpty(host)) {
            return null
        }
        // Every non-empty host yields an Intent: unlisted hosts fall to the else branch, which
        // opens MainActivity with no data.
        when (host) {
            "mission_statuses", "timeline", "user_invitation", "selfie_post", "group_invitation", "social_group", "movie_player",
            "external_browser", "account_upgrade", "external_web", "habit_task", "coupon", "articles", "present_box",
            "activity_timeline", "missions", "user_missions", "coupon_detail", "food_post", "ai_chat", "others", "report",
            "article", "elearning", "onboarding_habit_tasks", "mission_status", "onboarding_recommended_users", "test_result",
            "calendar", "subscription_promotion", "billing", "try", "shop", "sleep_record", "gacha", "trend",
            "user_food_evaluation", "rankings", "letter_boxes", "fitness_task", "user_food", "external_service", "finc_plus",
            "search_users", "goal_settings", "personal_data", "followees", "followers", "internal_web_cancelable",
            "group_entry", "user_profile", "app_settings", "group_join", "menstruation_record", "online_works",
            "original_fitness_tasks", "training_programs", "fincrew_list", "fincrew_task", "input_option_code",
            "information", "partial_try_content_list", "weight_post" -> {
                // deeplinkのまま暗黙Intentで遷移させる
                return Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    // Assigning flags replaces any others on the Intent. The Intent stays
                    // implicit, so the system resolves it through intent filters matching the finc
                    // scheme and host.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            }
            "mydata", "mypage", "wallet", "my_space", "calorie_consuming_activity" -> {
                // MainActivity is targeted explicitly and carries the full url as data.
                val intent = MainActivity.createIntent(context).apply {
                    data = Uri.parse(url)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                return intent
            }
            "mission_program" -> {
                return createMissionProgramIntent(context, url)
            }
            "activity_timeline_detail" -> {
                return createTimelineDetailIntent(context, url)
            }
            "chats" -> {
                return createChatRoomListIntent(context, url)
            }
            "notifications" -> {
                return createNotificationIntent(context, url)
            }
            "fit_stats" -> {
                // An empty or whitespace path opens FitStatsActivity, and /landing_page opens
                // FitStatsLpActivity. Any other path stays an implicit view of the url. A null
                // path fails both tests and also lands in the implicit case.
                val path = getPath(url)
                return if (path != null && path.isBlank()) {
                    FitStatsActivity.createIntent(context).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                } else if (TextUtils.equals(path, "/landing_page")) {
                    FitStatsLpActivity.createIntent(context).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                } else {
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                }
            }
            "internal_web" -> {
                // Unlike the other implicit branches, this Intent gets no CLEAR_TOP flag.
                return Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
            else -> return MainActivity.createIntent(context)
        }
    }

    fun containsFincDomain(url: String): Boolean {
        return when (Uri.parse(url).scheme) {
            "http", "https" -> isFincDomain(url)
            "finc" -> {
                if (TextUtils.equals(Uri.parse(url).host, "external_web")
                    || TextUtils.equals(Uri.parse(url).host, "external_browser")
                    || TextUtils.equals(Uri.parse(url).host, "internal_web")
                ) {
                    isFincDomain(getQueryValue(url, "url") ?: "")
                } else {
                    false
                }
            }
            else -> false
        }
    }

    private fun isFincDomain(url: String): Boolean {
        // A URL without a host, such as a relative path, gives false.
        return Uri.parse(url).host?.let {
            isSubDomainOf(it, "healthapp.example") || isSubDomainOf(it, "healthapp-jp.example")
        } ?: false
    }

    /**
     * safe check to avoid hosts that merely contain the domain followed by another domain
     */
    private fun isSubDomainOf(sub: String, domain: String): Boolean {
        // shop.healthapp.example and healthapp.example match. healthapp.example.other.test and
        // myhealthapp.example do not, because a leading dot is required before the domain.
        return sub == domain || sub.endsWith(".$domain")
    }

    /**
     * Copies each pair produced by FincHeaderBuilder, with authorization set from accessToken,
     * into the Bundle as string entries.
     */
    fun createHeaderBundle(accessToken: String): Bundle {
        val bundle = Bundle()
        FincHeaderBuilder()
            .setAuthorization(accessToken)
            .build()
            .forEach { (key: String?, value: String?) -> bundle.putString(key, value) }
        return bundle
    }

    private fun createMissionProgramIntent(
        @NonNull context: Context,
        @NonNull url: String,
    ): Intent {
        // Paths are matched exactly. /program_detail without an id passes an empty string to the
        // detail screen. Unknown or missing paths open MainActivity without data, whereas /top
        // passes the url as data.
        return when (getPath(url)) {
            "/program_detail" -> { // ミッション詳細へ
                MissionProgramDetailActivity.createIntent(
                    context,
                    getQueryValue(url, "id").orEmpty()
                )
            }
            "/top" -> {
                // ミッションTOPへ
                MainActivity.createIntent(context).apply {
                    data = Uri.parse(url)
                }
            }
            "/today_action" -> {
                // 今日のアクション
                MissionProgramWithDayActionListActivity.createIntent(context)
            }
            else -> MainActivity.createIntent(context)
        }
    }

    private fun createChatRoomListIntent(
        @NonNull context: Context,
        @NonNull url: String,
    ): Intent {
        // An implicit view of the url with CLEAR_TOP, resolved through intent filters like the
        // generic branch.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        return intent
    }

    private fun createTimelineDetailIntent(
        @NonNull context: Context,
        @NonNull url: String,
    ): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // The explicit component pins the Intent to TimelineFeedDetailActivity while keeping
            // ACTION_VIEW and the url as data for that screen.
            component = ComponentName(context, TimelineFeedDetailActivity::class.java)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    private fun createNotificationIntent(
        @NonNull context: Context,
        @NonNull url: String,
    ): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // As with the timeline detail, the url rides along as data on an Intent fixed to
            // NotificationActivity.
            component = ComponentName(context, NotificationActivity::class.java)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    @Nullable
    private fun getFincConciergeNavigation(@NonNull context: Context, @NonNull uri: String): Intent? {
        val host = getHost(uri)
        if (TextUtils.isEmpty(host)) {
            return null
        }
        // Only openchat and standbychat open ConciergeChatActivity. Any other host gives null,
        // which getNativeNavigationIntent returns after logging.
        return if (host == "openchat" || host == "standbychat") {
            Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                .apply { component = ComponentName(context, ConciergeChatActivity::class.java) }
                .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
        } else null
    }

    /**
     * TextUtils.equals accepts null, so a scheme-less url yields false rather than throwing.
     */
    fun isNavigationSchemeUrl(url: String): Boolean = isNavigationScheme(getScheme(url))

    fun isNavigationScheme(scheme: String?): Boolean =
        TextUtils.equals("finc", scheme)
                || TextUtils.equals("fincconcierge", scheme)
                || TextUtils.equals("finc-web-command", scheme)

    fun isWebCommandScheme(scheme: String?): Boolean =
        TextUtils.equals("finc-web-command", scheme)

    private fun isHttpScheme(scheme: String?): Boolean =
        TextUtils.equals("http", scheme) || TextUtils.equals("https", scheme)

    fun isContentSchemeUrl(url: String): Boolean = TextUtils.equals("content", getScheme(url))

    fun isHttpSchemeUrl(url: String): Boolean = isHttpScheme(getScheme(url))

    fun isConciergeSchemeUrl(url: String): Boolean = url.contains("fincconcierge")

    /**
     * Decoded value of the permalink_hash query, or null when absent.
     */
    fun getPermalinkHash(url: String): String? = getQueryValue(url, "permalink_hash")

    fun isWebDeepLink(url: String): Boolean {
        // Uses the same three hosts as the finc branch of containsFincDomain.
        // isExternalWebOrBrowserDeeplink below drops internal_web.
        if (TextUtils.equals(getScheme(url), "finc").not()) return false
        return (TextUtils.equals(getHost(url), "external_web")
                || TextUtils.equals(getHost(url), "internal_web")
                || TextUtils.equals(getHost(url), "external_browser"))
    }

    fun isExternalWebOrBrowserDeeplink(url: String): Boolean {
        if (TextUtils.equals(getScheme(url), "finc").not()) return false
        return (TextUtils.equals(getHost(url), "external_web")
                || TextUtils.equals(getHost(url), "external_browser"))
    }

    /**
     * urlに指定されたaccess_tokenを引数のアクセストークンに置き換える
     *
     * @param url  url
     * @param accessToken AccessToken
     * @return access_tokenを置き換えたurl
     */
    @JvmStatic
    fun replaceAccessTokenQueryParameter(url: String, accessToken: String): String {
        // queryParameterNames holds distinct decoded names in first-seen order, and
        // getQueryParameter returns only the first value. Repeated keys therefore collapse:
        // ?a=1&access_token=old&a=2 with token new becomes ?a=1&access_token=new. Without an
        // access_token key, no token is added.
        val uri = Uri.parse(url)
        val queries = uri.queryParameterNames
        // パラメータを置換できるようにビルダーにする
        val updatedUriBuilder = uri.buildUpon()
        // パラメータを置換できるようにクリアする
        updatedUriBuilder.clearQuery()
        for (query in queries) {
            val value = if(query == "access_token") accessToken
            else uri.getQueryParameter(query)
            // アクセストークンに置換してクエリを構築していく
            updatedUriBuilder.appendQueryParameter(query, value)
        }
        return updatedUriBuilder.build().toString()
    }

    /**
     * urlのクエリに "access_token" が含まれるか
     *
     * @param url（Deeplink等のURL)
     * @return "access_token"が含まれるか
     */
    @JvmStatic
    fun checkAccessTokenQueryParameter(url: String): Boolean {
        // Only names are checked, so ?access_token= with an empty value still returns true.
        val uri = Uri.parse(url)
        val queries = uri.queryParameterNames
        for (query in queries) {
            if (query == "access_token") return true
        }
        return false

    }
}

/*
 * Shows a page in the in-app WebView supplied by FincWebViewBaseActivity. onCreate tries three
 * sources in order: a serialized WebComponent extra, then a VIEW link whose query holds url, title
 * and with_auth, then plain "url" and "title" extras as written by createIntent. URLs from the
 * last two sources load only if they pass containsFincDomain; otherwise the activity finishes. The
 * is_history_aware extra decides whether the Up button closes the activity or is left to the base
 * class.
 */
package jp.co.lanvonor.fincapp.ui.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem

import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils

/**
 * Open the url using a WebView in app.
 */
@Suppress("DEPRECATION")
open class InternalWebViewActivity : FincWebViewBaseActivity() {

    /**
     * When false, Up finishes this activity instead of going to the base handler.
     */
    private var isHistoryAware = false

    /**
     * Holds the incoming link, if any, so startTracking can report it.
     */
    private var uri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parameters = Parameters.create(intent)
        isHistoryAware = parameters.isHistoryAware
        parameters.isFromDeepLink

        val webComponent = parameters.webComponent
        // The WebComponent path bypasses the domain check and its own auth flag is used as given.
        if (webComponent != null) {
            title = webComponent.getTitle(this)
            loadUrl(webComponent.url, webComponent.requiresAuth)
            return
        }

        val action = intent.action
        this.uri = intent.data
        val uri = uri

        // For a link, with_auth "true" in any case gives true, and a missing value gives false;
        // the extras path never requests auth.
        val (url, _title, isWithAuth) = if (TextUtils.equals(Intent.ACTION_VIEW, action) && uri != null) {
            val isWithAuth = FincUrlSchemeUtils.getQueryValue(uri.toString(), "with_auth")
            Triple(
                FincUrlSchemeUtils.getQueryValue(uri.toString(), "url"),
                FincUrlSchemeUtils.getQueryValue(uri.toString(), "title"),
                isWithAuth?.toBoolean() ?: false
            )
        } else {
            val url = intent.getStringExtra("url")
            Triple(url, intent.getStringExtra("title"), false)
        }

        if (!TextUtils.isEmpty(_title)) {
            title = _title
        }
        if (url != null && !TextUtils.isEmpty(url) && FincUrlSchemeUtils.containsFincDomain(url)) {
            // The raw value is checked for the domain first, then percent-decoded before loading.
            loadUrl(Uri.decode(url), isWithAuth)
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (!isHistoryAware && item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The given params are ignored; the stored link is reported, or an empty string when opened
     * from extras.
     */
    override fun startTracking(params: String) {
        super.startTracking(uri?.toString() ?: "")
    }

    private class Parameters private constructor(intent: Intent) {

        val isFromDeepLink = intent.data != null

        /**
         * The nullable cast makes a missing extra yield null, which sends onCreate to the URL
         * paths.
         */
        val webComponent = intent.getSerializableExtra("web_component") as WebComponent?

        val isHistoryAware = intent.getBooleanExtra("is_history_aware", true)

        companion object {
            fun create(intent: Intent): Parameters {
                return Parameters(intent)
            }
        }
    }

    companion object {

        /**
         * Sets is_history_aware to false, so Up closes this screen.
         */
        @JvmStatic
        fun createIntent(context: Context, url: String, title: String = ""): Intent {
            val intent = Intent(context, InternalWebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("is_history_aware", false)
            return intent
        }

        /**
         * The default of true leaves Up handling to the base class.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            webComponent: WebComponent,
            isHistoryAware: Boolean = true
        ): Intent {
            val intent = Intent(context, InternalWebViewActivity::class.java)
            intent.putExtra("web_component", webComponent)
            intent.putExtra("is_history_aware", isHistoryAware)
            return intent
        }
    }
}

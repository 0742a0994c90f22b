/*
 * Shows a landing page, whose URL comes from the launching intent, in a full-screen WebView with a
 * close button, but only for an authorized user; otherwise it opens the app's top screen.
 * createIntent puts the URL into the intent, and onCreate sets up the WebView and picks the
 * branch. The WebView client intercepts taps: command-scheme links are parsed by WebCommand.create
 * into billing, external-browser or no-op actions, links on the app's own scheme become native
 * screens, and other links load in place.
 */
package jp.co.lanvonor.fincapp.ui.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import co.jp.lanvonor.data.oauth.AuthDataStore
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.ActivityBundleCampaignWebViewBinding
import jp.co.lanvonor.fincapp.ui.apptop.AppTopActivity
import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import jp.co.lanvonor.fincapp.ui.billing.BillingActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.fincapp.R

class BundleCampaignWebViewActivity : AppCompatActivity() {

    /**
     * Set by injection in onCreate; reading it before then throws, because a lateinit property is
     * still unset.
     */
    @Inject
    internal lateinit var authDataStore: AuthDataStore

    /**
     * Read once, on first use in onCreate; a missing extra yields an empty string instead of null.
     */
    private val landingPageUrl: String by lazy {
        intent.getStringExtra(EXTRA_BUNDLE_CAMPAIGNS_LP_URL) ?: ""
    }

    private lateinit var binding : ActivityBundleCampaignWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that authDataStore is set before anything in
        // this method reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityBundleCampaignWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.webViewClient = createWebViewClient()
        // At 100 percent the page text keeps its own size, so the system font-scale setting does
        // not enlarge it.
        binding.webview.settings.textZoom = 100
        binding.closeButton.setOnClickListener {
            finish()
        }

        // The WebView is configured in both branches, but a page is loaded only when the user is
        // authorized.
        if (authDataStore.isAuthorized()) {
            loadUrl(landingPageUrl)
        } else {
            startActivity(AppTopActivity.createIntent(this))
        }
    }

    private fun loadUrl(url: String) {
        binding.webview.loadUrl(url)
    }

    private fun createWebViewClient(): FincWebViewClient =
        object : FincWebViewClient(this) {
            // A load failure only shows a short toast; the activity stays open.
            override fun onPageStartedFailed() {
                Toast.makeText(this@BundleCampaignWebViewActivity, R.string.error_load_message, Toast.LENGTH_SHORT).show()
            }

            // Command-scheme links are consumed here; finc:// links open their native screen;
            // anything else is left to the WebView.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                // A request without a URL is left to the WebView.
                val uri = request?.url ?: return false
                WebCommand.create(uri)?.also {
                    when (it) {
                        is WebCommand.Billing ->
                            startActivity(BillingActivity.createIntent(this@BundleCampaignWebViewActivity, it.productId))
                        is WebCommand.ExternalBrowser ->
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
                            } catch (e: ActivityNotFoundException) {
                                Unit
                            }
                        WebCommand.Undefined -> Unit
                    }
                    // Every command-scheme link, Undefined included, is consumed here, so the
                    // WebView never tries to load it.
                    return true
                }
                if (uri.scheme == "finc") {
                    // When no native intent matches, nothing starts, yet returning true still
                    // keeps the WebView from loading the link.
                    FincUrlSchemeUtils.getNativeNavigationIntent(this@BundleCampaignWebViewActivity, uri.toString())?.let { startActivity(it) }
                    return true
                }
                return false
            }
        }

    /**
     * Actions a page can request through command-scheme links; Undefined covers a command link
     * that matches no known route.
     */
    sealed class WebCommand {
        object Undefined : WebCommand()

        data class Billing(val productId: String) : WebCommand()

        data class ExternalBrowser(val url: String) : WebCommand()

        companion object {
            private const val SCHEME_COMMAND = "finc-web-command"

            /**
             * Uriを受け取り適切なWebCommandを生成して返す。
             *
             * @param uri Uri
             *
             * @return WebCommand。スキームが一致しない場合はnull
             */
            fun create(uri: Uri): WebCommand? {
                // null, not Undefined, tells the caller that the link is not a command at all.
                if (uri.scheme != SCHEME_COMMAND) {
                    return null
                }

                if (isSchemeCommand(uri, "$SCHEME_COMMAND://billing/payment")) {
                    return Billing(uri.getQueryParameter("product_id") ?: "")
                }

                if (isSchemeCommand(uri, "$SCHEME_COMMAND://external_browser")) {
                    return ExternalBrowser(uri.getQueryParameter("url") ?: "")
                }
                return Undefined
            }

            /**
             * Scheme, Hostが一致し、さらにpathが前方一致しているかを判定します。
             *
             * @param uri         uri
             * @param urlToCompare URLを示す文字列
             *
             * @return 一致しているコマンドの場合はtrue
             */
            protected fun isSchemeCommand(
                uri: Uri,
                urlToCompare: String
            ): Boolean {
                // The candidate string is parsed on each call. A match needs an equal scheme and
                // host, compared null-safely, and a link path that starts with the candidate's
                // path, so /payment/extra also matches; a null path on either side gives false.
                val uriToCompare = Uri.parse(urlToCompare)
                return (TextUtils.equals(uriToCompare.scheme, uri.scheme) && TextUtils.equals(uriToCompare.host, uri.host)
                        && uri.path != null && uriToCompare.path != null
                        && uri.path!!.startsWith(uriToCompare.path!!))
            }
        }
    }

    companion object {
        private const val EXTRA_BUNDLE_CAMPAIGNS_LP_URL = "BundleCampaignsLPUrl"

        fun createIntent(context: Context, url: String): Intent {
            return Intent(context, BundleCampaignWebViewActivity::class.java).apply {
                putExtra(EXTRA_BUNDLE_CAMPAIGNS_LP_URL, url)
            }
        }
    }
}

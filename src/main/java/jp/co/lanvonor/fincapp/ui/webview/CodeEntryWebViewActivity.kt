/*
 * Shows a fixed activation-code page in a WebView for an authorized user and sends the page
 * request with app-specific headers; an unauthorized user is sent to the app's top screen instead.
 * onCreate sets up the WebView and its client, then loadUrl builds the headers through
 * getCustomHeader and loads the fixed URL. The client sorts taps through this file's own
 * WebCommand: command-scheme links become billing, external-browser or no-op actions, links on the
 * app's own scheme open native screens, and all other links load in place.
 */
package jp.co.lanvonor.fincapp.ui.webview

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import co.jp.lanvonor.data.oauth.AuthDataStore
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.api.FincHeaderBuilder
import jp.co.lanvonor.fincapp.databinding.ActivityCodeEntryWebViewBinding
import jp.co.lanvonor.fincapp.ui.MainActivity
import jp.co.lanvonor.fincapp.ui.apptop.AppTopActivity
import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient
import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import jp.co.lanvonor.fincapp.ui.billing.BillingActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.fincapp.R

class CodeEntryWebViewActivity : AppCompatActivity() {

    @Inject
    internal lateinit var authDataStore: AuthDataStore

    private lateinit var binding : ActivityCodeEntryWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityCodeEntryWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webview.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // A wide viewport lets the page's viewport meta tag set the layout width, and overview
            // mode starts the page zoomed out to fit the screen width.
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        binding.webview.webViewClient = createWebViewClient()
        // Keeps page text at 100 percent, so the system font-scale setting does not enlarge it.
        binding.webview.settings.textZoom = 100
        binding.closeButton.setOnClickListener {
            // Starts the main screen; this activity itself is not finished here.
            startActivity(MainActivity.createIntent(this))
        }

        if (authDataStore.isAuthorized()) {
            // Only this branch loads anything; the fixed URL is defined in the companion.
            loadUrl(URL)
        } else {
            startActivity(AppTopActivity.createIntent(this))
        }
    }

    private fun loadUrl(url: String) {
        // A null authorization is passed on as given, and the header map is rebuilt on every call.
        val customHeader = getCustomHeader(null)
        // The headers go with this load request only; later pages the WebView navigates to do not
        // receive them from this call.
        binding.webview.loadUrl(url, customHeader)
    }

    private fun getCustomHeader(authorization: String?): MutableMap<String, String> {
        val headers = FincHeaderBuilder()
            .setAuthorization(authorization)
            .setOS("android")
            .setOSVersion(Build.VERSION.SDK_INT.toString())
            .setOSVersionRelease(Build.VERSION.RELEASE)
            .setAppVersion("10.8.0")
            .setClientType("finc_app")
            .build()

        // build() returns a mutable map, so the referer entry is added after building and replaces
        // any value stored under the same lowercase key.
        headers["referer"] = "onboarding"

        return headers
    }

    private fun createWebViewClient(): FincWebViewClient =
        object : FincWebViewClient(this) {
            override fun onPageStartedFailed() {
                Toast.makeText(this@CodeEntryWebViewActivity, R.string.error_load_message, Toast.LENGTH_SHORT).show()
            }

            // Command-scheme links are consumed here; finc:// links open their native screen;
            // anything else is left to the WebView.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                val uri = request?.url ?: return false
                // Each command-scheme link, Undefined included, is consumed so the WebView never
                // loads it; if no app can open an external-browser link, the failure is swallowed.
                WebCommand.create(uri)?.also {
                    when (it) {
                        is WebCommand.Billing ->
                            startActivity(BillingActivity.createIntent(this@CodeEntryWebViewActivity, it.productId))
                        is WebCommand.ExternalBrowser ->
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
                            } catch (e: ActivityNotFoundException) {
                                Unit
                            }
                        WebCommand.Undefined -> Unit
                    }
                    return true
                }
                if (uri.scheme == "finc") {
                    // When no native intent matches, nothing opens, but returning true still stops
                    // the WebView from loading the link.
                    FincUrlSchemeUtils.getNativeNavigationIntent(this@CodeEntryWebViewActivity, uri.toString())?.let { startActivity(it) }
                    return true
                }
                return false
            }
        }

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
                // null, not Undefined, tells the caller that the link is not a command.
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
                // A match needs an equal scheme and host, compared null-safely, and a link path
                // that starts with the candidate path, so /payment/x also counts as billing; a
                // null path on either side returns false.
                val uriToCompare = Uri.parse(urlToCompare)
                return (TextUtils.equals(uriToCompare.scheme, uri.scheme) && TextUtils.equals(uriToCompare.host, uri.host)
                        && uri.path != null && uriToCompare.path != null
                        && uri.path!!.startsWith(uriToCompare.path!!))
            }
        }
    }

    companion object {
        /**
         * The fixed page loaded after the authorization check; it is sent with the headers from
         * getCustomHeader.
         */
        private const val URL : String = "https://activation.example/service_info/activation_codes/new"
    }
}

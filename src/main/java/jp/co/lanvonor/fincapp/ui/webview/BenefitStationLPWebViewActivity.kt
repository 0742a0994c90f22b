/*
 * Full-screen WebView screen that loads a fixed page with an access token and client headers for
 * an authorized user, and otherwise sends the user to the app top screen. The token is fetched
 * asynchronously through the application repository, and that subscription lives in a
 * CompositeDisposable that is cleared in onDestroy. Navigation inside the page passes through
 * shouldOverrideUrlLoading. There, WebCommand turns command-scheme URIs into billing, help,
 * external-browser or close actions, and app-scheme links are handed to native screens.
 */
package jp.co.lanvonor.fincapp.ui.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import co.jp.lanvonor.data.oauth.AuthDataStore
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.api.FincHeaderBuilder
import jp.co.lanvonor.fincapp.databinding.ActivityCodeEntryWebViewBinding
import jp.co.lanvonor.fincapp.ui.MainActivity
import jp.co.lanvonor.fincapp.ui.apptop.AppTopActivity
import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient
import jp.co.fincapp.R
import android.webkit.WebResourceRequest
import android.webkit.WebView
import jp.co.lanvonor.fincapp.ui.billing.BillingActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.ui.dashboard.HelpActivity

class BenefitStationLPWebViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCodeEntryWebViewBinding
    @Inject
    internal lateinit var authDataStore: AuthDataStore
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so authDataStore is set before anything below reads
        // it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        this.binding = ActivityCodeEntryWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val settings = binding.webview.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true

        binding.webview.webViewClient = createWebViewClient()

        binding.webview.settings.textZoom = 100

        binding.closeButton.setOnClickListener {
            this@BenefitStationLPWebViewActivity.startActivity(
                MainActivity.createIntent(this@BenefitStationLPWebViewActivity)
                    .apply {
                        // Clearing the task leaves MainActivity as the only screen, so closing
                        // does not return here or to any screen under this one.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
            )
        }
        if (authDataStore.isAuthorized) {
            loadUrl("https://tegata.lanvonor.com/service_info/finc_plus/benefit_station")
        } else {
            // This activity is not finished here, so it stays under the app top screen.
            startActivity(AppTopActivity.createIntent(this))
        }
    }

    private fun loadUrl(url: String) {
        // The token is read on an IO thread and delivered on the main thread, where the WebView
        // must be touched.
        val currentSingle =
            FincApplication.getInstance().repository.accessToken
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            currentSingle.subscribe({ token ->
                binding.webview.loadUrl(url, getCustomHeader(token.rawValue))
            }, {
                // On any token error nothing is loaded, and the user only sees a short toast.
                Toast.makeText(this, R.string.error_load_message, Toast.LENGTH_SHORT).show()
            })
        )
    }

    private fun getCustomHeader(authorization: String): Map<String, String> {
        return FincHeaderBuilder()
            .setAuthorization(authorization)
            .setOS("android")
            .setOSVersion(Build.VERSION.SDK_INT.toString())
            .setOSVersionRelease(Build.VERSION.RELEASE)
            .setAppVersion("10.8.0")
            .setClientType("finc_app")
            .build()
    }

    private fun createWebViewClient(): FincWebViewClient =
        object : FincWebViewClient(this) {
            override fun onPageStartedFailed() {
                Toast.makeText(this@BenefitStationLPWebViewActivity, R.string.error_load_message, Toast.LENGTH_SHORT).show()
            }

            // Command-scheme links are consumed here; finc:// links open their native screen;
            // anything else is left to the WebView.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                // With no request there is nothing to route, so false lets the WebView load as
                // usual.
                val uri = request?.url ?: return false
                WebCommand.create(uri)?.also {
                    when (it) {
                        is WebCommand.Billing ->
                            startActivity(BillingActivity.createIntent(this@BenefitStationLPWebViewActivity, it.productId))
                        is WebCommand.ExternalBrowser ->
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
                            } catch (e: ActivityNotFoundException) {
                                // When no app can open the link, the tap is silently ignored.
                                Unit
                            }
                        is WebCommand.OpenPlusHelpLink ->
                            startActivity(HelpActivity.createIntent(this@BenefitStationLPWebViewActivity, it.articleId))
                        WebCommand.Close -> finish()
                        WebCommand.Undefined -> Unit
                    }
                    // Every command URI is consumed, even Undefined, so the WebView never tries to
                    // load the custom scheme itself.
                    return true
                }
                if (uri.scheme == "finc") {
                    // The link is consumed even when no native intent is found for it.
                    FincUrlSchemeUtils.getNativeNavigationIntent(this@BenefitStationLPWebViewActivity, uri.toString())?.let { startActivity(it) }
                    return true
                }
                return false
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the token request, so its callback cannot reach the binding after the
        // activity is gone.
        compositeDisposable.clear()
    }

    companion object {}

    sealed class WebCommand {
        object Undefined : WebCommand()
        object Close : WebCommand() // webviewを閉じる
        data class Billing(val productId: String) : WebCommand()
        data class OpenPlusHelpLink(val articleId: String): WebCommand()
        data class ExternalBrowser(val url: String) : WebCommand()

        companion object {
            fun create(uri: Uri): WebCommand? {
                if (uri.scheme != "finc-web-command") {
                    return null
                }
                return when {
                    uri.isSchemeCommand("finc-web-command://billing/payment") -> {
                        Billing(uri.getQueryParameter("product_id").orEmpty())
                    }
                    uri.isSchemeCommand("finc-web-command://external_browser") -> {
                        ExternalBrowser(uri.getQueryParameter("url").orEmpty())
                    }
                    uri.isSchemeCommand("finc-web-command://open_finc_plus_reboot_help") -> {
                        OpenPlusHelpLink("plus_faq")
                    }
                    uri.isSchemeCommand("finc-web-command://close") -> Close
                    else -> Undefined
                }
            }

            protected fun Uri.isSchemeCommand(command: String) = run {
                val commandUri = Uri.parse(command)
                TextUtils.equals(commandUri.scheme, scheme)
                        && TextUtils.equals(commandUri.host, host)
                        && path != null
                        && commandUri.path != null
                        && path!!.startsWith(commandUri.path!!)
            }
        }
    }
}

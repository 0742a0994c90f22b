/*
 * Shows an account registration web page in a WebView and loads each page with an access token and
 * client headers. onCreate reads patient_id from the launching intent's data URI and sets up the
 * WebView. If the user is authorized, it builds the page URL and passes it to loadUrl, which
 * fetches the token on an IO thread and then loads the page on the main thread. The custom client
 * intercepts navigation: finc-web-command URIs become WebCommand actions, finc URIs open native
 * screens, same-origin links go back through loadUrl so they keep the headers, and other links are
 * left to the WebView. All subscriptions share one CompositeDisposable, which is cleared in
 * onDestroy.
 */
package jp.co.lanvonor.fincapp.ui.webview

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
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
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.fincapp.R

class KeiseikaiConnectWebViewActivity : AppCompatActivity() {

    @Inject
    internal lateinit var authDataStore: AuthDataStore

    private lateinit var binding: ActivityCodeEntryWebViewBinding
    private val compositeDisposable = CompositeDisposable()

    companion object {
        private const val ACCOUNTS_NEW_URL = "https://app.example/web/clinic/accounts/new"
    }

    /**
     * Commands a page sends by navigating to a finc-web-command URI; the URI host selects the
     * command.
     */
    sealed class WebCommand {
        object Undefined : WebCommand()

        object Close : WebCommand()

        companion object {
            fun create(uri: Uri): WebCommand? {
                if (uri.scheme != "finc-web-command") return null
                return when (uri.host) {
                    "close" -> Close
                    else -> Undefined
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so authDataStore is set before it is read below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Null when the intent has no data URI or no patient_id parameter.
        val patientId = intent.data?.getQueryParameter("patient_id")

        binding = ActivityCodeEntryWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webview.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        binding.webview.webViewClient = createWebViewClient()
        binding.webview.settings.textZoom = 100
        binding.closeButton.setOnClickListener {
            val intent = MainActivity.createIntent(this)
            startActivity(intent)
        }
        // Unauthorized users are sent to the top screen, and no page is loaded.
        if (authDataStore.isAuthorized) {
            // webViewに渡すためのパラメータ群である。
            val url = Uri.parse(ACCOUNTS_NEW_URL).buildUpon().appendQueryParameter("patient_id", patientId).build().toString()
            loadUrl(url)
        } else {
            val intent = AppTopActivity.createIntent(this)
            startActivity(intent)
        }
    }

    private fun loadUrl(url: String) {
        // The token request is added to compositeDisposable so it is disposed in onDestroy, and a
        // late result never reaches a destroyed view.
        compositeDisposable.add(
            FincApplication.getInstance().repository.getAccessToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ token ->
                    binding.webview.loadUrl(url, getCustomHeader(token.rawValue))
                }, {
                    Toast.makeText(this, R.string.error_load_message, Toast.LENGTH_SHORT).show()
                })
        )
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun isAppOrigin(uri: Uri): Boolean {
        val base = Uri.parse(ACCOUNTS_NEW_URL)
        return uri.scheme == base.scheme && uri.host != null && uri.host.equals(base.host, ignoreCase = true)
    }

    private fun getCustomHeader(apiToken: String): Map<String, String> {
        return FincHeaderBuilder()
            .setAuthorization(apiToken)
            .setOS("android")
            .setOSVersion(Build.VERSION.SDK_INT.toString())
            .setOSVersionRelease(Build.VERSION.RELEASE)
            .setAppVersion("10.8.0")
            .setClientType("finc_app")
            .build()
    }

    private fun createWebViewClient() = object : FincWebViewClient(this) {
        override fun onPageStartedFailed() {
            Toast.makeText(this@KeiseikaiConnectWebViewActivity, R.string.error_load_message, Toast.LENGTH_SHORT).show()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest?
        ): Boolean {
            // A null request leaves loading to the WebView.
            val uri = request?.url ?: return false
            WebCommand.create(uri)?.also {
                handleWebCommand(it)

                return true
            }
            if (uri.scheme == "finc") {
                val intent = FincUrlSchemeUtils.getNativeNavigationIntent(this@KeiseikaiConnectWebViewActivity, uri.toString())
                this@KeiseikaiConnectWebViewActivity.startActivity(intent)
                return true
            }
            // Links to other origins load normally, without the custom headers.
            if (!isAppOrigin(uri)) {
                return false
            }
            // Same-origin links are reloaded through loadUrl so each one gets a fresh token and
            // the headers. Returning true stops the WebView from also loading the link without
            // them.
            loadUrl(uri.toString())

            return true
        }

        private fun handleWebCommand(webCommand: WebCommand) = when (webCommand) {
            WebCommand.Close -> finish()
            WebCommand.Undefined -> {
            }
        }
    }
}

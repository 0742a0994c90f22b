/*
 * Runs an OAuth authorization page in a WebView and hands the redirect to a client app. `fetch`
 * makes the view model emit either a web request (URL, headers, client scheme), which is loaded
 * into a freshly cleared WebView, or a ready redirect URL that is opened directly. While pages
 * load, the custom client intercepts client-scheme navigations and passes them to
 * `requestRedirect`. The result comes back through the same `viewData` observer as
 * `RedirectUrlViewData`. Errors close the activity.
 */
package jp.co.lanvonor.fincapp.ui.oauth

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.oauth.OAuthAuthorizationRedirectInfo
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient
import jp.co.lanvonor.fincapp.ui.oauth.OAuthAuthenticationViewModel.OAuthAuthenticationViewData.RedirectUrlViewData
import jp.co.lanvonor.fincapp.ui.oauth.OAuthAuthenticationViewModel.OAuthAuthenticationViewData.WebRequestViewViewData
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.fincapp.R
import timber.log.Timber

class OAuthAuthenticationActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * First accessed after `super.onCreate`, where Dagger injection has filled `viewModelFactory`.
     */
    private val viewModel by viewModels<OAuthAuthenticationViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_o_auth_authentication)

        val webView: WebView = findViewById(R.id.web)
        webView.run {
            // Clearing the cache and all cookies makes each authorization start without an earlier
            // web session; the cookie removal runs asynchronously since no callback is given.
            clearCache(true)
            webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true
            CookieManager.getInstance().removeAllCookies(null)
        }

        viewModel.viewData.observe(this) { viewData ->
            if (viewData is WebRequestViewViewData) {
                // The client is set before `loadUrl` so the very first navigation is already
                // intercepted.
                webView.webViewClient = createWebViewClient(viewData.redirectUrl)
                webView.loadUrl(viewData.url, viewData.header)
            } else if (viewData is RedirectUrlViewData) {
                moveClientApp(viewData.redirectUrl)
            }
        }
        // Any error is only logged and the activity closes; there is no retry path here.
        viewModel.error.observe(this) {
            Timber.e(it)
            finish()
        }

        viewModel.fetch()
    }

    /**
     * `super` is not called, so the user can leave only through a redirect or an error.
     */
    override fun onBackPressed() {
        // do nothing
    }

    /**
     * `clientScheme` is compared for equality with parsed URL schemes, so it has to hold just a
     * scheme.
     */
    private fun createWebViewClient(clientScheme: String): FincWebViewClient =
        object : FincWebViewClient(this) {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return when {
                    FincUrlSchemeUtils.isWebCommandScheme(Uri.parse(request?.url.toString()).scheme) -> {
                        val redirectUrl =
                            Uri.parse(request?.url.toString()).getQueryParameter("redirect_url")
                        if (redirectUrl != null && Uri.parse(redirectUrl).scheme == clientScheme) {
                            moveClientApp(redirectUrl)
                        } else {
                            Timber.w("Ignoring redirect_url outside client scheme: %s", redirectUrl)
                        }
                        true
                    }
                    Uri.parse(request?.url.toString()).scheme == clientScheme -> {
                        // A navigation straight to the client scheme is not opened here; the view
                        // model turns it into `RedirectUrlViewData`, which the observer then
                        // opens.
                        viewModel.requestRedirect(
                            OAuthAuthorizationRedirectInfo(
                                request!!.url.toString()
                            )
                        )
                        true
                    }
                    else -> {
                        // All other URLs fall through to the shared `FincWebViewClient` handling.
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }

            override fun onPageStartedFailed() {
                // NOP
            }
        }

    /**
     * `finish` runs in both outcomes, so a missing handler still closes the activity after
     * logging.
     */
    private fun moveClientApp(redirectUrl: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        redirectUrl
                    )
                )
            )
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
        finish()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, OAuthAuthenticationActivity::class.java)
    }
}

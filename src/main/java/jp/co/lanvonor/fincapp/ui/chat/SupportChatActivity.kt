/*
 * Shows the support chat web page in a WebView, sending the user's access token in the request
 * headers, and relaunches the app instead when the user is not authorized. onCreate wires up the
 * pull-to-refresh layout and a scroll listener, then loadUrl sets up the WebView clients and loads
 * the page once the token has been fetched off the main thread. The WebViewClient sends certain
 * URLs to native screens, keeps the refresh indicator in step with page loading, and lets other
 * URLs load normally. The WebChromeClient turns JavaScript alert and confirm calls into native
 * dialogs. A flag records whether a cooperation app has been started.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewTreeObserver
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.jp.lanvonor.data.oauth.AccessTokenRepository
import co.jp.lanvonor.data.oauth.AuthDataStore

import dagger.android.AndroidInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import jp.co.lanvonor.fincapp.api.FincHeaderBuilder
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient
import jp.co.lanvonor.fincapp.ui.webview.PremiumBillingWebViewActivity
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface
import jp.co.lanvonor.fincapp.utils.FincDebugUtils
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.ext.relaunchApp
import jp.co.fincapp.R

import timber.log.Timber

class SupportChatActivity : AppCompatActivity(), CooperationAppStartInterface, SwipeRefreshLayout.OnRefreshListener,
    ViewTreeObserver.OnScrollChangedListener {

    companion object

    @Inject
    internal lateinit var authDataStore: AuthDataStore

    @Inject
    lateinit var accessTokenRepository: AccessTokenRepository

    lateinit var webView: WebView
    private val compositeSubscription = CompositeDisposable()
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Set by onCooperationAppStarted, cleared by onCooperationAppCompleted and read through
     * isCooperationAppStarted(); nothing else in this class reads it.
     */
    private var isCooperationAppStarted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview)
        webView = findViewById(R.id.webview)
        swipeRefreshLayout = findViewById(
            R.id.swipe_refresh_layout
        )
        // The indicator starts off; onPageStarted turns it on once a load actually begins.
        swipeRefreshLayout.isRefreshing = false
        swipeRefreshLayout.setOnRefreshListener(this)
        // Each scroll calls onScrollChanged, which allows pull-to-refresh only while the page is
        // at its top.
        webView.viewTreeObserver.addOnScrollChangedListener(this)
        swipeRefreshLayout.setColorSchemeResources(
            R.color.timeline_green,
            R.color.timeline_red,
            R.color.timeline_blue,
            R.color.timeline_yellow
        )
        // When the user is not authorized, loadUrl never runs, so no request is made and the
        // WebView gets no clients.
        if (authDataStore.isAuthorized) loadUrl() else relaunchApp()
    }

    private fun loadUrl() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        FincDebugUtils.setWebContentsDebugging()
        // Both clients are installed before any load, so the first page's events and redirects
        // already pass through them.
        webView.webViewClient = createWebViewClient()
        webView.webChromeClient = createWebChromeClient()
        val url = "https://app.example/service_info/finc_plus/support_chat"
        // The token is read on the io scheduler and the page is loaded on the main thread. The
        // subscription is held so onDestroy can dispose it, and a late result then cannot reach a
        // destroyed WebView.
        compositeSubscription.add(
            accessTokenRepository.accessToken
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (accessToken) -> webView.loadUrl(url, getCustomHeader(accessToken)) },
                    {
                        Timber.e(it)
                        // If the token cannot be read, the same page still loads, but
                        // getCustomHeader's null default leaves out the authorization.
                        webView.loadUrl(url, getCustomHeader())
                    })
        )
    }

    private fun createWebViewClient(): FincWebViewClient =
        object : FincWebViewClient(this) {
            // Shows an error toast and clears the indicator that onPageStarted turned on.
            override fun onPageStartedFailed() {
                Toast.makeText(
                    applicationContext,
                    R.string.error_load_message,
                    Toast.LENGTH_SHORT
                ).show()
                swipeRefreshLayout.isRefreshing = false
            }

            // There are three cases. A landing-page URL opens the billing screen with a fixed
            // landing page. A navigation-scheme URL becomes a native intent. Any other URL goes to
            // the base client.
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                if (url.contains("service_info/finc_plus/landing_pages")) {
                    startActivity(
                        PremiumBillingWebViewActivity.createIntent(
                            this@SupportChatActivity,
                            WebComponent(
                                "https://app.example/service_info/finc_plus/landing_pages",
                                titleRes = R.string.plus_reboot_title
                            )
                        )
                    )
                    // Finishing removes the chat from the back stack, so returning from the
                    // billing screen does not come back here.
                    finish()
                    return true
                } else if (FincUrlSchemeUtils.isNavigationSchemeUrl(url)) {
                    // A null intent returns false, and the WebView then loads the URL itself.
                    val intent: Intent =
                        FincUrlSchemeUtils.getNativeNavigationIntent(
                            this@SupportChatActivity,
                            url,
                            DeepLinkFrom.WEB
                        )
                            ?: return false

                    try {
                        startActivity(intent)
                        // Only chat deep links close this screen; other native screens open on top
                        // of it.
                        if (url.contains("finc://chats")) finish()
                        return true
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e)
                    }
                    // This is reached only when no activity handles the intent, so the WebView
                    // handles the URL.
                    return false
                }
                return super.shouldOverrideUrlLoading(webView, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                swipeRefreshLayout.isRefreshing = true
            }

            override fun onPageFinished(webView: WebView, url: String) {
                swipeRefreshLayout.isRefreshing = false
                super.onPageFinished(webView, url)
            }
        }

    private fun createWebChromeClient(): WebChromeClient =
        object : WebChromeClient() {
            // Returning true means the app shows the dialog itself; showAlertDialog then ends the
            // JsResult.
            override fun onJsAlert(
                webView: WebView, url: String, message: String, result: JsResult
            ): Boolean {
                showAlertDialog(message, result, false)
                return true
            }

            override fun onJsConfirm(
                webView: WebView, url: String, message: String, result: JsResult
            ): Boolean {
                showAlertDialog(message, result, true)
                return true
            }
        }

    /**
     * OK calls confirm. Back or a tap outside triggers the cancel listener, which calls cancel.
     * Confirm dialogs also get a Cancel button that cancels, so every way out ends the pending
     * JavaScript call.
     */
    private fun showAlertDialog(message: String, result: JsResult, hasTwoButtons: Boolean) {
        val builder = AlertDialog.Builder(this)
            .setTitle(null)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
            .setOnCancelListener { result.cancel() }

        if (hasTwoButtons) builder.setNegativeButton(android.R.string.cancel) { _, _ -> result.cancel() }

        builder.create().show()
    }

    /**
     * Builds the request headers: OS name, SDK level, release string, app version and client type,
     * plus the authorization only when it is non-null.
     */
    @Suppress("SameParameterValue")
    private fun getCustomHeader(authorization: String? = null): Map<String, String> =
        FincHeaderBuilder()
            .setAuthorization(authorization)
            .setOS("android")
            .setOSVersion(Build.VERSION.SDK_INT.toString())
            .setOSVersionRelease(Build.VERSION.RELEASE)
            .setAppVersion("10.8.0")
            .setClientType("finc_app")
            .build()

    /**
     * Back first steps through the WebView history; only on the first page does the activity
     * handle back and close.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The disposal runs first so the token callback cannot load into the WebView; clearCache(true)
     * also removes the disk cache.
     */
    override fun onDestroy() {
        compositeSubscription.dispose()
        webView.clearCache(true)
        super.onDestroy()
    }

    override fun onScrollChanged() {
        // At scrollY 0 pull-to-refresh is on; at scrollY 120 it is off, so dragging down scrolls
        // the page instead of reloading it.
        swipeRefreshLayout.isEnabled = webView.scrollY == 0
    }

    override fun onRefresh() {
        // Reloading fires onPageStarted and onPageFinished again, which show and then hide the
        // indicator.
        webView.reload()
    }

    override fun isCooperationAppStarted(): Boolean = isCooperationAppStarted

    override fun onCooperationAppCompleted() {
        isCooperationAppStarted = false
    }

    override fun onCooperationAppStarted() {
        isCooperationAppStarted = true
    }
}

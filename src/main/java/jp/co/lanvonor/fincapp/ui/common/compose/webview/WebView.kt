/*
 * Hosts an android.webkit.WebView inside a SwipeRefreshLayout for Compose, loading setting.url
 * with setting.httpHeaders. The view is built once in the AndroidView factory and kept in the
 * webView state. The reload and JavaScript flows, the back handler and the refresh listener all
 * reach the view through that state, so before the factory runs their calls do nothing. The
 * WebViewClient sets isLoading and the layout's refresh spinner on page start, finish and errors,
 * and isLoading controls whether InProgressView is shown.
 */
package jp.co.lanvonor.fincapp.ui.common.compose.webview

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import jp.co.lanvonor.fincapp.ui.common.compose.uistate.InProgressView

import jp.co.lanvonor.fincapp.utils.FincNetworkUtils
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.fincapp.R

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun WebView(
    modifier: Modifier = Modifier,
    setting: WebViewSetting,
    onBackKey: (() -> Unit)?,
    shouldOverrideUrlLoading: (url: Uri) -> Boolean,
    onReloadTrigger: SharedFlow<Unit>?,
    onExecuteJSTrigger: SharedFlow<String>?,
) {
    // Set true in onPageStarted and false in onPageFinished or either error callback; while true
    // the InProgressView at the end is emitted.
    var isLoading by remember { mutableStateOf(false) }
    var webView by remember {
        mutableStateOf<android.webkit.WebView?>(null)
    }

    // Keyed on a constant, so each collector starts once and lives as long as this composable, and
    // collectLatest drops an unfinished handler when a new value arrives. A reload loads the
    // initial setting.url with its headers, not the page currently shown.
    LaunchedEffect(true) {
        onReloadTrigger?.collectLatest {
            webView?.loadUrl(setting.url.toString(), setting.httpHeaders)
        }
    }
    LaunchedEffect(true) {
        // Passing a null callback discards the script's result.
        onExecuteJSTrigger?.collectLatest {
            webView?.evaluateJavascript(it, null)
        }
    }


    // This composable must sit under an Activity context, since any other context makes the cast
    // throw.
    val activity: Activity = LocalContext.current as Activity
    // Active only when needsGoBack is true. A supplied onBackKey takes precedence. Otherwise the
    // WebView history is walked back, and the activity is finished once there is no history left.
    // With no onBackKey and no webView yet, back does nothing.
    BackHandler(setting.needsGoBack) {
        onBackKey?.let { it() }
            ?: webView?.let {
                if (it.canGoBack()) {
                    it.goBack()
                } else {
                    activity.finish()
                }
            }
    }

    AndroidView(
        factory = { context ->
            SwipeRefreshLayout(context).apply {
                // Read once in the factory, so later changes to setting do not reach an existing
                // view.
                isEnabled = setting.needsSwipeRefresh

                android.webkit.WebView(context).apply {
                    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                    this.settings.javaScriptEnabled = true
                    this.settings.domStorageEnabled = true
                    this.settings.mediaPlaybackRequiresUserGesture = false
                    webViewClient = object : WebViewClient() {
                        override fun onPageStarted(
                            view: android.webkit.WebView?,
                            url: String?,
                            favicon: Bitmap?
                        ) {
                            super.onPageStarted(view, url, favicon)
                            isLoading = true
                            // オフライン、またはサポートしていないスキームであればToastを表示してWebViewの読み込みを中止する
                            url?.let { url ->
                                FincUrlSchemeUtils.getScheme(url)?.let {
                                    // Runs only when getScheme finds a scheme, so a URL for which
                                    // it returns null loads without this check.
                                    if (!FincNetworkUtils.isOnline(context) || !FincUrlSchemeUtils.isAcceptableScheme(
                                            it
                                        )
                                    ) {
                                        view?.stopLoading()
                                        Toast.makeText(
                                            context,
                                            R.string.error_load_message,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }

                        // hrefでのwebviewのリンク遷移をオーバライドする
                        override fun shouldOverrideUrlLoading(
                            view: android.webkit.WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            // trueでwebviewのアプリ内ブラウザ遷移をしない
                            return request?.let {
                                // This one-argument call resolves to the composable's
                                // shouldOverrideUrlLoading parameter, not to this override. Its
                                // true result keeps the WebView from navigating, and a null
                                // request yields false.
                                shouldOverrideUrlLoading(it.url)
                            } ?: false
                        }

                        override fun onPageFinished(
                            view: android.webkit.WebView?,
                            url: String?
                        ) {
                            super.onPageFinished(view, url)
                            isLoading = false
                            // isRefreshing belongs to the enclosing SwipeRefreshLayout, because
                            // WebView has no such property, so this ends the pull-to-refresh
                            // spinner.
                            isRefreshing = false
                        }

                        override fun onReceivedError(
                            view: android.webkit.WebView?,
                            request: WebResourceRequest?,
                            error: WebResourceError?
                        ) {
                            super.onReceivedError(view, request, error)
                            isLoading = false
                            isRefreshing = false
                        }

                        override fun onReceivedHttpError(
                            view: android.webkit.WebView?,
                            request: WebResourceRequest?,
                            errorResponse: WebResourceResponse?
                        ) {
                            super.onReceivedHttpError(view, request, errorResponse)
                            isLoading = false
                            isRefreshing = false
                        }
                    }

                    // The initial load starts inside the factory, before the view is attached.
                    loadUrl(setting.url.toString(), setting.httpHeaders)

                    // Assigned before the let below, which adds the view to the layout by reading
                    // this state.
                    webView = this
                }.let { addView(webView) }

                setOnRefreshListener {
                    // Reloads the current page, unlike the reload trigger, which reloads
                    // setting.url.
                    webView?.reload()
                }
            }
        },
        modifier = modifier.fillMaxSize()
    )

    if (isLoading) {
        // Emitted after the AndroidView and only while a page is loading.
        InProgressView(modifier = Modifier.background(Color.Transparent))
    }
}

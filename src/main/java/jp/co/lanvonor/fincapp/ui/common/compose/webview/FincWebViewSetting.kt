/*
 * Holds FincWebView's options: auth, link handling, start URL, refresh, back navigation and extra
 * headers.
 */
package jp.co.lanvonor.fincapp.ui.common.compose.webview

import android.net.Uri

data class FincWebViewSetting(
    val needsAuth: Boolean = true,
    val isOpenNextPageInNewActivity: Boolean = false,
    val url: Uri,
    val needsSwipeRefresh: Boolean = true,
    val needsGoBack: Boolean = true,
    val httpHeaders: Map<String, String> = emptyMap(),
)

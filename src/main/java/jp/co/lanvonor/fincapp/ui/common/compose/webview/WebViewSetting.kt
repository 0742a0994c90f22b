/*
 * Options that WebView reads once: the start URL, the headers sent on setting.url loads, and
 * switches for swipe refresh and back handling.
 */
package jp.co.lanvonor.fincapp.ui.common.compose.webview

import android.net.Uri

data class WebViewSetting(
    val url: Uri,
    // スワイプでのリロードを可能にするか
    val needsSwipeRefresh: Boolean,
    // 戻るボタンで前画面(WebBrowserのbackStack)に戻れるようにするかどうか
    val needsGoBack: Boolean,
    // apiリクエスト時に必要なhttpヘッダー
    val httpHeaders: Map<String, String>
)

/*
 * Chat conversation row that shows an HTML message in a WebView. The content view is inflated once
 * per holder. bind first hands it to the shared conversation binding, then sizes and loads the
 * WebView.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import jp.co.fincapp.R

class HTMLMessageViewHolder(
    group: ViewGroup?,
    iconClickListener: (Int) -> Unit,
) : ChatConversationViewHolder(group, iconClickListener) {

    companion object {
        fun create(group: ViewGroup?, iconClickListener: (Int) -> Unit): HTMLMessageViewHolder {
            return HTMLMessageViewHolder(group, iconClickListener)
        }
    }

    /**
     * Inflated against group for its layout params but not attached here; bind passes it to
     * bindConversationView.
     */
    private val contentView = LayoutInflater.from(group?.context)
        .inflate(R.layout.view_message_content_html, group, false)

    private val webView: WebView
        get() = contentView.findViewById(R.id.webview)

    fun bind(messageViewData: FiChatContentViewData.HTMLMessageViewData) {
        bindConversationView(messageViewData, contentView)
        // Sets the width to the base class's maxChatItemWidth, truncated to an int, so 320.7
        // becomes 320.
        webView.layoutParams.width = maxChatItemWidth.toInt()
        webView.isVerticalScrollBarEnabled = false
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Takes the HTML as a string with no base URL, in UTF-8, in the same way as the vertical
        // HTML content holder.
        webView.loadDataWithBaseURL(
            null,
            messageViewData.html,
            "text/html; charset=utf-8",
            "utf-8",
            null
        )
    }

}

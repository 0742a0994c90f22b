/*
 * Renders a vertical component's HTML content in a WebView. The view is inflated from its own
 * layout without a parent.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import com.lanvonor.domain.fichat.VerticalComponent
import jp.co.fincapp.R

class HTMLContentViewHolder(override val itemView: View) : VerticalContentViewHolder {

    companion object {
        fun create(inflater: LayoutInflater): HTMLContentViewHolder {
            return HTMLContentViewHolder(
                inflater.inflate(R.layout.view_vertical_component_content_html, null, false)
            )
        }
    }

    private val webView: WebView
        get() = itemView.findViewById(R.id.webview)

    fun bind(content: VerticalComponent.Content.HTMLContent) {
        // Scroll bars are turned off and the WebView is given a hardware layer on every bind,
        // before any content loads.
        webView.isVerticalScrollBarEnabled = false
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Loads the HTML from an in-memory string with no base URL and no history URL, and
        // declares UTF-8 as both the MIME charset and the encoding.
        webView.loadDataWithBaseURL(
            null,
            content.html,
            "text/html; charset=utf-8",
            "utf-8",
            null
        )
    }

}

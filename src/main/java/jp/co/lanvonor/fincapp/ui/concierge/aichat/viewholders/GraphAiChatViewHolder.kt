/*
 * Sets up a web view inside a chat item to show a graph. Binding sizes the view, turns on
 * JavaScript, hides scroll bars, swallows all touches and renders in software, and installs a
 * client that shows a short load-error toast when a page fails to start.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Toast

import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatViewHolder
import jp.co.fincapp.R

class GraphAiChatViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup) : AiChatViewHolder(inflater, viewType, parent) {
    /**
     * Looked up from itemView on every access; null if the layout has no such view, in which case
     * bind does nothing.
     */
    private val webView: WebView? get() {
        return itemView.findViewById(R.id.ai_web_view)
    }

    fun bind(){
        webView?.let {
            val context = it.context
            it.layoutParams = layoutParams(context, 250, 165)
            it.settings.javaScriptEnabled = true
            it.isHorizontalScrollBarEnabled = false
            it.isVerticalScrollBarEnabled = false
            it.setOnTouchListener{ _, _ -> true }
            it.setLayerType(View.LAYER_TYPE_SOFTWARE, Paint()) // hardware acceleration を無効にする
            it.webViewClient = GraphWebViewClient()
        }
    }

    private inner class GraphWebViewClient : FincWebViewClient(itemView.context) {
        override fun onPageStartedFailed() {
            Toast.makeText(itemView.context, R.string.error_load_message, Toast.LENGTH_SHORT).show()
        }
    }
}

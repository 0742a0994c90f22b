package jp.co.lanvonor.fincapp.ui.concierge

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanvonor.domain.common.model.FincAiChatRefreshType

import jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity

/**
 * Opens a link from the concierge chat in the app's web view, under the link's title. With the
 * TASKS refresh type the page reloads when a screen opened from it closes; with NONE it stays.
 */
class ChatWebViewActivity : FincWebViewBaseActivity() {

    private var refreshType = FincAiChatRefreshType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_URL)
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        intent.getStringExtra(EXTRA_TITLE)?.takeIf { it.isNotEmpty() }?.let { title = it }
        refreshType = intent.getSerializableExtra(EXTRA_REFRESH_TYPE) as? FincAiChatRefreshType
            ?: FincAiChatRefreshType.NONE
    }

    override fun shouldReloadAfterNavigationFinished(): Boolean = refreshType == FincAiChatRefreshType.TASKS

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_REFRESH_TYPE = "refresh_type"

        @JvmStatic
        fun createIntent(context: Context, url: String, title: String?, refreshType: FincAiChatRefreshType): Intent =
            Intent(context, ChatWebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_REFRESH_TYPE, refreshType)
    }
}

/*
 * Turns the QR text passed in the intent into a web-driven import flow. A WebView fills the
 * screen, and any URL the view model claims is handed to handleWebCommand instead of being loaded.
 * The view model answers through an observed action stream, which this activity turns into one of
 * several outcomes: a page load with optional headers, the external browser, the community join
 * screen, an error dialog, or an overwrite confirmation whose OK calls putHealthExamData. The view
 * model is built on first use from the injected factory and the intent text, so the factory must
 * be set before onCreate registers the observer.
 */
package jp.co.lanvonor.fincapp.ui.nec

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.grouper.Signature
import javax.inject.Inject
import jp.co.lanvonor.fincapp.ui.group.GroupJoinActivity
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerActivity

/**
 * QRコードで読んだ健診データを取り込む画面。注意事項・結果のページをWebViewで表示し、
 * ページのコマンド（登録・コミュニティ参加・外部ブラウザ）をViewModelに渡す。
 */
class NecHealthExamDataActivity : FincTrackedDaggerActivity() {
    @Inject
    lateinit var viewModelFactory: NecHealthExamDataViewModel.Factory

    /**
     * A missing extra becomes an empty string, which goes to the view model unchanged; lazy delays
     * reading the intent until the view model is first built.
     */
    private val healthExamData: String by lazy {
        intent.getStringExtra(EXTRA_HEALTH_EXAM_DATA) ?: ""
    }

    private val viewModel: NecHealthExamDataViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The requested class is ignored; the cast holds only because viewModels asks for
                // NecHealthExamDataViewModel.
                return viewModelFactory.create(healthExamData) as T
            }
        }
    }

    /**
     * Set in onCreate and read by the observer and onBackPressed, so neither may run before
     * onCreate.
     */
    private lateinit var webView: WebView

    override fun getTrackingName() = "NEC_HEALTH_EXAM_DATA"

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Web commands are handled here and never loaded in the WebView.
                    if (viewModel.shouldOverrideUrlLoading(request)) {
                        viewModel.handleWebCommand(request.url.toString())
                        // Returning true keeps the WebView from loading the command URL itself,
                        // while returning false lets it load the page normally.
                        return true
                    }
                    return false
                }
            }
        }
        setContentView(webView)

        // Registered after webView is assigned because LoadUrl uses it; a null header becomes an
        // empty map.
        viewModel.getNecHealthExamDataAction().observe(this, Observer { action ->
            when (action) {
                is NecHealthExamDataAction.LoadUrl -> webView.loadUrl(action.url, action.header ?: emptyMap())
                is NecHealthExamDataAction.OpenExternalBrowser ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
                is NecHealthExamDataAction.JoinCommunity ->
                    startActivity(GroupJoinActivity.createIntent(this, Signature(action.signature)))
                is NecHealthExamDataAction.ShowErrorDialog ->
                    AlertDialog.Builder(this)
                        .setMessage(action.message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                is NecHealthExamDataAction.ShowOverwriteConfirmDialog ->
                    AlertDialog.Builder(this)
                        .setMessage(action.message)
                        .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.putHealthExamData() }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back walks the page history first and leaves the screen only from the first page.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val EXTRA_HEALTH_EXAM_DATA = "health_exam_data"

        /**
         * [healthExamData] is the text read from the QR code (it starts with the LSPFKEN prefix).
         */
        fun createIntent(context: Context, healthExamData: String): Intent =
            Intent(context, NecHealthExamDataActivity::class.java)
                .putExtra(EXTRA_HEALTH_EXAM_DATA, healthExamData)
    }
}

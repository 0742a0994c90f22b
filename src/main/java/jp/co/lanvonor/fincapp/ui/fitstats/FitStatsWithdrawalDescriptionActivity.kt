/*
 * Shows a web page explaining withdrawal, with a native button that opens `FitStatsActivity`.
 * `onCreate` configures the WebView before loading the page, and load failures are reported with a
 * toast. Both the toolbar up button and the hardware back key step back through the WebView's
 * history first. Once there is no page to go back to, the up button finishes the activity and the
 * back key falls through to the default handling.
 */
package jp.co.lanvonor.fincapp.ui.fitstats

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.widget.Toast
import jp.co.lanvonor.fincapp.databinding.ActivityFitStatsWithdrawalDescriptionBinding
import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient
import jp.co.lanvonor.fincapp.utils.FincDebugUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerActivity
import jp.co.fincapp.R

class FitStatsWithdrawalDescriptionActivity : FincTrackedDaggerActivity() {

    private lateinit var binding: ActivityFitStatsWithdrawalDescriptionBinding

    /**
     * Screen name reported by the tracked base activity.
     */
    override fun getTrackingName(): String = "fit_stats_withdrawal_description"

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, FitStatsWithdrawalDescriptionActivity::class.java)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFitStatsWithdrawalDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.run {
            setTitle(R.string.fit_stats_withdrawal_description_title)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        }
        // The page is given JavaScript and DOM storage; the lint warning for enabling JavaScript
        // is suppressed on `onCreate`.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        FincDebugUtils.setWebContentsDebugging()
        binding.webview.webViewClient = createWebViewClient()
        // Fixes web text scaling at 100 percent.
        binding.webview.settings.textZoom = 100
        // Opens FitStats on top of this screen, so this screen stays on the back stack.
        binding.fitStatsButton.setOnClickListener {
            startActivity(FitStatsActivity.createIntent(this))
        }
        // Loaded last so the first page load already uses the settings and client configured
        // above.
        loadFitStatsWithdrawalDescription()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // 戻るボタンの処理
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webview.canGoBack()) {
            binding.webview.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun createWebViewClient(): FincWebViewClient {
        return object : FincWebViewClient(this) {
            /**
             * Called by `FincWebViewClient` when a page fails to load; the user sees a short error
             * toast and stays on this screen.
             */
            override fun onPageStartedFailed() {
                Toast.makeText(
                    this@FitStatsWithdrawalDescriptionActivity,
                    R.string.error_load_message, Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }

    private fun loadFitStatsWithdrawalDescription() {
        binding.webview.loadUrl("https://service.example/withdrawal_description.html")
    }
}

/*
 * Shows a landing page in a WebView and turns links with the finc-web-command scheme into app
 * actions. onCreate sets up the WebView, installs a client and then loads the page. The client's
 * shouldOverrideUrlLoading parses each URL with WebCommand.create and either handles it as a
 * command or lets the WebView load it. The Back key walks the WebView history before it leaves the
 * activity.
 */
package jp.co.lanvonor.fincapp.ui.fitstats

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.compose.runtime.internal.StabilityInferred

import jp.co.lanvonor.fincapp.databinding.ActivityFitStatsLpBinding
import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient
import jp.co.lanvonor.fincapp.utils.FincDebugUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerActivity
import jp.co.fincapp.R

@StabilityInferred(parameters = 0)
class FitStatsLpActivity : FincTrackedDaggerActivity() {

    /**
     * Set in onCreate before anything else runs; onKeyDown and the web client both read it, so it
     * must be initialized first.
     */
    private lateinit var binding: ActivityFitStatsLpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFitStatsLpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        // Ignores the cache and fetches from the network on every load.
        binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        FincDebugUtils.setWebContentsDebugging()
        // Installed before loadFitStatsLP so that links on the very first page are already
        // intercepted.
        binding.webview.webViewClient = createWebViewClient()

        // A fixed 100% text zoom keeps the page text from scaling with the system font size.
        binding.webview.settings.textZoom = 100
        loadFitStatsLP()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back steps through the page history; the activity's default Back handling runs only once
        // no history is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webview.canGoBack()) {
            binding.webview.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun createWebViewClient(): FincWebViewClient {
        return object : FincWebViewClient(this) {
            override fun onPageStartedFailed() {
                Toast.makeText(
                    this@FitStatsLpActivity,
                    R.string.error_load_message,
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request is not treated as a command, and the WebView loads it normally.
                val url = request?.url ?: return false
                val command = WebCommand.create(url)
                // Returning true consumes the navigation, so the WebView never tries to load a
                // finc-web-command URL; false lets an ordinary URL load.
                return if (command != null) {
                    handleWebCommand(command)
                    true
                } else {
                    false
                }
            }

            private fun handleWebCommand(command: WebCommand) {
                when (command) {
                    WebCommand.Close -> finish()
                    is WebCommand.OpenExternalBrowserWithoutAuth -> {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(command.uri)))
                    }
                    // Both FitStats commands start FitStatsActivity and then finish this one, so
                    // Back does not return to the landing page; this one passes no destination.
                    WebCommand.OpenFitStats -> {
                        startActivity(FitStatsActivity.createIntent(this@FitStatsLpActivity))
                        finish()
                    }
                    // Passes the parameterless destination, which is the program top with a null
                    // user id.
                    WebCommand.Program -> {
                        startActivity(
                            FitStatsActivity.createIntent(
                                this@FitStatsLpActivity,
                                FitStatsDestination.create(),
                            )
                        )
                        finish()
                    }
                    // The command is still consumed (true is returned), so an unknown command
                    // neither loads nor acts.
                    WebCommand.Undefined -> {
                        // NOP
                    }
                }
            }
        }
    }

    private fun loadFitStatsLP() {
        binding.webview.loadUrl("https://fitstats.example/finc_landing_page.html")
    }

    override fun getTrackingName(): String = "fit_stats_lp"

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, FitStatsLpActivity::class.java)
    }

    sealed class WebCommand {
        object OpenFitStats : WebCommand()
        object Program : WebCommand()
        object Close : WebCommand()
        data class OpenExternalBrowserWithoutAuth(val uri: String) : WebCommand()
        object Undefined : WebCommand()

        companion object {
            fun create(uri: Uri): WebCommand? {
                if (uri.scheme != "finc-web-command") {
                    return null
                }

                return when (uri.host) {
                    "open_external_browser_without_auth" -> uri.getQueryParameter("url")?.let {
                        OpenExternalBrowserWithoutAuth(it)
                    } ?: Undefined
                    "program" -> Program
                    "close" -> Close
                    "open_fit_stats" -> OpenFitStats
                    else -> Undefined
                }
            }
        }
    }
}

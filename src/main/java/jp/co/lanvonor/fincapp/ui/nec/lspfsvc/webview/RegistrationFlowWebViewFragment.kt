/*
 * Shows a fixed registration page in a WebView and turns navigations to the "finc-web-command"
 * scheme into app actions. onCreateView inflates the binding, enables JavaScript and DOM storage,
 * and attaches the client. onViewCreated then passes the initial URL, the WebView and the
 * fragment's CompositeDisposable to LspfSvcWebViewHelper, and onDestroyView clears that container.
 * For each requested URI, shouldOverrideUrlLoading asks WebCommand.create for a command. A
 * non-null result is handled here and the navigation is cancelled; null lets the WebView load the
 * URI itself.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc.webview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import io.reactivex.disposables.CompositeDisposable
import java.net.URL
import jp.co.lanvonor.fincapp.databinding.FragmentNecLspfSvcWebviewBinding
import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.ui.MainActivity
import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient
import jp.co.lanvonor.fincapp.ui.nec.lspfsvc.Event
import jp.co.lanvonor.fincapp.ui.nec.lspfsvc.NecLspfSvcEventHandler
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R
import timber.log.Timber

class RegistrationFlowWebViewFragment : FincTrackedFragment(), Injectable {

    companion object {
        private val INITIAL_URL =
            URL("https://try-server.example/web/lspf_connect/lspf_account/account_connection_with_term_confirmation")

        fun newInstance(): RegistrationFlowWebViewFragment {
            return RegistrationFlowWebViewFragment()
        }
    }

    private var binding by autoCleared<FragmentNecLspfSvcWebviewBinding>()
    /**
     * Used by loadUrl and by onDestroyView. clear() disposes the subscriptions but leaves the
     * container usable, so a recreated view can add to it again.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getTrackingName(): String {
        return ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNecLspfSvcWebviewBinding.inflate(inflater).apply {
            necLspfSvcWebview.apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true

                // Set after the settings, so the client is in place before onViewCreated starts
                // the first load.
                this.webViewClient = createWebViewClient()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LspfSvcWebViewHelper.loadUrl(
            INITIAL_URL,
            binding.necLspfSvcWebview,
            requireContext(),
            compositeDisposable
        )
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun createWebViewClient(): FincWebViewClient = object : FincWebViewClient(requireContext()) {
        override fun onPageStartedFailed() {
            Toast.makeText(
                this@RegistrationFlowWebViewFragment.requireContext(),
                R.string.error_load_message,
                Toast.LENGTH_SHORT
            ).show()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return request?.url?.let { url ->
                WebCommand.create(url)?.let {
                    handleWebCommand(it)
                    true
                }
            } ?: false
        }

        private fun handleWebCommand(command: WebCommand) {
            when (command) {
                is WebCommand.Undefined -> {
                    // Undefined commands still return true above, so the WebView does not try to
                    // load them; they are only logged.
                    Timber.w("Undefined web command. value: ${command.value}")
                }
                // Close and external-browser requests are dropped silently if the host activity
                // does not implement NecLspfSvcEventHandler.
                WebCommand.Close -> {
                    (requireActivity() as? NecLspfSvcEventHandler)?.handle(Event.RequestClose)
                }
                WebCommand.OpenMySpace -> {
                    startActivity(MainActivity.createIntentToMySpace(requireContext()))
                }
                is WebCommand.OpenExternalBrowserWithoutAuth -> {
                    (requireActivity() as? NecLspfSvcEventHandler)?.handle(Event.OpenExternalBrowserWithoutAuth(command.url))
                }
            }
        }
    }

    sealed class WebCommand {
        object OpenMySpace: WebCommand()

        object Close: WebCommand()

        class OpenExternalBrowserWithoutAuth(val url: String): WebCommand()

        class Undefined(val value: String?): WebCommand()

        companion object {
            // Maps "finc-web-command" scheme URIs to commands; other schemes are not commands
            fun create(uri: Uri): WebCommand? {
                // The scheme must match exactly. Any other scheme returns null, so the WebView
                // navigates normally.
                if (uri.scheme != "finc-web-command") {
                    return null
                }

                return when (uri.host) {
                    "open_my_space" -> {
                        // マイスペース
                        OpenMySpace
                    }
                    "close" -> {
                        Close
                    }
                    "open_external_browser_without_auth" -> {
                        // getQueryParameter returns the value percent-decoded. It returns null if
                        // the parameter is absent, and then no command is made.
                        val url = uri.getQueryParameter("url")

                        if (url != null) {
                            OpenExternalBrowserWithoutAuth(url)
                        } else {
                            null
                        }
                    }
                    else -> {
                        // The host can be null, for example in an opaque URI such as
                        // finc-web-command:foo. That still gives Undefined(null) rather than null.
                        Undefined(uri.host)
                    }
                }
            }
        }
    }
}

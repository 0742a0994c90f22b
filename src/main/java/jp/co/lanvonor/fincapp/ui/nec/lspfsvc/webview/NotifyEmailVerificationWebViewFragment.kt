/*
 * Hosts a WebView that loads one fixed page with JavaScript and DOM storage enabled, and turns
 * links with a custom scheme into app actions. A tapped URL goes through WebCommand.create:
 * recognized commands go to the view model or are forwarded to the hosting activity as events, and
 * any other URL loads normally. The view model's two LiveData signals are observed for the view's
 * lifetime and relayed to the activity when it implements NecLspfSvcEventHandler. Page-loading
 * subscriptions share compositeDisposable, which is cleared when the view is destroyed.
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
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import java.net.URL
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentNecLspfSvcWebviewBinding
import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient
import jp.co.lanvonor.fincapp.ui.nec.lspfsvc.Event
import jp.co.lanvonor.fincapp.ui.nec.lspfsvc.NecLspfSvcEventHandler
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R
import timber.log.Timber

class NotifyEmailVerificationWebViewFragment : FincTrackedFragment(), Injectable {

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * Collects the subscriptions passed to LspfSvcWebViewHelper.loadUrl; clear() disposes them but
   * keeps the container usable, so a recreated view can add new ones.
   */
  private val compositeDisposable = CompositeDisposable()

  //region ViewBinding
  private var binding by autoCleared<FragmentNecLspfSvcWebviewBinding>()
  //endregion

  private val viewModel by lazy {
    // viewModelFactory must be injected before first access, which happens in setupBinding during
    // onViewCreated.
    ViewModelProvider(this, viewModelFactory).get(NotifyEmailVerificationWebViewViewModel::class.java)
  }

  override fun getTrackingName() = ""

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentNecLspfSvcWebviewBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupBinding()

    with(binding.necLspfSvcWebview) {
      settings.javaScriptEnabled = true
      settings.domStorageEnabled = true
      // The client is set before loadUrl so custom-scheme links on the first page are already
      // intercepted.
      webViewClient = createWebViewClient()
    }

    LspfSvcWebViewHelper.loadUrl(
      INITIAL_URL,
      binding.necLspfSvcWebview,
      requireContext(),
      compositeDisposable
    )
  }

  override fun onDestroyView() {
    // Disposes the loading work tied to this view's WebView when the view goes away.
    compositeDisposable.clear()
    super.onDestroyView()
  }

  private fun setupBinding() {
    viewModel.proceedToAccountAuthorization.observe(viewLifecycleOwner) {
      (requireActivity() as? NecLspfSvcEventHandler)
        ?.handle(Event.EmailExistsButNeedsAuthorization)
    }

    viewModel.proceedToLspfRegistrationFlow.observe(viewLifecycleOwner) {
      (requireActivity() as? NecLspfSvcEventHandler)
        ?.handle(Event.ProceedToLspfRegistrationFlow)
    }
  }

  private fun createWebViewClient(): FincWebViewClient {
    return object : FincWebViewClient(requireContext()) {
      override fun onPageStartedFailed() {
        Toast.makeText(requireContext(), R.string.error_load_message, Toast.LENGTH_SHORT).show()
      }

      override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request leaves the navigation to the WebView.
        val uri = request?.url ?: return false
        val command = WebCommand.create(uri)

        return if (command != null) {
          // Returning true consumes the navigation, so the custom-scheme URL is never loaded as a
          // page.
          handleWebCommand(command)
          true
        } else false
      }

      private fun handleWebCommand(command: WebCommand) {
        // Undefined only logs a warning, yet the navigation is still consumed.
        when (command) {
          is WebCommand.CheckEmailRegistrationStatus -> viewModel.didTapWebViewLink()
          is WebCommand.Close -> {
            (requireActivity() as? NecLspfSvcEventHandler)
              ?.handle(Event.RequestClose)
          }
          is WebCommand.Undefined -> Timber.w("Undefined web command. value: ${command.value}")
        }
      }
    }
  }

  sealed class WebCommand {
    object CheckEmailRegistrationStatus : WebCommand()
    object Close : WebCommand()
    class Undefined(val value: String?) : WebCommand()

    companion object {
      // Maps a link clicked in the page to a command; null means the WebView loads it normally
      fun create(uri: Uri): WebCommand? {
        if (uri.scheme != "finc-web-command") return null

        val host = uri.host
        return when (host) {
          "lspf_connect" -> {
            val pathSegments = uri.pathSegments
            val path = pathSegments.firstOrNull() ?: return null

            when (path) {
              "check_email_registration_status" -> CheckEmailRegistrationStatus
              else -> null
            }
          }
          "close" -> Close
          else -> Undefined(host)
        }
      }
    }
  }

  companion object {
    private val INITIAL_URL = URL("https://try-server.example/web/lspf_connect/lspf_account/notify_email_verification")
    fun newInstance() = NotifyEmailVerificationWebViewFragment()
  }
}

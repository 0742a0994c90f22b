/*
 * Shows a portal page in a WebView, starting from a URL that one of the factory methods stores in
 * the fragment arguments. Navigations to URIs with the custom command scheme are intercepted and
 * parsed into a WebCommand. Each command is then sent as an Event to the hosting activity, if it
 * implements NecLspfSvcEventHandler. Other navigations load normally. onViewCreated loads the
 * start URL and sets a flag so the next onResume skips a duplicate load, while later resumes
 * reload it. The CompositeDisposable passed to the loading helper is cleared in onDestroyView, and
 * the flag is reset there.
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

import com.lanvonor.domain.grouper.Signature

import io.reactivex.disposables.CompositeDisposable

import java.net.URL

import jp.co.lanvonor.fincapp.databinding.FragmentNecLspfSvcWebviewBinding
import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient
import jp.co.lanvonor.fincapp.ui.nec.lspfsvc.Event
import jp.co.lanvonor.fincapp.ui.nec.lspfsvc.NecLspfSvcEventHandler
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R

import timber.log.Timber

class PortalTopWebViewFragment : FincTrackedFragment(), Injectable {

  companion object {

    private val INITIAL_URL_TOP = URL("https://portal-staging.example/web/lspf_connect/user/top")

    private val INITIAL_URL_WITHDRAWAL = URL("https://portal-staging.example/web/lspf_connect/lspf_account")

    /**
     * Each factory stores the start URL under "initial_url", the key that initialURL reads back.
     */
    fun newInstance(): PortalTopWebViewFragment = PortalTopWebViewFragment().also { fragment ->
      val args = Bundle()
      args.putSerializable("initial_url", INITIAL_URL_TOP)
      fragment.arguments = args
    }

    fun newInstanceWithdrawal(): PortalTopWebViewFragment = PortalTopWebViewFragment().also { fragment ->
      val args = Bundle()
      args.putSerializable("initial_url", INITIAL_URL_WITHDRAWAL)
      fragment.arguments = args
    }

    /**
     * tenantId is inserted into the path as given, so "abc" yields .../lspf_connect/tenants/abc.
     */
    fun newInstance(tenantId: String): PortalTopWebViewFragment = PortalTopWebViewFragment().also { fragment ->
      val args = Bundle()
      val initialUrl = URL("https://portal-staging.example/web/lspf_connect/tenants/$tenantId")
      args.putSerializable("initial_url", initialUrl)
      fragment.arguments = args
    }
  }

  /**
   * Collects the subscriptions that LspfSvcWebViewHelper.loadUrl adds. In RxJava, clear() rather
   * than dispose() keeps this instance usable for loads after the view is recreated.
   */
  private val cd = CompositeDisposable()

  /**
   * True only between the load in onViewCreated and the next onResume, which then skips its own
   * reload.
   */
  private var startPageRequested = false

  private var binding: FragmentNecLspfSvcWebviewBinding by autoCleared()

  /**
   * Evaluated once, on first access. If the argument is absent, casting null to the non-null URL
   * type throws.
   */
  private val initialURL: URL by lazy {
    arguments?.getSerializable("initial_url") as URL
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentNecLspfSvcWebviewBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val webView = binding.necLspfSvcWebview
      .apply {
        // JavaScript and DOM storage are enabled for the pages loaded into this WebView.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = createWebViewClient()
      }
    LspfSvcWebViewHelper.loadUrl(
      url = initialURL,
      webView = webView,
      context = requireContext(),
      compositeDisposable = cd
    )
    // Set after the request so that the onResume following view creation does not request the same
    // page a second time.
    startPageRequested = true
  }

  override fun onDestroyView() {
    // Drops loads still tied to this view. Resetting the flag lets a recreated view repeat the
    // same create-then-resume cycle.
    cd.clear()
    startPageRequested = false
    super.onDestroyView()
  }

  private fun createWebViewClient(): FincWebViewClient = object: FincWebViewClient(requireContext()) {
    // Shows a short error toast when FincWebViewClient reports that a page failed to start.
    override fun onPageStartedFailed() {
      Toast.makeText(requireContext(), R.string.error_load_message, Toast.LENGTH_SHORT).show()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
      val uri = request?.url ?: return false
      val command = WebCommand.create(uri) ?: return false
      handleWebCommand(command)
      return true
    }

    // Maps each command to its Event. If the activity does not implement NecLspfSvcEventHandler,
    // the as? cast gives null and nothing is sent, hence the Unit? result. Undefined commands are
    // only logged as warnings.
    private fun handleWebCommand(command: WebCommand): Unit? = when (command) {
      is WebCommand.Close ->
        (requireActivity() as? NecLspfSvcEventHandler)?.handle(Event.RequestClose)
      is WebCommand.JoinCommunity ->
        (requireActivity() as? NecLspfSvcEventHandler)?.handle(
          Event.JoinCommunity(signature = command.signature)
        )
      is WebCommand.JoinCommunityWithConfirmation ->
        (requireActivity() as? NecLspfSvcEventHandler)?.handle(
          Event.JoinCommunityWithConfirmation(signature = command.signature)
        )
      is WebCommand.OpenExternalBrowserWithoutAuth ->
        (requireActivity() as? NecLspfSvcEventHandler)?.handle(
          Event.OpenExternalBrowserWithoutAuth(url = command.url)
        )
      is WebCommand.OpenMissionProgramDetailWithUniqueKey ->
        (requireActivity() as? NecLspfSvcEventHandler)?.handle(
          Event.OpenMissionProgramDetailWithUniqueKey(
            programUniqueKey = command.programUniqueKey
          )
        )
      WebCommand.OpenLifelogGoalSetting ->
        (requireActivity() as? NecLspfSvcEventHandler)?.handle(Event.OpenLifelogGoalSetting)
      is WebCommand.Undefined -> Timber.w("Undefined web command. value: ${command.value}")
    }
  }

  /**
   * Parsed form of a command URI. Undefined keeps the unrecognised host or first path segment so
   * it can be logged.
   */
  sealed class WebCommand {
    class Undefined(val value: String?) : WebCommand()
    object Close : WebCommand()
    class JoinCommunity(val signature: Signature) : WebCommand()
    class JoinCommunityWithConfirmation(val signature: Signature) : WebCommand()
    class OpenExternalBrowserWithoutAuth(val url: String) : WebCommand()
    class OpenMissionProgramDetailWithUniqueKey(val programUniqueKey: String) : WebCommand()
    object OpenLifelogGoalSetting : WebCommand()

    companion object {
      // Returns null for non-command URIs or commands missing their required query parameter
      fun create(uri: Uri): WebCommand? {
        // Any other scheme, such as https, returns null and the page loads normally.
        if (uri.scheme != "finc-web-command") return null

        return when(uri.host) {
          "close" -> Close
          "community" -> when (uri.pathSegments.firstOrNull()) {
            "join" ->
              JoinCommunity(signature = uri.getQueryParameter("signature")?.let(::Signature) ?: return null)
            "joined_community_detail" ->
              JoinCommunityWithConfirmation(signature = uri.getQueryParameter("signature")?.let(::Signature) ?: return null)
            else -> Undefined(value = uri.pathSegments.firstOrNull())
          }
          "open_external_browser_without_auth" ->
            OpenExternalBrowserWithoutAuth(url = uri.getQueryParameter("url") ?: return null)
          "open_mission_program_detail_with_unique_key" ->
            OpenMissionProgramDetailWithUniqueKey(programUniqueKey = uri.getQueryParameter("unique_key") ?: return null)
          "lifelog" -> when(uri.pathSegments.firstOrNull()) {
            "open_goal_setting" -> OpenLifelogGoalSetting
            else -> Undefined(uri.pathSegments.firstOrNull())
          }
          else -> Undefined(uri.host)
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()

    // The first resume after onViewCreated skips the start page that it has just requested. Later
    // resumes load it again, as on return from the screens the portal opens.
    if (startPageRequested) {
      startPageRequested = false
      return
    }
    // Uses the same cd, so this reload is cleared with the other subscriptions when the view is
    // destroyed.
    LspfSvcWebViewHelper.loadUrl(
      url = initialURL,
      webView = binding.necLspfSvcWebview,
      context = requireContext(),
      compositeDisposable = cd
    )
  }

  override fun getTrackingName(): String = ""
}

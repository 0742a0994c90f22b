/*
 * Shows a landing page in a WebView, hands the page's navigation links to native screens and sends
 * billing results back into the page as JavaScript. onViewCreated sets up the refresh layout and
 * WebView, observes the view model's actions (load a URL, start billing, open help) and then calls
 * fetch. The web client sends web-command URLs to the view model and starts other scheme links for
 * a result; onActivityResult either runs a billing-status script (request 101) or reloads the page
 * (request 200). Pull-to-refresh reloads the page, and a scroll listener, added in onResume and
 * removed in onPause, turns it on only at the top of the page.
 */
package jp.co.lanvonor.fincapp.ui.billing

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.jp.lanvonor.domain.billing.PremiumBillingCancelled
import co.jp.lanvonor.domain.billing.PremiumBillingError
import co.jp.lanvonor.domain.billing.PremiumBillingStatus
import co.jp.lanvonor.domain.billing.PremiumBillingSuccess

import com.lanvonor.domain.subscription.ProductId
import com.lanvonor.domain.subscription.RxBusEventOnSubscription
import com.google.android.material.snackbar.Snackbar

import dagger.android.support.DaggerFragment

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import jp.co.lanvonor.fincapp.databinding.WebviewBinding
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.ui.RxBusProvider
import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient
import jp.co.lanvonor.fincapp.ui.dashboard.HelpActivity
import jp.co.lanvonor.fincapp.ui.home.MainHelper
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.FincDebugUtils
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.fincapp.R

/**
 * Acts as its own refresh listener and scroll listener, so onRefresh and onScrollChanged below are
 * called by the layout and the view tree.
 */
class PlusRebootLPWebViewFragment : DaggerFragment(), SwipeRefreshLayout.OnRefreshListener, ViewTreeObserver.OnScrollChangedListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val compositeSubscription = CompositeDisposable()
    private val viewModel: PlusRebootLPWebViewViewModel by viewModels { viewModelFactory }
    /**
     * Set in onCreateView; every callback below reads it, so they depend on the view still
     * existing.
     */
    private var binding by autoCleared<WebviewBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WebviewBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        // Observing with viewLifecycleOwner stops the actions once the view is destroyed, so the
        // binding used in each branch is there.
        viewModel.plusRebootLPWebViewAction.observe(viewLifecycleOwner) {
            when (it) {
                is PlusRebootLPWebViewActionType.LoadUri -> {
                    // Passing true also drops cached files on disk, so the page is fetched fresh
                    // on each LoadUri.
                    binding.webview.clearCache(true)
                    // A null header becomes an empty map, so the URL loads with no extra headers.
                    binding.webview.loadUrl(it.url, it.header.orEmpty())
                }
                // Request code 101: billing payment flow
                is PlusRebootLPWebViewActionType.StartBillingProcess -> startActivityForResult(
                    BillingActivity.createIntent(requireContext(), it.productId),
                    101
                )
                is PlusRebootLPWebViewActionType.OpenHelp -> startActivity(
                    HelpActivity.createIntent(
                        requireContext(),
                        it.articleId
                    )
                )
            }
        }
        viewModel.fetch()
    }

    private fun initView() {
        binding.swipeRefreshLayout.run {
            isRefreshing = false
            setOnRefreshListener(this@PlusRebootLPWebViewFragment)
            setDistanceToTriggerSync(MainHelper.getSwipeRefreshDistance(context))
            setColorSchemeResources(
                R.color.timeline_green,
                R.color.timeline_red,
                R.color.timeline_blue,
                R.color.timeline_yellow
            )
        }

        binding.webview.run {
            // JavaScript is needed for the page's alert and confirm dialogs and for the scripts
            // run by evaluateJavascript in onActivityResult.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = createWebViewClient()
            webChromeClient = createWebChromeClient()
            FincDebugUtils.setWebContentsDebugging()
        }
    }

    private fun createWebViewClient(): FincWebViewClient {
        return object : FincWebViewClient(requireContext()) {
            /**
             * Shows a load error and clears the spinner that onPageStarted may have turned on.
             */
            override fun onPageStartedFailed() {
                Snackbar.make(binding.webview, R.string.error_load_message, Snackbar.LENGTH_SHORT).show()
                binding.swipeRefreshLayout.isRefreshing = false
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Ordinary links go to the base client; only navigation-scheme URLs are handled
                // here.
                if (!FincUrlSchemeUtils.isNavigationSchemeUrl(url)) return super.shouldOverrideUrlLoading(view, url)
                // If no intent can be built, false lets the WebView load the URL itself. The
                // web-command check comes after this, so a web command runs only when an intent
                // exists.
                val intent = FincUrlSchemeUtils.getNativeNavigationIntent(requireContext(), url, DeepLinkFrom.WEB)
                    ?: return false
                // Request codes: 101 for billing payment, 200 for other native navigation
                when {
                    FincUrlSchemeUtils.isWebCommandScheme(FincUrlSchemeUtils.getScheme(url)) -> {
                        viewModel.handleWebCommand(url)
                    }
                    // This is a substring match. For example, a scheme URL containing
                    // "billing/payment" anywhere, query included, starts with 101 and its result
                    // is returned to the page.
                    url.contains("billing/payment") -> {
                        startActivityForResult(intent, 101)
                    }
                    else -> startActivityForResult(intent, 200)
                }
                // True tells the WebView not to load the URL itself.
                return true
            }

            override fun onPageStarted(
                view: WebView,
                url: String,
                bitmap: Bitmap?
            ) {
                super.onPageStarted(view, url, bitmap)
                // Page events can arrive while the fragment is stopped; the spinner is changed
                // only while it is started.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    binding.swipeRefreshLayout.isRefreshing = true
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    binding.swipeRefreshLayout.isRefreshing = false
                    // super runs only inside the started check, so it is skipped while the
                    // fragment is stopped.
                    super.onPageFinished(view, url)
                }
            }
        }
    }

    private fun createWebChromeClient(): WebChromeClient =
        object : WebChromeClient() {
            // Returning true means the app shows the dialog. The page's script waits until
            // showAlertDialog confirms or cancels the JsResult.
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                showAlertDialog(message, result, false)
                return true
            }

            override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
                showAlertDialog(message, result, true)
                return true
            }
        }

    /**
     * Every way of closing the dialog settles the result: OK confirms it, while Cancel, back or
     * tapping outside cancels it. A confirm() call in the page gets true or false; an alert has
     * only OK.
     */
    private fun showAlertDialog(s: String, result: JsResult, showCancel: Boolean) {
        val builder = AlertDialog.Builder(context)
            .setTitle(null)
            .setMessage(s)
            .setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
            .setOnCancelListener { result.cancel() }
        if (showCancel) {
            builder.setNegativeButton(android.R.string.cancel) { _, _ -> result.cancel() }
        }
        builder.create().show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            101 -> {
                // The page is told only when a non-empty product_id comes back. A null intent or a
                // blank id sends nothing.
                if (data != null && data.hasExtra("product_id")) {
                    if (!TextUtils.isEmpty(data.getStringExtra("product_id"))) {
                        val productId = data.getStringExtra("product_id")!!
                        // resultCode is the billing activity's raw code, so it is mapped to a
                        // status whose script reports the outcome to the page.
                        val script = getJSScript(resultCode, productId).script
                        binding.webview.evaluateJavascript(script, null)
                    }
                }
            }
            200 -> {
                // Reloads so the page shows any state changed by the native screen.
                binding.webview.reload()
            }
        }
    }

    // Billing result codes: 200 is success, 400 is cancelled, anything else is an error
    private fun getJSScript(resultCode: Int, productId: String): PremiumBillingStatus {
        // The codes are compared as plain numbers, so Activity.RESULT_OK (-1) falls into the error
        // branch. Example: 400 with "abc" gives PremiumBillingCancelled("abc") and posts no event.
        val eventStatus: PremiumBillingStatus = when (resultCode) {
            200 -> {
                // Only success posts a Purchased event on the app-wide bus, before the script
                // reaches the page.
                RxBusProvider.getInstance().send(
                    RxBusEventOnSubscription.Purchased(ProductId(productId))
                )
                PremiumBillingSuccess(productId)
            }
            400 -> PremiumBillingCancelled(productId)
            else -> PremiumBillingError(productId)
        }
        return eventStatus
    }

    override fun onResume() {
        super.onResume()
        // Matched by the removal in onPause, so the listener is attached only while the fragment
        // is resumed.
        binding.swipeRefreshLayout.viewTreeObserver.addOnScrollChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        binding.swipeRefreshLayout.viewTreeObserver.removeOnScrollChangedListener(this)
    }

    override fun onDestroy() {
        // Disposed in onDestroy, not onDestroyView, so it lives as long as the fragment, not its
        // view.
        compositeSubscription.dispose()
        super.onDestroy()
    }

    override fun onRefresh() {
        binding.webview.reload()
    }

    override fun onScrollChanged() {
        // Pull-to-refresh works only at the very top. Example: at scrollY 350 it is off, so a
        // downward drag scrolls the page instead of reloading it.
        binding.swipeRefreshLayout.isEnabled = binding.webview.scrollY == 0
    }

    companion object {
        /**
         * Takes no arguments; the view model supplies everything the page needs.
         */
        fun newInstance(): PlusRebootLPWebViewFragment = PlusRebootLPWebViewFragment()
    }
}

/*
 * Shows a fitness-statistics web service inside a WebView and bridges it to native screens. Once
 * the view model reports availability, unregistered users go straight to a page opened through the
 * partners API with an access token. Registered users must pass biometric authentication first,
 * then load either a requested page or the partners API page. Web pages drive the native toolbar
 * by navigating to command URLs, which are parsed into FitStatsWebCommand values. Native buttons
 * call back into the page through javascript: URLs, and a shake opens a debug menu only in debug
 * builds.
 */
package jp.co.lanvonor.fincapp.ui.fitstats

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.appsflyer.AppsFlyerLib
import com.lanvonor.domain.fitStats.FitStatsAvailability
import com.lanvonor.domain.fitStats.FitStatsRegistrationState
import com.squareup.seismic.ShakeDetector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.co.lanvonor.analytics.tracking.models.appsflyer.Events
import jp.co.lanvonor.fincapp.BuildConfig
import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.api.FincHeaderBuilder
import jp.co.lanvonor.fincapp.databinding.ActivityFitstatsBinding
import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient
import jp.co.lanvonor.fincapp.utils.BiometricWrapper
import jp.co.lanvonor.fincapp.utils.FincDebugUtils
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.ShareUtils
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerActivity
import jp.co.fincapp.R

class FitStatsActivity :
    FincTrackedDaggerActivity(),
    ShakeDetector.Listener {

    companion object {
        /**
         * The extra key "destination" must match the one read by the lazy destination property,
         * and omitting the argument stores Unspecified.
         */
        fun createIntent(context: Context, destination: FitStatsDestination = FitStatsDestination.Unspecified): Intent {
            val intent = Intent(context, FitStatsActivity::class.java)
            intent.putExtra("destination", destination)
            return intent
        }
    }

    /**
     * Assigned only in setupUI, so any access before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityFitstatsBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazily created with the injected factory on first access in setupBinding, so
     * viewModelFactory must already be set by then.
     */
    private val viewModel: FitStatsViewModel by viewModels { viewModelFactory }

    /**
     * Holds the access-token subscription so it can be dropped in onDestroy, before its callbacks
     * could touch a destroyed view.
     */
    private val disposable = CompositeDisposable()

    /**
     * Passes this activity as the listener, so detected shakes arrive in hearShake.
     */
    private val shakeDetector by lazy { ShakeDetector(this) }

    private val sensorManager by lazy { getSystemService(Context.SENSOR_SERVICE) as SensorManager }

    /**
     * Read once from the launching intent, and a missing extra falls back to Unspecified.
     */
    private val destination by lazy {
        intent.getParcelableExtra<FitStatsDestination>("destination") ?: FitStatsDestination.Unspecified
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupUI must run first because it inflates binding, which the availability observer and
        // the loaders use. viewModel.onCreate comes last, after the observer is registered.
        setupUI()
        setupBinding()
        viewModel.onCreate()
    }

    private fun setupUI() {
        binding = ActivityFitstatsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolBar)

        // JavaScript is needed for the page's alert and confirm dialogs and for the javascript:
        // calls made by the native menu buttons.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        FincDebugUtils.setWebContentsDebugging()

        binding.webview.webViewClient = createWebViewClient()
        binding.webview.webChromeClient = createWebChromeClient()

        // Fixing text zoom at 100 keeps the page layout independent of the system font scale.
        binding.webview.settings.textZoom = 100

        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.notificationButton.setOnClickListener {
            callFitStatsButtonTapEvent(MenuButtonType.NOTIFICATION)
        }

        binding.menuButton.setOnClickListener {
            callFitStatsButtonTapEvent(MenuButtonType.MENU)
        }

        // Unlike the toolbar home item, this button does nothing when there is no history instead
        // of finishing.
        binding.backButton.setOnClickListener {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
            }
        }
    }

    private fun setupBinding() {
        viewModel.availability.observe(this) {
            when (it) {
                is FitStatsAvailability.Available -> {
                    // Any other registration state loads nothing, and the screen stays empty until
                    // another emission arrives.
                    when (it.registrationState) {
                        FitStatsRegistrationState.UNREGISTERED -> loadFitStatsViaPartnersApi()
                        FitStatsRegistrationState.REGISTERED -> processAuthentication()
                        else -> Unit // No ops
                    }
                }
                is FitStatsAvailability.Unavailable -> finish()
            }
        }
    }

    private fun processAuthentication() {
        // Built before authentication starts so the success branch can hide it if it was shown
        // after an earlier failure. Login loads the service page without biometrics, while Cancel
        // or a back-cancel closes the activity.
        val failureAlertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.fitstats_biometric_failure_title)
            .setMessage(R.string.fitstats_biometric_failure_message)
            .setPositiveButton(R.string.login) { _, _ ->
                binding.webview.loadUrl("https://fitstats.contoso.example/")
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                finish()
            }
            .setOnCancelListener {
                finish()
            }
            .create()

        // Failure and Unavailable both show the same dialog, and any other result is ignored.
        BiometricWrapper.authenticate(this) { result ->
            when (result) {
                is BiometricWrapper.Result.Success -> {
                    if (failureAlertDialog.isShowing) {
                        failureAlertDialog.hide()
                    }
                    // Only reached on successful authentication, so a specified destination page
                    // is never loaded without it.
                    loadFitStats()
                }
                is BiometricWrapper.Result.Failure,
                is BiometricWrapper.Result.Unavailable -> failureAlertDialog.show()
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The shake sensor is listened to only while the activity is in the foreground and is
        // released in onPause.
        shakeDetector.start(sensorManager)
    }

    override fun onPause() {
        super.onPause()
        shakeDetector.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels a pending token request, so its success or error callback cannot run
        // after destruction.
        disposable.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home walks back through WebView history first and closes the screen only when there is
        // none left. It returns true to mark the item as consumed.
        if (item.itemId == android.R.id.home) {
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
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // When there is no WebView history, the key falls through to the default handling.
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun createWebViewClient(): FincWebViewClient {
        return object : FincWebViewClient(this) {
            override fun onPageStartedFailed() {
                Toast.makeText(this@FitStatsActivity, R.string.error_load_message, Toast.LENGTH_SHORT).show()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request, or a URL that FitStatsWebCommand.create does not recognise,
                // returns false so the WebView loads it normally. A recognised command is handled
                // natively and the navigation is suppressed.
                val url = request?.url ?: return false
                val webCommand = FitStatsWebCommand.create(url) ?: return false
                handleWebCommand(webCommand)
                return true
            }

            /**
             * Every history change hides both the title and the logo, so the page must send
             * SetMenuItems again to show either one.
             */
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                binding.titleView.setVisible(false)
                binding.logoView.setVisible(false)
            }

            private fun handleWebCommand(command: FitStatsWebCommand) {
                when (command) {
                    is FitStatsWebCommand.OpenExternalBrowserWithoutAuth -> {
                        // Hands the URI to whichever external app handles ACTION_VIEW, without
                        // adding any auth headers.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(command.uri)))
                    }
                    is FitStatsWebCommand.CloseFitStatsView -> finish()
                    is FitStatsWebCommand.OpenMealTop ->
                        FincUrlSchemeUtils.getNativeNavigationIntent(
                            this@FitStatsActivity,
                            "finc://mypage/meal"
                        )?.let {
                            // A null navigation intent for the scheme URL means nothing is
                            // started.
                            startActivity(it)
                        }
                    is FitStatsWebCommand.OpenStepTop ->
                        FincUrlSchemeUtils.getNativeNavigationIntent(
                            this@FitStatsActivity,
                            "finc://mypage/steps"
                        )?.let {
                            startActivity(it)
                        }
                    is FitStatsWebCommand.OpenBodyWeightTop ->
                        FincUrlSchemeUtils.getNativeNavigationIntent(
                            this@FitStatsActivity,
                            "finc://mypage/weight"
                        )?.let {
                            startActivity(it)
                        }
                    is FitStatsWebCommand.OpenSleepTop ->
                        FincUrlSchemeUtils.getNativeNavigationIntent(
                            this@FitStatsActivity,
                            "finc://mypage/sleep"
                        )?.let {
                            startActivity(it)
                        }
                    is FitStatsWebCommand.SetMenuItems -> {
                        // The logo and the text title are mutually exclusive, and each branch sets
                        // both views.
                        when (val title = command.title) {
                            is FitStatsWebCommand.MenuTitle.Logo -> {
                                binding.logoView.setVisible(true)
                                binding.titleView.setVisible(false)
                            }
                            is FitStatsWebCommand.MenuTitle.Text -> {
                                binding.logoView.setVisible(false)
                                binding.titleView.setVisible(true)
                                binding.titleView.text = title.title
                            }
                        }
                        // Every toolbar button is shown or hidden exactly as the page requests, so
                        // omitted buttons disappear.
                        binding.backButton.setVisible(command.buttonSettings.isBackButtonVisible)
                        binding.closeButton.setVisible(command.buttonSettings.isCloseButtonVisible)
                        binding.menuButton.setVisible(command.buttonSettings.isMenuButtonVisible)
                        binding.notificationButton.setVisible(command.buttonSettings.isNotificationButtonVisible)
                        // The badge appears only when the notification button is visible and the
                        // badge holds a real count. For example, a badge left at "0" stays hidden.
                        binding.notificationBadgeText.setVisible(command.buttonSettings.isNotificationButtonVisible && !isNotificationBadgeTextEmpty())
                    }
                    is FitStatsWebCommand.SetUnreadNotificationCount -> {
                        // For example, a count of 5 shows "5", 150 shows "99+", and 0 writes "0"
                        // but hides the badge.
                        val countText = if (command.count < 100) command.count.toString() else "99+"
                        binding.notificationBadgeText.text = countText
                        binding.notificationBadgeText.setVisible(command.count > 0)
                    }
                    is FitStatsWebCommand.LoadFitStatsServicePage -> loadFitStatsViaPartnersApi()
                    is FitStatsWebCommand.Undefined -> Unit // No ops
                    is FitStatsWebCommand.RegistrationCompletion -> {
                        // The null-safe call skips logging if no AppsFlyer instance is returned,
                        // and the event is sent with no extra values.
                        AppsFlyerLib.getInstance()?.logEvent(
                            this@FitStatsActivity,
                            Events.FITSTATS_REGISTRATION_COMPLETION.value,
                            null
                        )
                    }
                    is FitStatsWebCommand.ShowShareUi -> {
                        startActivity(ShareUtils.createOthersIntent(this@FitStatsActivity, command.displayText))
                    }
                }
            }

            private fun isNotificationBadgeTextEmpty(): Boolean {
                // Treats "0" as empty because SetUnreadNotificationCount writes "0" for a zero
                // count.
                return binding.notificationBadgeText.text == "0" || binding.notificationBadgeText.text.isEmpty()
            }
        }
    }

    private fun createWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            /**
             * Returning true tells the WebView that the app shows the dialog. The JsResult must
             * then be confirmed or cancelled so the page's alert call can return.
             */
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                showAlertDialog(message, result, false)
                return true
            }

            /**
             * Same as alerts but with a Cancel button, so the page's confirm receives true or
             * false.
             */
            override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
                showAlertDialog(message, result, true)
                return true
            }
        }
    }

    /**
     * Every way of closing the dialog settles the JsResult: OK confirms, while Cancel or a
     * back-cancel cancels, so the page is never left waiting.
     */
    private fun showAlertDialog(message: String, result: JsResult, showCancelButton: Boolean) {
        val builder = AlertDialog.Builder(this)
            .setTitle(null)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                result.confirm()
            }
            .setOnCancelListener { result.cancel() }
        if (showCancelButton) {
            builder.setNegativeButton(android.R.string.cancel) { _, _ ->
                result.cancel()
            }
        }
        builder.create().show()
    }

    internal fun loadFitStats() {
        // A specified page is loaded by its URL directly, while an unspecified destination goes
        // through the partners API with a token.
        when (val destination = this.destination) {
            is FitStatsDestination.Specified -> loadFitStatsDirectly(destination.page)
            is FitStatsDestination.Unspecified -> loadFitStatsViaPartnersApi()
            else -> Unit // No ops
        }
    }

    @Suppress("CheckResult")
    private fun loadFitStatsViaPartnersApi(code: IntegrationCode = IntegrationCode.FIT_STATS) {
        // The token is fetched on the IO scheduler and used on the main thread, since loadUrl must
        // run on the UI thread. On error only a toast is shown.
        FincApplication.getInstance().repository.getAccessToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The integration code's rawValue becomes a path segment, so FIT_STATS yields
                    // ".../clients/fit_stats/accounts/me/...".
                    val url = "https://partners-api.acme.example/clients/${code.rawValue}/accounts/me/integration/code"
                    // The token's raw value is sent as the Authorization header, together with
                    // device and app details, on this first request only.
                    binding.webview.loadUrl(url, getCustomHeader(it.rawValue))
                },
                {
                    Toast.makeText(this, R.string.error_load_message, Toast.LENGTH_SHORT).show()
                }
            ).also {
                // Added so onDestroy can cancel the request.
                disposable.add(it)
            }
    }

    private fun loadFitStatsDirectly(page: FitStatsPage) {
        binding.webview.loadUrl(page.url)
    }

    /**
     * Combines the caller's token with the OS name, SDK level, release string, app version and
     * client type into one header map.
     */
    internal fun getCustomHeader(authorization: String): Map<String, String> {
        return FincHeaderBuilder()
            .setAuthorization(authorization)
            .setOS("android")
            .setOSVersion(Build.VERSION.SDK_INT.toString())
            .setOSVersionRelease(Build.VERSION.RELEASE)
            .setAppVersion("10.8.0")
            .setClientType("finc_app")
            .build()
    }

    private fun callFitStatsButtonTapEvent(type: MenuButtonType) {
        // The page must define window.menuButtonTapped, and it receives "notification" or "menu".
        binding.webview.loadUrl("javascript:window.menuButtonTapped('${type.rawValue}')")
    }

    private fun showDebugMenu() {
        val items = arrayOf<CharSequence>(
            "任意のページにアクセス",
            "環境切替"
        )

        AlertDialog.Builder(this)
            .setTitle("デバッグメニュー")
            .setItems(items) { _, which ->
                when (which) {
                    // The indices follow the order of items, so reordering the array changes which
                    // dialog opens.
                    0 -> showLoadingSpecificPageDialog()
                    1 -> showSwitchingEnvDialog()
                }
            }
            .show()
    }

    private fun showLoadingSpecificPageDialog() {
        val builder = AlertDialog.Builder(this)
            .setTitle("URLを入力してください")
        val text = EditText(this)
        // The field is prefilled, but OK loads whatever text is there, with no token or headers.
        text.setText("https://staging-personal-data-trust-bank-client.acme.example/")
        builder.setView(text)
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            binding.webview.loadUrl(text.text.toString())
        }
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }

    private fun showSwitchingEnvDialog() {
        val items = arrayOf<CharSequence>(
            "Acmeのステージング",
            "Contosoのステージング"
        )

        AlertDialog.Builder(this)
            .setTitle("選択してください")
            .setItems(items) { _, which ->
                when (which) {
                    // Index 0 reloads through the development integration code and index 1 through
                    // the regular one, both via the partners API.
                    0 -> loadFitStatsViaPartnersApi(IntegrationCode.FIT_STATS_FOR_FINC_DEVELOPMENT)
                    1 -> loadFitStatsViaPartnersApi(IntegrationCode.FIT_STATS)
                }
            }
            .show()
    }

    /**
     * Each rawValue is inserted into the partners API path.
     */
    enum class IntegrationCode(val rawValue: String) {
        FIT_STATS("fit_stats"),
        FIT_STATS_FOR_FINC_DEVELOPMENT("fit_stats_for_finc_development")
    }

    /**
     * Each rawValue is passed as the argument to the page's menuButtonTapped function.
     */
    private enum class MenuButtonType(val rawValue: String) {
        NOTIFICATION("notification"),
        MENU("menu")
    }

    override fun hearShake() {
        // Shakes are ignored unless the build flag enables debug mode.
        if (BuildConfig.IS_DEBUG_MODE) {
            showDebugMenu()
        }
    }

    override fun getTrackingName(): String {
        // The fixed name this screen reports to the tracking base class.
        return "fit_stats"
    }
}

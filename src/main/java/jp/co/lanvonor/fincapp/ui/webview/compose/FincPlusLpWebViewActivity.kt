/*
 * Hosts a premium-plan landing page in a Compose web view and lets the page start billing or open
 * links in an external browser. Commands from the page arrive through onWebCommand, are parsed by
 * WebCommand.handle, and either start an ACTION_VIEW activity or launch BillingActivity through
 * the result launcher. When billing returns a product_id, the outcome is mapped to a
 * PremiumBillingStatus whose script is emitted on onExecuteJS, which the web view collects to run
 * JavaScript. The mapping also updates resultCode, which both close paths pass to setResult.
 */
package jp.co.lanvonor.fincapp.ui.webview.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import co.jp.lanvonor.domain.billing.PremiumBillingCancelled
import co.jp.lanvonor.domain.billing.PremiumBillingError
import co.jp.lanvonor.domain.billing.PremiumBillingStatus
import co.jp.lanvonor.domain.billing.PremiumBillingSuccess

import com.lanvonor.domain.subscription.ProductId
import com.lanvonor.domain.subscription.RxBusEventOnSubscription

import jp.co.lanvonor.fincapp.ui.RxBusProvider
import jp.co.lanvonor.fincapp.ui.billing.BillingActivity
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.Inject
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebCommand
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebView
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebViewSetting
import kotlinx.coroutines.flow.SharedFlow

class FincPlusLpWebViewActivity : FincTrackedDaggerActivity() {
    override fun getTrackingName(): String = FincPlusLpWebViewActivity::class.java.simpleName

    @javax.inject.Inject
    lateinit var composeViewModelFactory: ComposeViewModelFactory
    /**
     * Starts as RESULT_CANCELED and is only changed by toBillingStatus, so the result set on
     * finish reflects the last billing outcome, or cancellation if none came back.
     */
    var resultCode = RESULT_CANCELED
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * A plain MutableSharedFlow has no replay, so a script emitted while the web view is not
     * collecting is dropped.
     */
    val onExecuteJS = MutableSharedFlow<String>()
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val registerForActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.data?.hasExtra("product_id") == true
                && !TextUtils.isEmpty(activityResult.data?.getStringExtra("product_id"))
            ) {
                val status =
                    resultCode.toBillingStatus(
                        activityResult.data?.getStringExtra(
                            "product_id"
                        ) ?: ""
                    )
                // emit is a suspend function, so it runs in a coroutine on the Default dispatcher
                // instead of inside the result callback.
                scope.launch {
                    onExecuteJS.emit(status.script)
                }
            }
        }

    companion object {
        /**
         * The REFERER and TYPE extras set here are read back in onCreate and end up as query
         * parameters of the landing page URL.
         */
        fun createIntent(context: Context, referer: String, type: String): Intent {
            return Intent(context, FincPlusLpWebViewActivity::class.java).apply {
                putExtra("REFERER", referer)
                putExtra("TYPE", type)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so the query parameters are still appended, just
        // with empty values.
        val referer = intent.extras?.getString("REFERER") ?: ""
        val type = intent.extras?.getString("TYPE") ?: ""
        setContent {
            Inject(composeViewModelFactory = composeViewModelFactory) {
                // Closing with the icon and the web view's back key both report the current
                // resultCode before finishing.
                Screen(
                    onFinish = {
                        setResult(resultCode)
                        finish()
                    },
                    onNavigateBack = {
                        setResult(resultCode)
                        finish()
                    },
                    referer = referer,
                    type = type,
                    onWebCommand = { command ->
                        when (val webCommand = WebCommand.handle(command)) {
                            is WebCommand.Undefined -> false
                            is WebCommand.ExternalBrowser -> {
                                // The URI is handed to whichever app handles ACTION_VIEW, and
                                // returning true tells the web view the command was consumed;
                                // Undefined returns false instead.
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        webCommand.uri
                                    )
                                )
                                true
                            }

                            is WebCommand.Billing -> {
                                // The billing outcome comes back to the launcher callback above,
                                // which turns it into a script for the page.
                                registerForActivityResult.launch(
                                    BillingActivity.createIntent(
                                        applicationContext,
                                        webCommand.productId
                                    )
                                )
                                true
                            }
                        }
                    },
                    onExecuteJS = onExecuteJS
                )
            }
        }
    }

    /**
     * Maps a status code to a billing status and, as a side effect, sets resultCode. For example,
     * 200 with "plus_monthly" sets RESULT_OK, posts Purchased on the RxBus and yields
     * PremiumBillingSuccess; 400 yields PremiumBillingCancelled; any other value sets
     * RESULT_FIRST_USER and yields PremiumBillingError.
     */
    private fun Int.toBillingStatus(productId: String): PremiumBillingStatus = when (this) {
        200 -> {
            resultCode = Activity.RESULT_OK
            // 決済完了をRxBusで通知
            RxBusProvider.getInstance().send(
                RxBusEventOnSubscription.Purchased(
                    ProductId(
                        productId
                    )
                )
            )
            PremiumBillingSuccess(productId)
        }

        400 -> {
            resultCode = Activity.RESULT_CANCELED
            PremiumBillingCancelled(productId)
        }

        else -> {
            resultCode = Activity.RESULT_FIRST_USER
            PremiumBillingError(productId)
        }
    }

    /**
     * Parses a raw web command into one of three cases; an unknown command name, or a missing url
     * or product_id parameter, all collapse to Undefined.
     */
    sealed class WebCommand {
        data class ExternalBrowser(val uri: Uri) : WebCommand()
        data class Billing(val productId: String) : WebCommand()
        object Undefined : WebCommand()

        companion object {
            fun handle(command: FincWebCommand): WebCommand {
                return when (command.command) {
                    "external_browser" -> {
                        // The elvis return exits handle early, so a null url never reaches
                        // Uri.parse.
                        val url = command.params["url"] as String? ?: return Undefined
                        ExternalBrowser(Uri.parse(url))
                    }

                    "billing/payment" -> {
                        val productId = command.params["product_id"] as String? ?: return Undefined
                        Billing(productId)
                    }

                    else -> Undefined
                }
            }
        }
    }
}

/**
 * Landing page screen. The close icon calls onFinish, and the web view fills the area under
 * the app bar.
 */
@Composable
private fun Screen(
    onFinish: () -> Unit,
    onNavigateBack: () -> Unit,
    referer: String,
    type: String,
    onWebCommand: (FincWebCommand) -> Boolean,
    onExecuteJS: SharedFlow<String>,
) {
    // appendQueryParameter encodes each value, so referer "home" and type "a b" produce a query of
    // referer=home&type=a%20b.
    val webViewSetting = FincWebViewSetting(
        url = Uri.parse("https://lp.example/service_info/plus/landing_pages").buildUpon().apply {
            appendQueryParameter("referer", referer)
            appendQueryParameter("type", type)
        }.build(),
    )
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                modifier = Modifier,
                navigationIcon = {
                    IconButton(onClick = { onFinish() }) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                },
                actions = {},
                backgroundColor = MaterialTheme.colors.background,
            )
        },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The web view forwards page commands to onWebCommand, routes the back key to
            // onNavigateBack, and runs each script that onExecuteJS emits.
            FincWebView(
                onWebCommand = onWebCommand,
                setting = webViewSetting,
                onBackKey = onNavigateBack,
                onExecuteJSTrigger = onExecuteJS,
            )
        }
    }
}

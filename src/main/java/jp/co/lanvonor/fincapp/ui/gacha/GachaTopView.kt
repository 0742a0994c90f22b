/*
 * Shows a gacha screen as a web page with a bottom ad banner, and links web commands, rewarded ads
 * and web view reloads. The public composable registers lifecycle and ad-event collectors, maps
 * each web command from the view model to an action, and passes state to the private layout
 * composable. Reloads go through a top-level shared flow. It fires only after the view model's
 * finish notice and the ad manager's finish event have both arrived.
 */
package jp.co.lanvonor.fincapp.ui.gacha

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.LifecycleEventObserver
import jp.co.lanvonor.fincapp.ui.common.compose.daggerViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.handleLifecycleEvent
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.BannerUnitName
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerView
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerViewViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.InProgressView
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebCommand
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebView
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebViewSetting
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.bgSecondary
import jp.co.lanvonor.fincapp.ui.fitstats.FitStatsLpActivity
import jp.co.lanvonor.fincapp.ui.webview.compose.FincPlusLpWebViewActivity
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedComposeScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.zip

/**
 * Top-level, so one ad manager is shared by every composition of this screen and outlives each
 * one; its flows keep emitting across recompositions.
 */
private val adManager = RewardedInterstitialAdManager()

/**
 * Has no replay or buffer, so emit suspends until current collectors take the value, and a reload
 * emitted while no web view collects is lost.
 */
private val onReloadWebViewTrigger = MutableSharedFlow<Unit>()

@Suppress("FunctionName")
@Composable
fun GachaTopView(
    modifier: Modifier = Modifier,
    viewModel: GachaTopViewModel = daggerViewModel()
) {
    // Keyed on the view model, so a new observer is built only when the view model instance
    // changes; it forwards only the create event.
    val lifecycleObserver = remember(viewModel) {
        LifecycleEventObserver { _, event ->
            event.handleLifecycleEvent(onCreate = {
                viewModel.onCreate()
            })
        }
    }
    LocalLifecycleOwner.current.lifecycle.run {
        // Re-registers when the lifecycle or observer changes and removes the old observer on
        // dispose, so a view model never gets duplicate callbacks.
        DisposableEffect(this, lifecycleObserver) {
            addObserver(lifecycleObserver)
            onDispose { removeObserver(lifecycleObserver) }
        }
    }

    // Keyed on the never-changing top-level manager, so each collector runs for as long as this
    // composable stays in composition.
    LaunchedEffect(adManager) {
        adManager.onStartAd.collectLatest {
            viewModel.onStartAd()
        }
    }
    LaunchedEffect(adManager) {
        adManager.onUserEarnedReward.collectLatest {
            viewModel.onUserEarnedReward()
        }
    }
    LaunchedEffect(adManager) {
        // zip pairs emissions in order. The first view-model notice and the first ad finish make
        // one reload. If two finishes arrive before one notice, the second waits for the next
        // notice.
        viewModel.onNotifyFinishAdCompleted.zip(adManager.onFinishAd) { _, _ -> }.collectLatest {
            onReloadWebViewTrigger.emit(Unit)
        }
    }
    LaunchedEffect(adManager) {
        adManager.onCancelAd.collectLatest {
            viewModel.onCancelAd()
        }
    }

    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    val uriHandler = LocalUriHandler.current

    FincTrackedComposeScreen("GachaTopScreen", "GACHA") {
        GachaTopView(
            modifier = modifier,
            isInProgress = uiState.isInProgress,
            url = uiState.webViewUrl,
            onWebCommand = { command ->
                when (val cmd = viewModel.handleWebCommand(command)) {
                    is GachaTopViewModel.WebCommand.OpenFitStatsLp -> {
                        context.startActivity(
                            FitStatsLpActivity
                                .createIntent(context).apply {
                                    // Replaces any other flags on the intent; brings an existing
                                    // landing page instance to the top instead of stacking a new
                                    // one.
                                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                }
                        )
                        true
                    }

                    is GachaTopViewModel.WebCommand.OpenFincPlusLp -> {
                        context.startActivity(
                            FincPlusLpWebViewActivity.createIntent(
                                context,
                                referer = "step_gacha",
                                type = cmd.type
                            )
                        )
                        true
                    }

                    is GachaTopViewModel.WebCommand.OpenExternalBrowserWithoutAuth ->
                        uriHandler.openUri(cmd.url).let { true }

                    is GachaTopViewModel.WebCommand.StartAd -> {
                        // The cast requires the hosting context to be an Activity; the ad unit id
                        // comes from the web command.
                        adManager.load(context as Activity, cmd.adUnitId)
                        true
                    }

                    is GachaTopViewModel.WebCommand.Undefined -> false
                }
            },
            onReloadTrigger = onReloadWebViewTrigger.asSharedFlow()
        )
    }
}

/**
 * Draws the web page, a fixed-height banner below it and an optional progress overlay. It holds no
 * state and gets everything as parameters.
 */
@Composable
private fun GachaTopView(
    modifier: Modifier,
    isInProgress: Boolean,
    isPreview: Boolean = false,
    url: Uri?,
    onWebCommand: (FincWebCommand) -> Boolean,
    onReloadTrigger: SharedFlow<Unit>
) {
    Column(modifier.fillMaxSize()) {
        ConstraintLayout(Modifier.weight(1f)) {
            // Until the view model provides a URL, the weighted area stays empty but still takes
            // the space above the banner.
            url?.let { url ->
                FincWebView(
                    modifier = Modifier.fillMaxSize(),
                    setting = FincWebViewSetting(
                        needsAuth = false,
                        url = url,
                    ),
                    onWebCommand = onWebCommand,
                    onReloadTrigger = onReloadTrigger,
                )
            }
        }
        // isPreview defaults to false and the caller never passes it, so the banner always gets an
        // injected view model here.
        ComposeAdBannerView(
            viewModel = if (isPreview) null else daggerViewModel<ComposeAdBannerViewViewModel>(),
            modifier = Modifier
                .fillMaxWidth()
                .height(82.dp)
                .background(MaterialTheme.colors.bgSecondary),
            adSize = DpSize(320.dp, 50.dp),
            unitName = BannerUnitName.STEP_GACHA_BANNER_OVERLAY,
        )
    }
    // Emitted after the column, so the progress view is drawn after it within the caller's layout.
    if (isInProgress) {
        InProgressView(Modifier.background(Color.Transparent))
    }
}

/*
 * Builds the mileage activity top screen as two overloads of one composable. The stateless
 * overload lays out the summary and categories view above a fixed ad banner. The stateful overload
 * takes a view model and calls its onResume on each lifecycle start. It also collects the model's
 * navigation commands to launch activities or open URLs, and reads uiState to show either a
 * network error screen or the content. When uiState holds a modal id, a dialog shows it, and each
 * way of closing that dialog calls the model's onDismissModal.
 */
package jp.co.lanvonor.fincapp.ui.mileageactivity

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.runtime.collectAsState
import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.ui.CommonWebCommandHandler
import jp.co.lanvonor.fincapp.ui.common.compose.daggerViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.handleLifecycleEvent
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.BannerUnitName
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerView
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerViewViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.NetWorkErrorScreen
import jp.co.lanvonor.fincapp.ui.mileageactivity.parts.MileageActivityTopView
import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId
import jp.co.lanvonor.fincapp.ui.modal.ModalView
import jp.co.lanvonor.fincapp.ui.modal.HandleModalId
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity
import jp.co.lanvonor.fincapp.ui.webview.compose.ComposeWebViewActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedComposeScreen

/**
 * Stateless overload driven only by its parameters. Each state defaults to Initialized, so a
 * preview can call it with just callbacks and isPreview set to true.
 */
@Composable
fun MileageActivityTopScreen(
    modifier: Modifier,
    mileSummaryState: MileageActivityTopViewModel.UiState.MileSummaryState =
        MileageActivityTopViewModel.UiState.MileSummaryState.Initialized,
    categoriesState: MileageActivityTopViewModel.UiState.CategoriesState =
        MileageActivityTopViewModel.UiState.CategoriesState.Initialized,
    isInProgressState: MileageActivityTopViewModel.UiState.IsInProgressState =
        MileageActivityTopViewModel.UiState.IsInProgressState.Initialized,
    onClickAction: (MileageActivityTopViewModel.UiState.MileageActivityViewData.Action) -> Unit,
    onClickInfoIcon: (ModalScreenId) -> Unit,
    onClickRetryMileSummary: () -> Unit,
    onClickRetryCategories: () -> Unit,
    isPreview: Boolean
) {
    Column(
        modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the content all height the banner leaves, so the banner stays pinned at
        // the bottom of the Column.
        ConstraintLayout(
            Modifier.weight(1f)
        ) {
            MileageActivityTopView(
                modifier,
                mileSummaryState,
                categoriesState,
                isInProgressState,
                onClickAction,
                onClickInfoIcon,
                onClickRetryMileSummary,
                onClickRetryCategories
            )
        }

        // A preview builds no Dagger view model, so the banner gets null instead of a
        // ComposeAdBannerViewViewModel.
        val adModel = if (isPreview) null else daggerViewModel<ComposeAdBannerViewViewModel>()
        // The strip is 82 dp tall across the full width and holds an ad slot of 320 by 50 dp. That
        // leaves 32 dp of bgSecondary padding around the ad.
        ComposeAdBannerView(
            adModel,
            Modifier
                .fillMaxWidth()
                .height(82.dp)
                .background(with(ColorsExtension) { MaterialTheme.colors.bgSecondary }),
            DpSize(320.dp, 50.dp),
            BannerUnitName.MILE_CHALLENGE_BANNER_OVERLAY
        )
    }
}

/**
 * Stateful overload. It gets its model from Dagger unless one is passed, and feeds the model's
 * state and handlers into the stateless overload.
 */
@Composable
fun MileageActivityTopScreen(
    modifier: Modifier = Modifier,
    model: MileageActivityTopViewModel = daggerViewModel()
) {
    // ViewModelのライフサイクルフック (onResumeを設定する)
    val observer = remember(model) {
        // Kept by remember(model), so the same observer survives recomposition and
        // DisposableEffect does not re-register it each time. Only the start event is handled, so
        // onResume also runs again when the user returns from an activity launched below.
        LifecycleEventObserver { _, event ->
            event.handleLifecycleEvent(onStart = {
                model.onResume()
            })
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on both lifecycle and observer. If either changes, onDispose removes the old observer
    // before the new one is added, so no duplicate observers are left on the lifecycle.
    DisposableEffect(lifecycle, observer) {
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    // Assumes the composition is hosted directly by an Activity; any other context type fails this
    // cast.
    val activity = LocalContext.current as Activity
    val uriHandler = LocalUriHandler.current
    // With the Unit key, the collector starts once per composition and is cancelled when the
    // screen leaves. It keeps the activity and uriHandler captured on first composition.
    LaunchedEffect(Unit) {
        model.navigationCommand.collect { command ->
            when (command) {
                is MileageActivityTopViewModel.NavigationCommand.StartActivity -> {
                    val intent = FincUrlSchemeUtils.getNativeNavigationIntent(
                        activity,
                        command.scheme
                    )
                    activity.startActivity(intent)
                }

                is MileageActivityTopViewModel.NavigationCommand.OpenTryActivity -> {
                    val intent = TryDetailActivity.createIntent(activity, command.permalinkHash)
                    activity.startActivity(intent)
                }

                is MileageActivityTopViewModel.NavigationCommand.OpenAttendProgram -> {
                    val intent = FincUrlSchemeUtils.getNativeNavigationIntent(
                        activity,
                        "finc://mission_program/program_detail?id=${command.uniqueKey}"
                    )
                    activity.startActivity(intent)
                }

                is MileageActivityTopViewModel.NavigationCommand.OpenExternalWeb -> {
                    // Goes through the platform URI handler, so the page opens outside the app.
                    uriHandler.openUri(command.url.toString())
                }

                is MileageActivityTopViewModel.NavigationCommand.OpenFincWeb -> {
                    // Opens the URL in the in-app web view, with a new CommonWebCommandHandler for
                    // each command.
                    activity.startActivity(
                        ComposeWebViewActivity.createIntent(
                            activity,
                            command.url,
                            commandHandler = CommonWebCommandHandler()
                        )
                    )
                }
            }
        }
    }

    // Each new UiState emitted by the model recomposes everything below.
    val uiState by model.uiState.collectAsState()

    // Tracks the content under screen name MileageActivityTopScreen and category MILEAGE_ACTIVITY.
    FincTrackedComposeScreen("MileageActivityTopScreen", "MILEAGE_ACTIVITY") {
        // A network error replaces the whole content, banner included; its retry calls reload
        // rather than the per-section retry handlers.
        if (uiState.hasNetworkError) {
            NetWorkErrorScreen {
                model.reload()
            }
        } else {
            MileageActivityTopScreen(
                modifier = modifier,
                mileSummaryState = uiState.mileSummaryState,
                categoriesState = uiState.categoriesState,
                isInProgressState = uiState.isInProgressState,
                onClickAction = {
                    KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
                        ClickEventLog(
                            "MileageActivityTopScreen",
                            "mileage_activity"
                        ).apply {
                            // The action's code is attached to the click log under the key code.
                            // The log is saved before handleAction runs.
                            appendExtra(
                                "code", it.code
                            )
                        }
                    )
                    model.handleAction(it)
                },
                onClickInfoIcon = {
                    model.onClickInfoIcon(it)
                },
                onClickRetryMileSummary = {
                    model.onClickRetryMileSummary()
                },
                onClickRetryCategories = {
                    model.onClickRetryCategories()
                },
                isPreview = false
            )
        }
    }

    // モーダルの表示
    uiState.modalScreenId?.let { id ->
        HandleModalId(
            id,
            {
                // Runs outside FincTrackedComposeScreen and after the content, so the modal can
                // appear over either the content or the error screen.
                ShowModal(model, id)
            }
        )
    }
}

/**
 * Shows the modal as an AlertDialog whose title slot holds ModalView and whose confirm button is
 * empty. The transparent background leaves all visible styling to ModalView.
 */
@Composable
private fun ShowModal(
    model: MileageActivityTopViewModel,
    id: ModalScreenId
) {
    // A tap outside, the close action and the modal's button all call onDismissModal. The dialog
    // stays visible until the model's uiState no longer holds a modal id.
    AlertDialog(
        onDismissRequest = {
            model.onDismissModal()
        },
        confirmButton = {},
        title = {
            ModalView(
                Modifier,
                id,
                onClose = {
                    model.onDismissModal()
                },
                onClickModalButton = {
                    model.onDismissModal()
                }
            )
        },
        backgroundColor = Color.Transparent
    )
}

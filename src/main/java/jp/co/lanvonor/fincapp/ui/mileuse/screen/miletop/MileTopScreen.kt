/*
 * Connects a MileTopViewModel to the host lifecycle, reads its UiState and draws it through a
 * stateless overload: a pull-to-refresh lazy list above a fixed ad banner. Lifecycle events reach
 * handleLifecycleEvent, which is given the caller's onCreate and the view model's onResume. After
 * the screen is drawn, a non-null modalScreenId opens a dialog through ShowModal. A
 * ShowPopupFragment command shows an InformationViewFragment and is then reported back with
 * popupDismiss. The stateless overload needs no view model, and its isPreview flag skips creating
 * the banner's view model.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lanvonor.domain.popup.InformationView
import jp.co.lanvonor.fincapp.R
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.BannerUnitName
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerView
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerViewViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.getViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.handleLifecycleEvent
import jp.co.lanvonor.fincapp.ui.modal.HandleModalId
import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId
import jp.co.lanvonor.fincapp.ui.modal.ModalView
import jp.co.lanvonor.fincapp.ui.modal.ModalViewModel
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData
import jp.co.lanvonor.fincapp.ui.mileuse.screen.product.MileProductListViewModel
import jp.co.lanvonor.fincapp.ui.popup.InformationViewFragment
import jp.co.lanvonor.fincapp.ui.popup.toPopUpViewData
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.bgSecondary
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedComposeScreen

/**
 * Stateful entry point. The default view model comes from the shared factory, and navigation stays
 * with the caller through the onClick callbacks.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MileTopScreen(
    modifier: Modifier,
    viewModel: MileTopViewModel = getViewModelFactory().let { factory ->
        androidx.lifecycle.viewmodel.compose.viewModel {
            // Creating inside viewModel {} scopes the instance to the current ViewModelStoreOwner,
            // so recompositions reuse it, and createSavedStateHandle supplies its SavedStateHandle
            // from the creation extras.
            factory.create(MileTopViewModel::class.java, createSavedStateHandle())
        }
    },
    onCreate: () -> Unit,
    onClickHealthInfo: () -> Unit,
    onClickHistory: (MileTopViewModel.UiState.MileSummaryViewData) -> Unit,
    onClickGacha: () -> Unit,
    onClickMileageActivity: () -> Unit,
    onClickProduct: (ProductViewData) -> Unit,
    onClickSeeAll: (MileProductListViewModel.UiState.ProductCategory) -> Unit,
    onClickProductMyDataEntries: () -> Unit,
) {
    // Observe lifecycle events
    val observer = remember(viewModel) {
        // remember keyed on viewModel keeps one observer per view model instance, so the
        // DisposableEffect below does not re-register on every recomposition.
        LifecycleEventObserver { _, event ->
            event.handleLifecycleEvent(
                onCreate = { onCreate() },
                onResume = { viewModel.onResume() },
            )
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on both lifecycle and observer, so a new owner or a new observer removes the old
    // registration and adds the new one.
    DisposableEffect(lifecycle, observer) {
        // A lifecycle replays the missed events to an observer added late. For example, if this
        // enters composition while the owner is RESUMED, the observer gets ON_CREATE, ON_START and
        // ON_RESUME in order, so onCreate and viewModel.onResume both still run.
        lifecycle.addObserver(observer)
        onDispose {
            // Without removal, the observer would keep firing onCreate and onResume after the
            // screen leaves composition.
            lifecycle.removeObserver(observer)
        }
    }

    // Each new UiState value recomposes the stateless overload below with its rank, summaries,
    // banner state and refresh flag.
    val uiState by viewModel.uiState.collectAsState()
    FincTrackedComposeScreen(
        screenName = "MileTopScreen",
        trackingName = "MILE_TOP",
    ) {
        MileTopScreen(
            modifier = modifier,
            rank = uiState.rank,
            mileSummary = uiState.mileSummary,
            productSummary = uiState.productSummary,
            bannerState = uiState.bannerState,
            isRefreshing = uiState.isRefreshing,
            onClickHistory = onClickHistory,
            onClickGacha = { onClickGacha() },
            onClickMileageActivity = { onClickMileageActivity() },
            onClickProduct = { product ->
                if (viewModel.onClickProduct()) {
                    onClickProduct(product)
                }
            },
            onClickSeeAll = onClickSeeAll,
            onRefresh = viewModel::onRefresh,
            onClickHealthInfo = onClickHealthInfo,
            onClickMileInfoIcon = viewModel::onClickInfoIcon,
            onClickRetryMileSummary = viewModel::onRetryMileSummary,
            onClickRetryProductSummary = viewModel::onRetryProducts,
            onClickRetryRankInfo = viewModel::onRetryRankInfo,
            onClickProductMyDataEntries = { onClickProductMyDataEntries() },
        )
    }

    // All three handled modal ids open the same ShowModal with the current id; the id decides what
    // ModalView shows.
    uiState.modalScreenId?.let { currentModalScreenId ->
        currentModalScreenId.HandleModalId(
            mileOwnedMileInfo = { ShowModal(viewModel, currentModalScreenId) },
            accountNotRegistered = { ShowModal(viewModel, currentModalScreenId) },
            accountNotEmailConfirmed = { ShowModal(viewModel, currentModalScreenId) },
        )
    }

    // The composition's context must be a FragmentActivity, because the popup is shown through its
    // supportFragmentManager; any other context makes this cast throw.
    val activity = LocalContext.current as FragmentActivity
    // observeAsState is null until the LiveData first emits, so nothing is shown before a command
    // arrives.
    viewModel.popupCommand.observeAsState().value?.let { command ->
        when (command) {
            is MileTopViewModel.PopupCommand.ShowPopupFragment -> {
                // The command's notification must be an InformationView; any other type makes the
                // cast throw.
                val popupFragment = InformationViewFragment.newInstance(
                    (command.popupNotification as InformationView).toPopUpViewData(activity),
                    null,
                )
                popupFragment.show(activity.supportFragmentManager, null)
                // Reporting the popup right after show lets the view model replace the command. If
                // ShowPopupFragment stayed the current value, every later recomposition would show
                // another fragment.
                viewModel.popupDismiss()
            }
            is MileTopViewModel.PopupCommand.Dismissed -> Unit
        }
    }
}

/**
 * Stateless overload that draws from plain values, so it can be used in previews. Every section
 * state defaults to Initialized, and onPositionedMileCard defaults to a no-op.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MileTopScreen(
    modifier: Modifier,
    rank: MileTopViewModel.UiState.RankState = MileTopViewModel.UiState.RankState.Initialized,
    mileSummary: MileTopViewModel.UiState.MileSummaryState = MileTopViewModel.UiState.MileSummaryState.Initialized,
    productSummary: MileTopViewModel.UiState.ProductSummaryState = MileTopViewModel.UiState.ProductSummaryState.Initialized,
    bannerState: MileTopViewModel.UiState.BannerState = MileTopViewModel.UiState.BannerState.Initialized,
    isRefreshing: Boolean,
    onClickHistory: (MileTopViewModel.UiState.MileSummaryViewData) -> Unit,
    onClickGacha: () -> Unit,
    onClickMileageActivity: () -> Unit,
    onClickProduct: (ProductViewData) -> Unit,
    onClickSeeAll: (MileProductListViewModel.UiState.ProductCategory) -> Unit,
    onRefresh: () -> Unit,
    onClickHealthInfo: () -> Unit,
    onClickMileInfoIcon: () -> Unit,
    onClickRetryMileSummary: () -> Unit,
    onClickRetryProductSummary: () -> Unit,
    onClickRetryRankInfo: () -> Unit,
    onClickProductMyDataEntries: () -> Unit,
    onPositionedMileCard: (LayoutCoordinates) -> Unit = {},
    isPreview: Boolean = false, // プレビュー産出用表示フラグ
) {
    // The indicator follows the caller's isRefreshing value. A pull only calls onRefresh, and the
    // spinner stays until the caller reports the refresh through isRefreshing.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { onRefresh() },
    )

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the list all the height left over after the 82dp banner at the bottom
        // of the Column.
        ConstraintLayout(modifier = Modifier.weight(1.0f)) {
            Box(
                modifier = Modifier.pullRefresh(pullRefreshState),
                contentAlignment = Alignment.TopStart,
            ) {
                LazyColumn(
                    modifier = Modifier,
                    state = rememberLazyListState(),
                ) {
                    // The helper returns a LazyListScope extension lambda, which is invoked here
                    // with the LazyColumn's scope as receiver to emit the section items.
                    MileTopScreenLazyListContent(
                        productSummary = productSummary,
                        mileSummary = mileSummary,
                        rank = rank,
                        onClickHistory = onClickHistory,
                        onClickHealthInfo = onClickHealthInfo,
                        onClickMileInfoIcon = onClickMileInfoIcon,
                        onClickRetryMileSummary = onClickRetryMileSummary,
                        onClickRetryRankInfo = onClickRetryRankInfo,
                        onPositionedMileCard = onPositionedMileCard,
                        isPreview = isPreview,
                        bannerState = bannerState,
                        onClickGacha = onClickGacha,
                        onClickMileageActivity = onClickMileageActivity,
                        onClickProductMyDataEntries = onClickProductMyDataEntries,
                        onClickProduct = onClickProduct,
                        onClickSeeAll = onClickSeeAll,
                        onClickRetryProductSummary = onClickRetryProductSummary,
                    ).invoke(this)
                }

                // Placed after the list inside the Box, so the indicator draws on top of it,
                // centred at the top.
                PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }

        // The banner view model is not created in preview mode
        val adViewModel: ComposeAdBannerViewViewModel? = if (isPreview) {
            // In preview mode, no factory or ViewModelStoreOwner lookup happens, and the banner
            // gets a null view model.
            null
        } else {
            val viewModelFactory = getViewModelFactory()
            // Scoped through viewModel {} like the screen's own view model, so recompositions
            // reuse the same banner view model.
            viewModel {
                viewModelFactory.create(ComposeAdBannerViewViewModel::class.java, createSavedStateHandle())
            }
        }
        // The 320×50dp ad sits in an 82dp-high, full-width strip painted bgSecondary, which leaves
        // 32dp of the strip's height around the ad.
        ComposeAdBannerView(
            viewModel = adViewModel,
            modifier = Modifier
                .fillMaxWidth()
                .height(82.dp)
                .background(MaterialTheme.colors.bgSecondary),
            adSize = DpSize(width = 320.dp, height = 50.dp),
            unitName = BannerUnitName.MILE_TOP_BANNER_OVERLAY,
        )
    }
}

/**
 * Shows the modal as a buttonless AlertDialog with a transparent background, so ModalView's own
 * content supplies the whole look. Dismissing outside the dialog and ModalView's close both call
 * onDismissModal.
 */
@Composable
private fun ShowModal(viewModel: MileTopViewModel, modalScreenId: ModalScreenId) {
    // Read during composition, because LocalContext cannot be read inside the click callback where
    // MileTopModalActionHandler needs it.
    val context = LocalContext.current
    // A button click is cast to ModalViewModel.UiState.Button.ActionType before
    // MileTopModalActionHandler, built from the id, context and view model, handles it; any other
    // value makes the cast throw.
    AlertDialog(
        onDismissRequest = { viewModel.onDismissModal() },
        buttons = {},
        text = {
            ModalView(
                Modifier,
                modalScreenId,
                onClose = { viewModel.onDismissModal() },
                onClickModalButton = {
                    MileTopModalActionHandler(modalScreenId, context, viewModel)(it as ModalViewModel.UiState.Button.ActionType)
                },
            )
        },
        backgroundColor = Color.Transparent,
    )
}

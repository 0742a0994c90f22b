/*
 * Renders the mile product list screen in Compose. The public composable registers a lifecycle
 * observer that calls back on create and on resume, collects the view model's UI state, reports
 * the list title and wraps the stateless content in screen tracking. When the state carries a
 * modal id it also shows a dialog. The stateless content stacks a lazy product list, filled by
 * MileProductListLazyContent, above a fixed-height ad banner. CardPart draws the owned-miles card
 * with an info icon, and modal button clicks go through MileProductListModalAction.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.LifecycleEventObserver
import jp.co.lanvonor.fincapp.ui.common.compose.daggerViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.handleLifecycleEvent
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.BannerUnitName
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerView
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerViewViewModel
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductListViewData
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData
import jp.co.lanvonor.fincapp.ui.modal.HandleModalId
import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId
import jp.co.lanvonor.fincapp.ui.modal.ModalView
import jp.co.lanvonor.fincapp.ui.modal.ModalViewModel
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.baseDark
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.bgContent1
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.bgSecondary
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.gray20
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level4W6
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level5W6
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.mileNumber
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedComposeScreen
import jp.co.fincapp.R

/**
 * Stateful entry point: the view model holds the state, and user actions become view model calls
 * or the caller's navigation callbacks; category selects what onResume and paging load.
 */
@Composable
fun MileProductListView(
    modifier: Modifier = Modifier,
    viewModel: MileProductListViewModel = daggerViewModel(),
    category: MileProductListViewModel.UiState.ProductCategory,
    onCreate: () -> Unit = {},
    onProductClick: (ProductViewData) -> Unit,
    onPickupProductClick: (ProductViewData) -> Unit,
    onTitleChange: (title: String) -> Unit,
) {
    // The observer below is remembered only per view model, so it reads this updated holder on
    // resume; otherwise a later category change would resume with the category captured when the
    // observer was first built.
    val currentCategory by rememberUpdatedState(category)
    // Keyed on viewModel so one observer instance lives across recompositions; a new view model
    // yields a new observer, which the effect below swaps in.
    val observer = remember(viewModel) {
        LifecycleEventObserver { _, event ->
            event.handleLifecycleEvent(
                onCreate = { onCreate() },
                onResume = { viewModel.onResume(currentCategory) },
            )
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Re-runs when the lifecycle owner or observer changes; onDispose removes the old registration
    // first, so an observer is never registered twice. An androidx Lifecycle replays the events up
    // to its current state to a newly added observer, so onCreate and onResume also fire when this
    // effect is added to an already resumed owner.
    DisposableEffect(lifecycle, observer) {
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
    val uiState by viewModel.uiState.collectAsState()
    // Runs on every recomposition of this composable, not only when the title changes; a null list
    // or title reports an empty string.
    onTitleChange(uiState.productList?.title.orEmpty())

    // Null for any category other than ByRank, so the tracking parameter then reads
    // "user_rank=null".
    val userRank =
        (category as? MileProductListViewModel.UiState.ProductCategory.ByRank)?.rankCode?.string
    val screenName = "MileProductListScreen"
    FincTrackedComposeScreen(
        screenName,
        "PRODUCT_LIST",
        "user_rank=$userRank",
    ) {
        // Each handler is an action object built from the view model and, for clicks, the caller's
        // callback; isPreview is false here, so the banner gets a real view model.
        MileProductListView(
            modifier = modifier,
            mileSummary = uiState.mileSummary,
            productList = uiState.productList,
            onClickProduct = ProductClickAction(viewModel, onProductClick),
            onClickExchange = ProductExchangeAction(viewModel, onPickupProductClick),
            onClickInfoIcon = InfoIconModalAction(viewModel),
            onNextPage = NextPageAction(viewModel, category),
            isPreview = false,
        )
    }

    // The dialog stays in composition only while modalScreenId is non-null; all three handled ids
    // show the same ShowModal dialog.
    uiState.modalScreenId?.let { id ->
        id.HandleModalId(
            mileOwnedMileInfo = {
                ShowModal(viewModel, id)
            },
            accountNotRegistered = {
                ShowModal(viewModel, id)
            },
            accountNotEmailConfirmed = {
                ShowModal(viewModel, id)
            },
        )
    }
}

// Stateless screen content; with isPreview no ad banner view model is created
@Composable
internal fun MileProductListView(
    modifier: Modifier,
    mileSummary: MileProductListViewModel.UiState.MileSummaryViewData?,
    productList: ProductListViewData?,
    onClickProduct: (ProductViewData) -> Unit,
    onClickExchange: (ProductViewData) -> Unit,
    onClickInfoIcon: (modalScreenId: ModalScreenId) -> Unit,
    onNextPage: () -> Unit,
    isPreview: Boolean,
) {
    // Hoisted here so the scroll position survives recompositions of the list content.
    val listState = rememberLazyListState()
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the list all the height left after the 82dp banner, which keeps the
        // banner pinned to the bottom.
        ConstraintLayout(
            modifier = Modifier.weight(1f),
        ) {
            LazyColumn(
                modifier = Modifier.background(color = MaterialTheme.colors.bgContent1),
                state = listState,
            ) {
                // The returned LazyListScope content is invoked with this scope as receiver, and
                // that adds the summary card, products and paging trigger to the list.
                MileProductListLazyContent(
                    productList = productList,
                    mileSummary = mileSummary,
                    onClickInfoIcon = onClickInfoIcon,
                    isPreview = isPreview,
                    onClickProduct = onClickProduct,
                    onClickExchange = onClickExchange,
                    onNextPage = onNextPage,
                ).invoke(this)
            }
        }
        // The branch depends only on isPreview, so the composable daggerViewModel call is either
        // always made or never made for a given call site.
        val adBannerViewModel = if (isPreview) {
            null
        } else {
            daggerViewModel<ComposeAdBannerViewViewModel>()
        }
        // The banner slot is fixed at 82dp high and full width, apart from the 300 by 250 dp ad
        // size passed to the banner view.
        ComposeAdBannerView(
            viewModel = adBannerViewModel,
            modifier = Modifier
                .fillMaxWidth()
                .height(82.dp)
                .background(color = MaterialTheme.colors.bgSecondary),
            adSize = DpSize(300.dp, 250.dp),
            unitName = BannerUnitName.PRODUCT_LIST_BANNER_OVERLAY_RECTANGLE,
        )
    }
}

/**
 * The dialog has no buttons and a transparent background, so ModalView draws the whole modal; an
 * outside tap and ModalView's close both call onDismissModal.
 */
@Composable
private fun ShowModal(viewModel: MileProductListViewModel, modalScreenId: ModalScreenId) {
    // Read during composition so the click lambda, which runs outside composition, can hand the
    // context to MileProductListModalAction, which is built anew on each click with the modal id
    // and view model.
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = { viewModel.onDismissModal() },
        buttons = {},
        text = {
            ModalView(
                modifier = Modifier,
                id = modalScreenId,
                onClose = { viewModel.onDismissModal() },
                onClickModalButton = {
                    MileProductListModalAction(modalScreenId, context, viewModel)(it as ModalViewModel.UiState.Button.ActionType)
                },
            )
        },
        backgroundColor = Color.Transparent,
    )
}

/**
 * カード部分
 */
@Composable
internal fun CardPart(
    modifier: Modifier,
    mileSummary: MileProductListViewModel.UiState.MileSummaryViewData?,
    onClickInfoIcon: () -> Unit,
) {
    // Flat card (elevation 0) outlined by a 1dp border, inset 16dp at the sides and 4dp from the
    // top.
    Card(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 4.dp,
                end = 16.dp,
            ),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = MaterialTheme.colors.bgContent1,
        border = BorderStroke(width = 1.dp, MaterialTheme.colors.gray20),
        elevation = 0.dp,
    ) {
        // SpaceBetween plus the weighted Spacer push the mile count and unit to the right edge
        // while the label and icon stay left.
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "保有マイル",
                    style = MaterialTheme.typography.level4W6,
                    color = MaterialTheme.colors.baseDark,
                )
                // Only the icon is clickable, not the label; it has no content description.
                Image(
                    painter = painterResource(id = R.drawable.icon_action_action_info_outlined),
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clickable(onClick = onClickInfoIcon),
                    contentDescription = null,
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // With a null summary this shows an empty count while the "マイル" unit still renders.
            Text(
                text = mileSummary?.ownedMileText.orEmpty(),
                style = MaterialTheme.typography.mileNumber,
                color = MaterialTheme.colors.primary,
            )
            // The 12dp top padding moves the smaller unit text down toward the lower edge of the
            // larger mile number.
            Text(
                text = "マイル",
                style = MaterialTheme.typography.level5W6,
                color = MaterialTheme.colors.baseDark,
                modifier = Modifier.padding(start = 4.dp, top = 12.dp),
            )
        }
    }
}

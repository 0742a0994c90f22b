/*
 * Wraps each row of the mile top list as a LazyItemScope extension, so the list can call it inside
 * its item blocks. The summary row passes its callbacks straight to MileSummaryView. The banner,
 * product-entries, picked-up products and retry rows each build an item-content value and call
 * invoke() on it with the current LazyItemScope as receiver. The ad row alone resolves a view
 * model.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.BannerUnitName
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerView
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerViewViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.getViewModelFactory
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData
import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.parts.MileSummaryView
import jp.co.lanvonor.fincapp.ui.mileuse.screen.product.MileProductListViewModel

/**
 * The rows of the mile top list (MileTopScreenLazyListContent), drawn by the parts and item
 * contents of this screen.
 */
@Composable
internal fun LazyItemScope.MileTopSummaryContent(
    mileSummary: MileTopViewModel.UiState.MileSummaryState,
    rank: MileTopViewModel.UiState.RankState,
    onClickHistory: (MileTopViewModel.UiState.MileSummaryViewData) -> Unit,
    onClickHealthInfo: () -> Unit,
    onClickMileInfoIcon: () -> Unit,
    onClickRetryMileSummary: () -> Unit,
    onClickRetryRankInfo: () -> Unit,
    onPositionedMileCard: (LayoutCoordinates) -> Unit,
) {
    // Every argument goes through to MileSummaryView unchanged.
    MileSummaryView(
        mileSummary = mileSummary,
        rank = rank,
        onClickHistory = onClickHistory,
        onClickHealthInfo = onClickHealthInfo,
        onClickMileInfoIcon = onClickMileInfoIcon,
        onClickRetryMileSummary = onClickRetryMileSummary,
        onClickRetryRankInfo = onClickRetryRankInfo,
        onPositionedMileCard = onPositionedMileCard,
    )
}

/**
 * The ad banner row; in previews it gets no view model, so no ad is requested.
 */
@Composable
internal fun LazyItemScope.MileTopPreviewContent(isPreview: Boolean) {
    // A null view model keeps previews away from getViewModelFactory and the view model store, and
    // ComposeAdBannerView is then drawn with none.
    val adBannerViewModel: ComposeAdBannerViewViewModel? = if (isPreview) {
        null
    } else {
        val factory = getViewModelFactory()
        // viewModel scopes the instance to the current ViewModelStoreOwner, so this lambda runs
        // only when none is stored yet. createSavedStateHandle reads the creation extras the
        // lambda receives.
        viewModel { factory.create(ComposeAdBannerViewViewModel::class.java, createSavedStateHandle()) }
    }
    // The row is 124dp tall while the ad slot is 100dp and aligned to the top, which leaves space
    // below the ad.
    ComposeAdBannerView(
        viewModel = adBannerViewModel,
        modifier = Modifier
            .fillMaxWidth()
            .height(124.dp),
        adSize = DpSize(width = 320.dp, height = 100.dp),
        unitName = BannerUnitName.MILE_TOP_BANNER_OVERLAY,
        adAlignment = Alignment.TopCenter,
    )
}

@Composable
internal fun LazyItemScope.MileTopBannerContent(
    bannerState: MileTopViewModel.UiState.BannerState,
    onClickGacha: () -> Unit,
    onClickMileageActivity: () -> Unit,
) {
    // with(...) { invoke() } calls the content's LazyItemScope invoke with this row's scope. The
    // content value is built again on each composition of this row.
    with(BannerItemContent(bannerState, onClickGacha, onClickMileageActivity)) { invoke() }
}

@Composable
internal fun LazyItemScope.MileTopProductEntriesContent(onClickProductMyDataEntries: () -> Unit) {
    with(ProductMyDataEntriesItemContent(onClickProductMyDataEntries)) { invoke() }
}

@Composable
internal fun LazyItemScope.MileTopProductSummaryContent(
    productSummary: MileTopViewModel.UiState.ProductSummaryState,
    mileSummary: MileTopViewModel.UiState.MileSummaryState,
    onClickProduct: (ProductViewData) -> Unit,
    onClickSeeAll: (MileProductListViewModel.UiState.ProductCategory) -> Unit,
) {
    with(PickedupProductItemContent(productSummary, mileSummary, onClickProduct, onClickSeeAll)) { invoke() }
}

@Composable
internal fun LazyItemScope.MileTopProductErrorContent(onClickRetryProductSummary: () -> Unit) {
    with(EmptyRetryItemContent(onClickRetryProductSummary)) { invoke() }
}

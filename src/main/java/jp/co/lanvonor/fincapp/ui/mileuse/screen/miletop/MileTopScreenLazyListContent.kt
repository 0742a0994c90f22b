/*
 * Builds the rows of the mile top lazy column from UI state and callbacks captured at
 * construction. Invoking it with a LazyListScope adds five fixed items in order: mile summary,
 * preview, banner, product entries and product summary. It then adds a tail chosen by the product
 * summary state: per-rank items, a no-products text, a spinner, a retry item, or nothing. It keeps
 * no state of its own, so the same inputs always add the same items.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData
import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.MileTopViewModel.UiState.ProductSummaryState
import jp.co.lanvonor.fincapp.ui.mileuse.screen.product.MileProductListViewModel
import timber.log.Timber

/**
 * Inputs are stored as given. mileSummary goes to both the summary item and the product summary
 * item, so one state change affects both rows.
 */
internal class MileTopScreenLazyListContent(
    private val productSummary: MileTopViewModel.UiState.ProductSummaryState,
    private val mileSummary: MileTopViewModel.UiState.MileSummaryState,
    private val rank: MileTopViewModel.UiState.RankState,
    private val onClickHistory: (MileTopViewModel.UiState.MileSummaryViewData) -> Unit,
    private val onClickHealthInfo: () -> Unit,
    private val onClickMileInfoIcon: () -> Unit,
    private val onClickRetryMileSummary: () -> Unit,
    private val onClickRetryRankInfo: () -> Unit,
    private val onPositionedMileCard: (LayoutCoordinates) -> Unit,
    private val isPreview: Boolean,
    private val bannerState: MileTopViewModel.UiState.BannerState,
    private val onClickGacha: () -> Unit,
    private val onClickMileageActivity: () -> Unit,
    private val onClickProductMyDataEntries: () -> Unit,
    private val onClickProduct: (ProductViewData) -> Unit,
    private val onClickSeeAll: (MileProductListViewModel.UiState.ProductCategory) -> Unit,
    private val onClickRetryProductSummary: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Items appear in the order they are added here, so reordering these calls reorders the screen
     * rows. Every call re-adds all items from the captured state.
     */
    override operator fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            MileTopSummaryContent(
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

        lazyColumn.item {
            MileTopPreviewContent(isPreview = isPreview)
        }

        lazyColumn.item {
            MileTopBannerContent(
                bannerState = bannerState,
                onClickGacha = onClickGacha,
                onClickMileageActivity = onClickMileageActivity,
            )
        }

        lazyColumn.item {
            MileTopProductEntriesContent(onClickProductMyDataEntries = onClickProductMyDataEntries)
        }

        lazyColumn.item {
            MileTopProductSummaryContent(
                productSummary = productSummary,
                mileSummary = mileSummary,
                onClickProduct = onClickProduct,
                onClickSeeAll = onClickSeeAll,
            )
        }

        // Only this part varies in item count. The five items above are always present, whatever
        // the product summary state.
        when (productSummary) {
            is MileTopViewModel.UiState.ProductSummaryState.Success -> {
                // Logs the whole state through its string form under a fixed tag on every
                // invocation in which the state is Success.
                Timber.tag("mile_top_bug").d("productSummary: $productSummary")

                // orEmpty turns a null data or a null list into an empty list. A Success whose
                // data is null and one with an empty productsPerRank therefore both reach the
                // fallback text below.
                val productsPerRank = productSummary.data?.productsPerRank.orEmpty()
                // Fallback item when there are no products to list
                if (productSummary.data == null || productsPerRank.isEmpty()) {
                    lazyColumn.item {
                        Text(
                            modifier = Modifier.padding(16.dp),
                            text = "対象の商品がありません",
                        )
                    }
                } else {
                    // Adds one lazy item per rank; no key is passed, so these items are
                    // identified by position.
                    val rankItemContent = RankItemContent(productsPerRank, onClickProduct, onClickSeeAll)
                    // With three ranks this adds three items with indices 0, 1 and 2. Each is
                    // drawn by the same RankItemContent instance, which is built once per
                    // invocation.
                    lazyColumn.items(productsPerRank.size) { index ->
                        with(rankItemContent) { invoke(index) }
                    }
                }
            }

            // The spinner fills the width and then wraps its content centred horizontally, which
            // places it in the middle of the row with 16dp padding on every side.
            ProductSummaryState.InProgress -> {
                lazyColumn.item {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 16.dp)
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.CenterHorizontally)
                    )
                }
            }

            // Adds no tail item, so the list ends at the product summary item until loading
            // starts.
            ProductSummaryState.Initialized -> {
                Unit
            }

            is ProductSummaryState.Error -> {
                // The retry item hands onClickRetryProductSummary to the error content, which is
                // the only place that callback is used.
                lazyColumn.item {
                    MileTopProductErrorContent(onClickRetryProductSummary = onClickRetryProductSummary)
                }
            }
        }
    }
}

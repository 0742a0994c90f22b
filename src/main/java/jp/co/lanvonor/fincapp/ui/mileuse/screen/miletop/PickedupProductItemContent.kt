/*
 * Renders the picked-up product section of a lazy list from the product summary state, drawing it
 * only after a successful load that carries picked-up products. The owned mile count comes from
 * the separate mile summary state and is null when that state has no data. Product and see-all
 * clicks go straight to the given callbacks.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData
import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.parts.PickedupProductPart
import jp.co.lanvonor.fincapp.ui.mileuse.screen.product.MileProductListViewModel

class PickedupProductItemContent(
    private val productSummary: MileTopViewModel.UiState.ProductSummaryState,
    private val mileSummary: MileTopViewModel.UiState.MileSummaryState,
    private val onClickProduct: (ProductViewData) -> Unit,
    private val onClickSeeAll: (MileProductListViewModel.UiState.ProductCategory) -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke() {
        when (productSummary) {
            is MileTopViewModel.UiState.ProductSummaryState.Success -> {
                // A Success state whose data or picked-up product is null draws nothing.
                productSummary.data?.pickedupProduct?.let {
                    PickedupProductPart(
                        modifier = Modifier,
                        pickedupProduct = it,
                        ownedMile = mileSummary.data?.ownedMile,
                        showsSeeAll = it.hasMoreProducts,
                        onClickProduct = onClickProduct,
                        onClickSeeAll = onClickSeeAll
                    )
                }
            }

            // Loading, initial and error states draw nothing here.
            MileTopViewModel.UiState.ProductSummaryState.InProgress,
            MileTopViewModel.UiState.ProductSummaryState.Initialized,
            is MileTopViewModel.UiState.ProductSummaryState.Error -> Unit
        }
    }
}

/*
 * Builds the rows of a lazy product list in a fixed order: an optional mile summary card, a
 * preview row, the list header, one row per product, a coming-soon row and a next-page row. An
 * instance is passed where a LazyListScope receiver function is expected, so Compose calls invoke
 * when it lays out the list. The click and paging callbacks are passed unchanged into the row
 * composables. The class keeps no state beyond its constructor values.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductListViewData
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData
import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId

internal class MileProductListLazyContent(
    private val productList: ProductListViewData?,
    private val mileSummary: MileProductListViewModel.UiState.MileSummaryViewData?,
    private val onClickInfoIcon: (ModalScreenId) -> Unit,
    private val isPreview: Boolean,
    private val onClickProduct: (ProductViewData) -> Unit,
    private val onClickExchange: (ProductViewData) -> Unit,
    private val onNextPage: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {

        with(scope) {
            // No summary card until the mile summary has loaded.
            mileSummary?.let {
                item {
                    with(MileSummaryItem(mileSummary = it, onClickInfoIcon = onClickInfoIcon)) { Content() }
                }
            }

            item {
                PreviewItem(
                    isPreview = isPreview,
                )
            }

            item {
                ProductListHeaderItem(
                    productList = productList,
                )
            }

            // A null list or null products produce zero product rows, but the header and
            // coming-soon rows are still added.
            val productItems = productList?.products ?: emptyList()
            items(productItems) { product ->
                ProductItem(
                    product = product,
                    onClickProduct = onClickProduct,
                    onClickExchange = onClickExchange,
                )
            }

            item {
                ProductListNewProductComingSoonItem()
            }

            // The next-page row is added only when at least one product exists. Comparing the
            // nullable result to true skips the row for both null and empty lists.
            val isNotEmpty = productList?.products?.isNotEmpty()
            if (isNotEmpty == true) {
                item {
                    NextPageItem(
                        onNextPage = onNextPage
                    )
                }
            }
        }
    }
}

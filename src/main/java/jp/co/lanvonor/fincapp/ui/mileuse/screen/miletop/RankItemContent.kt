/*
 * Renders one rank's product group in a lazy list, picking the group by the index the list passes
 * in. Product clicks go through an adapter remembered per callback. The see-all adapter is built
 * afresh on each call because it captures the group, and it turns a click into a by-rank category.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData
import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.parts.RankProductsPart
import jp.co.lanvonor.fincapp.ui.mileuse.screen.product.MileProductListViewModel

class RankItemContent(
    private val items: List<MileTopViewModel.UiState.ProductSummaryViewData.ProductsPerRank>,
    private val onClickProduct: (ProductViewData) -> Unit,
    private val onClickSeeAll: (MileProductListViewModel.UiState.ProductCategory) -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // Throws if the index falls outside items.
        val item = items[index]
        RankProductsPart(
            modifier = Modifier,
            rank = item.rank,
            label = item.label,
            products = item.products,
            showsSeeAll = item.hasMoreProducts,
            onClickProduct = remember(onClickProduct) { ProductClickAdapter(onClickProduct) },
            onClickSeeAll = SeeAllClickAdapter(onClickSeeAll, item)
        )
    }
}

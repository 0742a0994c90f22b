/*
 * Turns a parameterless see-all click into a by-rank product category built from the captured
 * group's rank code, then passes that category to the callback.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import com.lanvonor.domain.rank.Rank

import jp.co.lanvonor.fincapp.ui.mileuse.screen.product.MileProductListViewModel

class SeeAllClickAdapter(
    private val onClickSeeAll: (MileProductListViewModel.UiState.ProductCategory) -> Unit,
    private val item: MileTopViewModel.UiState.ProductSummaryViewData.ProductsPerRank
) : () -> Unit {
    override fun invoke() {
        onClickSeeAll(
            MileProductListViewModel.UiState.ProductCategory.ByRank(
                Rank.Code(item.rank.code)
            )
        )
    }
}

package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import com.lanvonor.domain.mile.MileSummary
import com.lanvonor.domain.mile.NavigationItem
import com.lanvonor.domain.product.ProductSummary
import com.lanvonor.domain.rank.Rank

/**
 * The mile top's domain-to-view conversions, as the view model calls them; each hands over to the
 * converters in MileTopViewModelKt.
 */
class MapperRankViewData {
    operator fun invoke(rank: Rank): MileTopViewModel.UiState.RankViewData = rank.toViewData()
}

class MapperMileSummaryViewData {
    operator fun invoke(mileSummary: MileSummary): MileTopViewModel.UiState.MileSummaryViewData =
        mileSummary.toViewData()
}

class MapperProductSummaryViewData {
    operator fun invoke(product: ProductSummary): MileTopViewModel.UiState.ProductSummaryViewData =
        product.toViewData()
}

class MapperBannerState {
    operator fun invoke(navigationItems: List<NavigationItem>): MileTopViewModel.UiState.BannerState =
        navigationItems.toViewData()
}

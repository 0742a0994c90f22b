/*
 * Converts the mile product list's domain data to view data, and the screen's category back to the
 * use case's type. JvmName fixes the Java class name to MileProductListViewModelKt. Each product
 * is converted by the mile top's toViewData. ByRank keeps its rankCode, and Pickup maps to Pickup.
 */
@file:JvmName("MileProductListViewModelKt")

package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

import com.lanvonor.domain.mile.MileProductListUseCase
import com.lanvonor.domain.mile.MileSummary
import com.lanvonor.domain.product.ProductList
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductListViewData
import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.toViewData

/**
 * The balance is shown through toString, with no grouping or unit.
 */
internal fun MileSummary.toViewData(): MileProductListViewModel.UiState.MileSummaryViewData =
    MileProductListViewModel.UiState.MileSummaryViewData(balance.toString())

internal fun ProductList.toViewData(): ProductListViewData =
    ProductListViewData(products.map { it.toViewData() }, isLocked, title, subtitle)

internal fun MileProductListViewModel.UiState.ProductCategory.toDomain(): MileProductListUseCase.ProductCategory =
    when (this) {
        is MileProductListViewModel.UiState.ProductCategory.ByRank -> MileProductListUseCase.ProductCategory.ByRank(rankCode)
        MileProductListViewModel.UiState.ProductCategory.Pickup -> MileProductListUseCase.ProductCategory.Pickup
    }

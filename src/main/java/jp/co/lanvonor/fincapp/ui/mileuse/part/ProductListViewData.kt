package jp.co.lanvonor.fincapp.ui.mileuse.part

/**
 * A page of the product list: its products, whether the list is locked for the user's rank, and
 * its title and optional subtitle.
 */
data class ProductListViewData(
    val products: List<ProductViewData>,
    val isLocked: Boolean,
    val title: String,
    val subtitle: String?,
)

/*
 * Lets a product click through only when the ViewModel allows it. The product itself is passed
 * only to the callback.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData

/**
 * ViewModel が許可した場合のみ商品クリックを通知するアクション。
 */
private class ProductClickAction(
    private val viewModel: MileTopViewModel,
    private val onClickProduct: (ProductViewData) -> Unit,
) : (ProductViewData) -> Unit {
    override fun invoke(product: ProductViewData) {
        // The ViewModel is asked on every click, and a false result drops the click entirely.
        if (viewModel.onClickProduct()) {
            onClickProduct(product)
        }
    }
}

/*
 * Wraps a product-click callback in a named function object that forwards each clicked product to
 * it unchanged.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData

class ProductClickAdapter(
    private val onClickProduct: (ProductViewData) -> Unit,
) : (ProductViewData) -> Unit {
    override fun invoke(product: ProductViewData) {
        onClickProduct(product)
    }
}

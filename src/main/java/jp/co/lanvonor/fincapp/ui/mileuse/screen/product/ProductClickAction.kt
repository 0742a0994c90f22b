/*
 * Forwards a product tap to the given handler only when the view model's onClickProduct returns
 * true; otherwise the tap is dropped.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData

internal class ProductClickAction(private val viewModel: MileProductListViewModel,
                           private val onClickProduct: (ProductViewData)->Unit)
    : (ProductViewData)->Unit {

    override fun invoke(productViewData: ProductViewData) {
        if (viewModel.onClickProduct()) {
            onClickProduct(productViewData)
        }
    }

}

/*
 * Passes an exchange tap to the given handler only if the view model's onClickProduct returns
 * true, the same gate that product taps go through.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData

internal class ProductExchangeAction(private val viewModel: MileProductListViewModel,
                                     private val onClickExchange: (ProductViewData)->Unit)
    : (ProductViewData)->Unit {

    override fun invoke(productViewData: ProductViewData) {
        if (viewModel.onClickProduct()) {
            onClickExchange(productViewData)
        }
    }

}

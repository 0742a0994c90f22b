/*
 * Asks the view model for the next page of the category fixed at construction, so each instance
 * serves one category.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

internal class NextPageAction(private val viewModel: MileProductListViewModel,
                              private val category: MileProductListViewModel.UiState.ProductCategory)
    : ()-> Unit {

    override fun invoke() {
        viewModel.onNextPage(category)
    }

}

/*
 * A callback that, on each call, resumes the view model with the category fixed at construction.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

@Suppress("UNUSED")
private class MileProductListLifecycleOnResume(
    private val viewModel: MileProductListViewModel,
    private val category: MileProductListViewModel.UiState.ProductCategory,
): () -> Unit {
    override fun invoke() {
        viewModel.onResume(category)
    }
}

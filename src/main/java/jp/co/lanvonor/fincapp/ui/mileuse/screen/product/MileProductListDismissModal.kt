/*
 * Adapts a no-argument callback so that calling it asks the view model to dismiss its modal.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

@Suppress("UNUSED")
private class MileProductListDismissModal(
    private val viewModel: MileProductListViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onDismissModal()
    }
}

/*
 * Calls viewModel.onRetryProducts() each time it is invoked and keeps no state of its own.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

/** リトライ操作を ViewModel へ委譲する（商品リスト）。 */
private class RetryProductsAction(
    private val viewModel: MileTopViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onRetryProducts()
    }
}

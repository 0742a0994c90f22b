/*
 * Calls viewModel.onRetryMileSummary() each time it is invoked and keeps no state of its own.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

/** リトライ操作を ViewModel へ委譲する（マイルサマリー）。 */
private class RetryMileSummaryAction(
    private val viewModel: MileTopViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onRetryMileSummary()
    }
}

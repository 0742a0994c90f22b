/*
 * Calls viewModel.onRetryRankInfo() each time it is invoked and keeps no state of its own.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

/** リトライ操作を ViewModel へ委譲する（ランク情報）。 */
private class RetryRankInfoAction(
    private val viewModel: MileTopViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onRetryRankInfo()
    }
}

/*
 * Calls viewModel.onRefresh() each time it is invoked and keeps no state of its own.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

/** リフレッシュ操作を ViewModel へ委譲する。 */
private class RefreshAction(
    private val viewModel: MileTopViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onRefresh()
    }
}

/*
 * Function object that forwards each invocation to the view model's fetch.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

private class MileHistoryViewFetch(
    private val viewModel: MileHistoryViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.fetch()
    }
}

/*
 * Function object that forwards each invocation to the view model's onNext.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

private class MileHistoryViewOnNext(
    private val viewModel: MileHistoryViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onNext()
    }
}

/*
 * Function object that forwards each invocation to the view model's modal dismissal.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

internal class MileTopDismissModalAction(
    private val viewModel: MileTopViewModel,
) : () -> Unit {
    override operator fun invoke() {
        viewModel.onDismissModal()
    }
}

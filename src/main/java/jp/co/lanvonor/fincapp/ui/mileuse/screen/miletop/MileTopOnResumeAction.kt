/*
 * Function object that forwards each invocation to the view model's onResume.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

internal class MileTopOnResumeAction(
    private val viewModel: MileTopViewModel,
) : () -> Unit {
    override operator fun invoke() {
        viewModel.onResume()
    }
}

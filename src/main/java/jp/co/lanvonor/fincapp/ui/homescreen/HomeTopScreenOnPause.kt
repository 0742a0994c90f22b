/*
 * Forwards a pause lifecycle callback to the view model's onPause, with no arguments.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

/**
 * Lifecycle of HomeTopScreen
 */
class HomeTopScreenOnPause(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onPause()
    }
}

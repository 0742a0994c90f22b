/*
 * Forwards a destroy lifecycle callback to the view model's onDestroy, with no arguments.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

/**
 * Lifecycle of HomeTopScreen
 */
class HomeTopScreenOnDestroy(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onDestroy()
    }
}

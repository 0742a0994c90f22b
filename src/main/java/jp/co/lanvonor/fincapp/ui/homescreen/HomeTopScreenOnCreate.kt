/*
 * Forwards a create lifecycle callback to the view model's onCreate, with no arguments.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

/**
 * Lifecycle of HomeTopScreen
 */
class HomeTopScreenOnCreate(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onCreate()
    }
}

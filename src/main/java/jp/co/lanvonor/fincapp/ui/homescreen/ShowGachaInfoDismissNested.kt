/*
 * Sends ClickDismissModal to the view model, the same event that ShowGachaInfoDismiss sends.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

/**
 * GachaInfo, dismisses the modal
 */
class ShowGachaInfoDismissNested(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.handleEvent(HomeViewModel.Event.ClickDismissModal)
    }
}

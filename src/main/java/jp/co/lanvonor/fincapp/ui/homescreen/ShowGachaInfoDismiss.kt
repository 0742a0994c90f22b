/*
 * Sends the ClickDismissModal event to the view model; the event carries no data and nothing is
 * logged.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

/**
 * GachaInfo, dismisses the modal
 */
class ShowGachaInfoDismiss(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.handleEvent(HomeViewModel.Event.ClickDismissModal)
    }
}

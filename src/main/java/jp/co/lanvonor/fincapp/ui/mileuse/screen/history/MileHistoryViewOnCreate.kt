/*
 * Calls the view model's onCreate with the summary first, then the supplied onCreate callback.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

private class MileHistoryViewOnCreate(
    private val viewModel: MileHistoryViewModel,
    private val summary: MileHistoryViewModel.UiState.Summary,
    private val onCreate: () -> Unit
) : () -> Unit {

    override fun invoke() {
        viewModel.onCreate(summary)
        onCreate()
    }
}

/*
 * Turns a per-item content-type function into an index-based lookup over the group list.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

private class MileHistoryItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<MileHistoryViewModel.UiState.HistoryGroup>,
) : (Int) -> Any? {

    override fun invoke(p1: Int): Any? =
        contentType(items[p1])
}

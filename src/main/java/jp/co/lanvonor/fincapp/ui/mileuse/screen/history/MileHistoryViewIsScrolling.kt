/*
 * Function object that reads whether the list is scrolling from its state on every call.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

import androidx.compose.foundation.lazy.LazyListState

private class MileHistoryViewIsScrolling(
    private val listState: LazyListState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return listState.isScrollInProgress
    }
}

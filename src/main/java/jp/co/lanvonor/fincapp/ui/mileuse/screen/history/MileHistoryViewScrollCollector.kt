/*
 * On each true emission, calls the paging callback when the list's last item is among the visible
 * ones.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * スクロール時の挙動を監視して、最後の項目が見えていればトリガーをかけるFlowCollector
 */
private class MileHistoryViewScrollCollector(
    private val listState: LazyListState,
    private val onNextHistory: () -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            val lastVisibleItemIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            val lastItemIndex = listState.layoutInfo.totalItemsCount - 1
            // When nothing is visible the left side is null and the right side is -1, so no
            // trigger fires; with 20 items and index 19 visible, 19 equals 19 and it fires.
            if (lastVisibleItemIndex == lastItemIndex) {
                Timber.tag("mile_history").d("made further scroll")
                onNextHistory()
            }
        }
    }
}

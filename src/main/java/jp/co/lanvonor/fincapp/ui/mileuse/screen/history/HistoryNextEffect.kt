/*
 * Calls onNextHistory when the list's last item becomes visible, by watching the scroll state from
 * a footer item.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow

@Composable
internal fun LazyItemScope.ListEndPart(
    listState: LazyListState,
    onNextHistory: () -> Unit
) {
    // Keyed on Unit, so the collector starts once when this item enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        // snapshotFlow emits only changed values, so reaching the end fires once per arrival
        // rather than on every frame.
        snapshotFlow { listState.isScrolledToEnd() }
            .collect { isScrolledToEnd ->
                if (isScrolledToEnd) {
                    onNextHistory()
                }
            }
    }
}

/**
 * True once the last item of the list is laid out (visible).
 */
private fun LazyListState.isScrolledToEnd(): Boolean =
    layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1

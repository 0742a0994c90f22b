/*
 * Lays out a history group's items in a column, passing HistoryItemPart each item's date, title
 * and mile difference, plus first-item and show-date flags.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 履歴グループ内の項目を並べるcomposable。日付は直前の項目と異なる時だけ表示する
 */
@Composable
internal fun HistoryGroupDetail(group: MileHistoryViewModel.UiState.HistoryGroup) {
    Column {
        var previousMmdd: String? = null
        group.items.forEachIndexed { index, item ->
            HistoryItemPart(
                Modifier,
                item.mmdd,
                item.title,
                item.diffMiles,
                index == 0,
                previousMmdd == null || previousMmdd != item.mmdd
            )
            // Set after each item so the next one compares against its predecessor; dates A, A, B
            // give show-date flags true, false, true.
            previousMmdd = item.mmdd
        }
    }
}

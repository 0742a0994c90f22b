/*
 * Renders one HistoryItemPart with fixed sample values, passed positionally, so the row layout can
 * be viewed without real data.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val MileHistoryItemPreview: @Composable () -> Unit = {
    HistoryItemPart(
        Modifier,
        "04/01",
        "プレビュー",
        1300,
        false,
        false
    )
}

/*
 * Defines a lazy-list item that shows the shared EmptyPageView as an empty-state placeholder with
 * a fixed Japanese title.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jp.co.lanvonor.fincapp.ui.common.compose.uistate.EmptyPageView

internal val MileHistoryEmptyItem: @Composable LazyItemScope.() -> Unit = {
    EmptyPageView(
        modifier = Modifier.height(160.dp),
        title = "有効なデータがありません"
    )
}

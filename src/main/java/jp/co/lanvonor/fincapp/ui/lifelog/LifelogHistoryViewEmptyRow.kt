/*
 * Row-scoped composable that emits nothing, used where an empty row's content is expected.
 */
package jp.co.lanvonor.fincapp.ui.lifelog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val LifelogHistoryViewEmptyRow: @Composable RowScope.() -> Unit = {
}

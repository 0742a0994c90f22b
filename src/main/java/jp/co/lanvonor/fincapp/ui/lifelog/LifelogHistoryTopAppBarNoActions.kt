/*
 * Row-scoped composable that emits nothing, used where a top app bar expects action content.
 */
package jp.co.lanvonor.fincapp.ui.lifelog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val LifelogHistoryTopAppBarNoActions: @Composable RowScope.() -> Unit = {
}

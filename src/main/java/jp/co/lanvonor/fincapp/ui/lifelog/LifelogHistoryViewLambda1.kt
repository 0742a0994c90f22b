package jp.co.lanvonor.fincapp.ui.lifelog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Empty RowScope content used by the lifelog history view.
 */
internal val `LifelogHistoryViewLambda1`: @Composable RowScope.() -> Unit = {
}

/*
 * Supplies a lazy-list item that emits only a 24dp spacer, leaving blank room below the rows
 * before it.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val MileHistoryListFooterSpace: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(24.dp))
}

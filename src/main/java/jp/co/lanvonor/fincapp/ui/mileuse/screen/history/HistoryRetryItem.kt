/*
 * Shows a 160.dp-tall retry view as a lazy-list item and forwards each click to onClickRetry.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.EmptyRetryView

@Composable
internal fun LazyItemScope.ErrorPart(
    onClickRetry: () -> Unit
) {
    EmptyRetryView(
        modifier = Modifier.height(160.dp),
        onClick = {
            onClickRetry()
        }
    )
}

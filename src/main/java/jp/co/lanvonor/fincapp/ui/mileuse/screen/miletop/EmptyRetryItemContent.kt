/*
 * Fills a lazy-list row with a retry view, padded 32 dp above and 64 dp below, whose click calls
 * the given product-summary retry callback.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jp.co.lanvonor.fincapp.ui.common.compose.uistate.EmptyRetryView

class EmptyRetryItemContent(
    private val onClickRetryProductSummary: () -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke() {
        EmptyRetryView(
            modifier = Modifier.padding(top = 32.dp, bottom = 64.dp),
            onClick = onClickRetryProductSummary
        )
    }
}

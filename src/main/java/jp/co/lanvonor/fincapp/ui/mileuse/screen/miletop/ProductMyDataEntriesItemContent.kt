/*
 * Fills a lazy-list row with the product my-data entries part, passing the click callback through
 * unchanged; it reads no state, so its content never varies.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.parts.ProductMyDataEntries

class ProductMyDataEntriesItemContent(
    private val onClickProductMyDataEntries: () -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke() {
        ProductMyDataEntries(
            onClickProductMyDataEntries = onClickProductMyDataEntries
        )
    }
}

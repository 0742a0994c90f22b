/*
 * Renders the list item at a given index as a horizontal product part, and passes that item to the
 * product and exchange click callbacks.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductHorizontalItemPart
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData

class ProductItemContent(
    private val items: List<Any?>,
    private val onClickProduct: (ProductViewData) -> Unit,
    private val onClickExchange: (ProductViewData) -> Unit
) {
    @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
    @androidx.compose.runtime.Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // This cast throws if the entry at this index is not a ProductViewData, so only product
        // positions may reach here.
        val item = items[index] as ProductViewData
        ProductHorizontalItemPart(
            Modifier,
            item,
            true,
            { onClickProduct(item) },
            { onClickExchange(item) }
        )
    }
}

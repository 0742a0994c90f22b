/*
 * Composables for the rows of the product list; those with a LazyItemScope receiver hand that
 * scope on to the item object that draws the row.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductHorizontalItemPart
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductListViewData
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension

/**
 * The rows of the product list (MileProductListLazyContent), drawn by the list's item contents.
 */
@Composable
internal fun LazyItemScope.PreviewItem(isPreview: Boolean) {
    // A banner item is built for the preview flag, and its Content is composed with that item as
    // receiver.
    with(MileAdBannerItem(isPreview)) { Content() }
}

@Composable
internal fun LazyItemScope.ProductListHeaderItem(productList: ProductListViewData?) {
    // The header content is invoked with this scope, so it draws inside the current lazy item; a
    // null list is passed on as it is.
    ProductListItemHeaderContent(productList)(this)
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ProductItem(
    product: ProductViewData,
    onClickProduct: (ProductViewData) -> Unit,
    onClickExchange: (ProductViewData) -> Unit,
) {
    // The empty Modifier and the fixed true are passed by position; each click lambda captures
    // product, so the part's callbacks need no argument.
    ProductHorizontalItemPart(
        Modifier,
        product,
        true,
        { onClickProduct(product) },
        { onClickExchange(product) }
    )
}

@Composable
internal fun ProductListNewProductComingSoonItem() {
    // Full-width, centered text with 16dp padding on every side, in the h7Regular style from the
    // typography extension.
    Text(
        text = "新しい商品を順次追加予定です",
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        textAlign = TextAlign.Center,
        style = with(FiNCTypographyExtension) { MaterialTheme.typography.h7Regular }
    )
}

/**
 * Composed when the list's last row comes into view, it asks for the next page.
 */
@Composable
internal fun LazyItemScope.NextPageItem(onNextPage: () -> Unit) {
    NextPageEffect(onNextPage)(this)
}

/*
 * Shows one picked-up product on a light pink background, with a single-line title above the
 * product drawn by ProductHorizontalItemPart. A white section with an optional see-all row follows
 * it. Both click callbacks given to the product item report the same product to onClickProduct.
 * The see-all row always reports the Pickup category to onClickSeeAll.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.parts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductHorizontalItemPart
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData
import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.MileTopViewModel
import jp.co.lanvonor.fincapp.ui.mileuse.screen.product.MileProductListViewModel
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PickedupProductPart(
    modifier: Modifier,
    pickedupProduct: MileTopViewModel.UiState.ProductSummaryViewData.PickedUpProductViewData,
    ownedMile: Int?,
    showsSeeAll: Boolean,
    onClickProduct: (ProductViewData) -> Unit,
    onClickSeeAll: (MileProductListViewModel.UiState.ProductCategory) -> Unit,
) {
    Column(
        modifier = modifier
            .background(with(ColorsExtension) { MaterialTheme.colors.bgLightPink })
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the title carries padding here. The product item below gets a bare Modifier and
        // handles its own spacing.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            text = pickedupProduct.title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = with(FiNCTypographyExtension) { MaterialTheme.typography.h7Medium }
        )
        // A fresh ProductViewData is built from the picked-up product's fields, with an empty list
        // in the sixth position. Both callbacks still pass the original product object to
        // onClickProduct, not this new instance.
        ProductHorizontalItemPart(
            Modifier,
            ProductViewData(
                pickedupProduct.product.code,
                pickedupProduct.product.name,
                pickedupProduct.product.image,
                pickedupProduct.product.isLocked,
                pickedupProduct.product.requiredMiles,
                listOf(),
                pickedupProduct.product.usesMockImage
            ),
            false,
            { onClickProduct(pickedupProduct.product) },
            { onClickProduct(pickedupProduct.product) },
        )
    }
    // This Column is a sibling of the pink one, not nested inside it, so its placement depends on
    // the caller's layout. The caller's modifier is not applied to it.
    Column(
        modifier = Modifier
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When showsSeeAll is false, the white Column is still emitted but stays empty.
        if (showsSeeAll) {
            SeeAllPart(Modifier) {
                // The category is fixed to Pickup no matter which product is shown.
                onClickSeeAll(MileProductListViewModel.UiState.ProductCategory.Pickup)
            }
        }
    }
}

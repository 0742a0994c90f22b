/*
 * Renders one rank's section of a product list in Compose. It shows a header row with the rank's
 * icon, name and colored label. Below that comes either a row of up to three product cards,
 * followed by SeeAllPart when requested, or a "Coming soon..." placeholder when the list is empty.
 * RankProductsPart is the entry point: it passes the rank and label to RankHeaderPart and each of
 * the first three products to RankProductItemPart. RankProductItemPart draws a card or a blank of
 * the same size. Clicks go back to the caller only through the two lambdas, and a locked product's
 * card ignores clicks and is covered by a gray overlay with a lock icon.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.parts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import coil.compose.AsyncImage
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData
import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.MileTopViewModel
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.bgSecondary
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.gray20
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.sub1Gray40
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textMain
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level3W6
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level4W6
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level5W6
import jp.co.fincapp.R

/**
 * Stateless section for one rank. The caller supplies the data and handles clicks, and the
 * caller's modifier is applied only to the outer column.
 */
@Composable
fun RankProductsPart(
    modifier: Modifier,
    rank: MileTopViewModel.UiState.RankViewData,
    label: MileTopViewModel.UiState.ProductSummaryViewData.ProductsPerRank.Label,
    products: List<ProductViewData>,
    showsSeeAll: Boolean,
    onClickProduct: (product: ProductViewData) -> Unit,
    onClickSeeAll: () -> Unit
) {
    Column(
        modifier = modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RankHeaderPart(
            modifier = Modifier,
            data = rank,
            label = label
        )
        // An empty list replaces the whole product area, including the see-all link, with the
        // placeholder. Products after index 2 are never drawn.
        if (products.isNotEmpty()) {
            // Always three slots; missing products are filled with empty space
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // getOrNull gives null for a missing index. For example, with two products, slot 2
                // is null and becomes a 108x150 blank, so SpaceEvenly keeps the two cards where
                // they would sit in a full row of three.
                RankProductItemPart(
                    modifier = Modifier,
                    data = products.getOrNull(0),
                    onClickProduct = onClickProduct
                )
                RankProductItemPart(
                    modifier = Modifier,
                    data = products.getOrNull(1),
                    onClickProduct = onClickProduct
                )
                RankProductItemPart(
                    modifier = Modifier,
                    data = products.getOrNull(2),
                    onClickProduct = onClickProduct
                )
            }
            // The see-all link needs both a non-empty list and the flag, so it never appears under
            // the placeholder.
            if (showsSeeAll) {
                SeeAllPart(modifier = Modifier, onClick = onClickSeeAll)
            }
        } else {
            // Fixed height keeps the empty section a steady size rather than shrinking to the
            // text.
            Box(
                modifier = Modifier.height(146.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "Coming soon...", color = MaterialTheme.colors.textMain, style = MaterialTheme.typography.level3W6)
            }
        }
    }
}

/**
 * Header bar 50dp high: icon and rank name on the start side, label box pushed to the end.
 */
@Composable
private fun RankHeaderPart(
    modifier: Modifier,
    data: MileTopViewModel.UiState.RankViewData,
    label: MileTopViewModel.UiState.ProductSummaryViewData.ProductsPerRank.Label
) {
    Row(
        modifier = modifier
            .background(color = MaterialTheme.colors.bgSecondary)
            .height(50.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads data.image asynchronously. The 28dp size reserves the space before the image
        // arrives.
        AsyncImage(
            model = data.image,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp, end = 4.dp)
                .size(28.dp)
        )
        Text(text = data.name, color = data.color, style = MaterialTheme.typography.level3W6)
        // Weighted spacer takes all leftover width, so the label box always sits at the trailing
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        // widthIn gives short labels at least 111dp while longer text can widen the box.
        Box(modifier = Modifier
                .widthIn(min = 111.dp)
                .height(32.dp)
                .background(color = Color(label.backgroundColorCode.toColorInt()))
            , contentAlignment = Alignment.Center) {
            Text(
                text = label.text,
                modifier = Modifier
                    .padding(horizontal = 8.dp),
                color = Color(label.textColorCode.toColorInt()),
                style = MaterialTheme.typography.level5W6,
            )
        }
    }
}

/**
 * Draws one 108x150 product slot: a bordered card when data is present, otherwise an empty spacer
 * of the same size.
 */
@Composable
private fun RankProductItemPart(
    modifier: Modifier,
    data: ProductViewData?,
    onClickProduct: (product: ProductViewData) -> Unit
) {
    if (data != null) {
        // The click handler is disabled when the product is locked, so onClickProduct is only
        // invoked for unlocked products.
        Card(
            shape = RoundedCornerShape(8.dp),
            backgroundColor = Color.White,
            border = BorderStroke(1.dp, MaterialTheme.colors.gray20),
            elevation = 0.dp,
            modifier = modifier
                .width(108.dp)
                .height(150.dp)
                .clickable(
                    enabled = !data.isLocked,
                    onClick = { onClickProduct.invoke(data) }
                )
        ) {
            // Box stacks children, so the lock overlay declared after the column is drawn on top
            // of it.
            Box(contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier.padding(horizontal = 7.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(8.dp))
                    AsyncImage(
                        model = data.image,
                        contentDescription = null,
                        modifier = Modifier
                            .width(50.dp)
                            .height(50.dp)
                            .clip(RoundedCornerShape(8.dp))
                    )
                    Text(
                        text = data.name,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        color = MaterialTheme.colors.textMain,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.level4W6
                    )
                    // In this column the weighted spacer pushes the miles text to the bottom of
                    // the fixed-height card, whatever the name's length (up to three lines).
                    Spacer(modifier = Modifier.weight(1f))
                    // Shows the required miles with the suffix appended. For example,
                    // requiredMiles 500 shows as "500マイル".
                    Text(
                        text = "${data.requiredMiles}マイル",
                        modifier = Modifier
                            .padding(bottom = 9.dp)
                            .fillMaxWidth(),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.level5W6
                    )
                }
                // fillMaxSize makes the overlay cover the whole card area, dimming its content
                // under the lock icon.
                if (data.isLocked) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = MaterialTheme.colors.sub1Gray40),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_nanjing_lock),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    } else {
        // Same 108x150 size as the card keeps the row's spacing unchanged when a slot has no
        // product.
        Spacer(modifier = Modifier
            .width(108.dp)
            .height(150.dp)
        )
    }
}

/*
 * Builds one product row in Jetpack Compose: a 60dp rounded thumbnail, a wrapping line of coloured
 * tags, the product name, the required miles and an ExchangeButton, with an optional 1dp divider
 * along the bottom. ProductHorizontalItemPart lays out the row and hands the tag list to the
 * private TagPart, which draws each tag as a small pill. The product's isLocked flag controls both
 * click paths: when it is true, neither the whole-row click nor the exchange click is enabled, so
 * onClickProduct and onClickExchange can only fire for unlocked products.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.part

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension
import jp.co.fincapp.R

/**
 * The opt-in is needed because TagPart uses FlowRow, and any caller of this function must opt in
 * as well.
 */
@ExperimentalLayoutApi
@Composable
fun ProductHorizontalItemPart(
    modifier: Modifier,
    product: ProductViewData,
    hasBottomBorder: Boolean = true,
    onClickProduct: () -> Unit,
    onClickExchange: () -> Unit
) {
    // The let step adds clickable only when the product is unlocked and otherwise returns the
    // modifier unchanged, so a locked row gets no click handling at all.
    Box(
        modifier = modifier
            .let { if (!product.isLocked) it.clickable { onClickProduct() } else it },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .heightIn(min = 96.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Box(
                modifier = Modifier
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                val imageModifier = Modifier
                    .height(60.dp)
                    .width(60.dp)
                    .clip(RoundedCornerShape(8.dp))

                // usesMockImage selects a bundled drawable and skips the network load; otherwise
                // the image is loaded asynchronously.
                if (product.usesMockImage) {
                    Image(painter = painterResource(id = R.drawable.ic_tutorial_mile_product), modifier = imageModifier, contentDescription = null)
                } else {
                    // The image is passed as a string via toString, and a null image gives a null
                    // model; both branches share the same 60x60 clip.
                    AsyncImage(
                        model = product.image?.toString(),
                        modifier = imageModifier,
                        contentDescription = ""
                    )
                }
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This box is full width with a minimum height of 12dp, so FlowRow wraps tags
                // against the column's width.
                Box(
                    modifier = Modifier
                        .heightIn(min = 12.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    TagPart(modifier = Modifier, tags = product.tags)
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The 60dp minimum height, together with CenterStart, centres a short name
                        // vertically in that band, while wrapContentHeight lets a long name grow
                        // the box downward.
                        Box(
                            modifier = Modifier
                                .heightIn(min = 60.dp)
                                .wrapContentHeight(),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            Text(
                                text = product.name,
                                modifier = Modifier
                                    .padding(end = 16.dp),
                                style = with(FiNCTypographyExtension) { MaterialTheme.typography.cellText }
                            )
                        }
                        Row(
                            modifier = Modifier.padding(top = 8.dp, end = 16.dp, bottom = 24.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // For example, a requiredMiles value of 500 is shown as "500 マイル" in
                            // the primary colour.
                            Text(
                                text = "${product.requiredMiles} マイル",
                                color = MaterialTheme.colors.primary,
                                style = with(FiNCTypographyExtension) { MaterialTheme.typography.level4W6 }
                            )
                            // The weighted Spacer takes up whatever width is left in this row, so
                            // the exchange button comes after it at the end.
                            Spacer(modifier = Modifier.weight(1f))
                            // remember keeps one interaction source across recompositions, and
                            // indication = null draws no ripple on the wrapper box.
                            val source = remember { MutableInteractionSource() }
                            // The wrapper's click is disabled when the product is locked and calls
                            // the same onClickExchange that is also passed to ExchangeButton along
                            // with the lock flag.
                            Box(
                                modifier = Modifier.clickable(
                                    interactionSource = source,
                                    enabled = !product.isLocked,
                                    indication = null,
                                    onClick = onClickExchange
                                ),
                                contentAlignment = Alignment.BottomEnd
                            ) {
                                ExchangeButton(
                                    Modifier,
                                    product.isLocked,
                                    onClickExchange
                                )
                            }

                        }
                    }
                }
            }
        }
        // The divider is aligned to the bottom of the outer Box, so it is drawn over the row's
        // lower edge and adds no height.
        if (hasBottomBorder) {
            Spacer(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(
                        color = Color.LightGray
                    )
                    .fillMaxWidth()
                    .height(1.dp)
            )
        }
    }
}

/**
 * TagPart places one pill per tag, in list order, inside a FlowRow; with an empty list, only the
 * 13dp top padding remains.
 */
@ExperimentalLayoutApi
@Composable
private fun TagPart(modifier: Modifier, tags : List<ProductViewData.TagViewData>) {
    FlowRow(
        modifier = modifier
            .padding(top = 13.dp),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.Top,
        maxItemsInEachRow = Int.MAX_VALUE
    ) {
        tags.forEach { tag ->
            Box(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .padding(bottom = 4.dp)
                    .height(15.dp)
                    .clip(RoundedCornerShape(4.dp, 4.dp, 4.dp, 4.dp))
                    .background(color = Color(android.graphics.Color.parseColor(tag.color))),
                contentAlignment = Alignment.TopStart
            ) {
                // The 10sp bold white text uses a 15sp line height to match the pill's fixed 15dp
                // height, with 4dp of horizontal padding inside the pill.
                Text(
                    modifier = Modifier
                        .padding(horizontal = 4.dp),
                    text = tag.text,
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Default,
                        lineHeight = 15.sp
                    )
                )
            }
        }
    }
}

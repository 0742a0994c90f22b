/*
 * Draws the header of a product list. It shows a centered row with an optional tinted lock icon
 * and a one-line title, followed by a one-line subtitle in the primary color. A null productList
 * still renders the full layout, with no icon and empty texts.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductListViewData
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textMain
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.h5Medium
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level4W3
import jp.co.fincapp.R

class ProductListItemHeaderContent(
    private val productList: ProductListViewData?
) {
    // Header of the product list: optional lock icon with title, then subtitle
    @androidx.compose.runtime.Composable
    operator fun invoke(scope: LazyItemScope) {
        // Read once into a local, and every branch below treats null as no data rather than
        // skipping the header.
        val data = productList
        Column(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
        ) {
            // This padding adds to the column's 24dp top padding, so the title row starts 48dp
            // below the header's top edge.
            Row(
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 7.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // The lock icon appears only when data exists and is locked, so null data is drawn
                // like an unlocked list.
                if (data != null && data.isLocked) {
                    Image(
                        painter = painterResource(R.drawable.ic_nanjing_lock),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 4.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.colors.textMain)
                    )
                }
                // The title is held to one line and ends with an ellipsis when too long, and null
                // data yields an empty title.
                Text(
                    text = data?.title ?: "",
                    modifier = Modifier,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.h5Medium
                )
            }
            // The subtitle is also held to one line but sets no overflow, so long text is clipped
            // without an ellipsis.
            Text(
                text = data?.subtitle ?: "",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colors.primary,
                maxLines = 1,
                style = MaterialTheme.typography.level4W3
            )
        }
    }
}

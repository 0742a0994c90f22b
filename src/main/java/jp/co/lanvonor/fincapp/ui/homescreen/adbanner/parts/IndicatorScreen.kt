/*
 * Draws a centred row of page dots under the banner pager, one per banner, with the dot for the
 * pager's current page drawn darker. It reads the same PagerState that drives the pager, so a page
 * change recomposes the row and moves the highlight. The dot count comes from the banner list
 * rather than the pager.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.adbanner.parts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.homescreen.UiState

@Composable
fun IndicatorScreen(
    data: UiState.HomeBannersViewData,
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(top = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Each banner index gets one dot. An empty banner list leaves the row empty, but its top
        // padding still takes space.
        repeat(data.homeTopBanners.size) { iteration ->
            val color = if (pagerState.currentPage == iteration) {
                Color.DarkGray
            } else {
                Color.LightGray
            }
            // Padding comes before clip and background, so the 4dp gaps stay transparent and each
            // dot takes 16dp of width in total.
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(8.dp)
            )
        }
    }
}

/*
 * Shows the banners as a swipeable horizontal pager, loading each page's image from its URL and
 * passing touches up to the caller. Every press and long press calls onResetTimer, and a completed
 * tap also passes that page's banner to onClickAdBanner. The pagerState is shared with
 * IndicatorScreen. Each page number indexes homeTopBanners directly, so the pager's page count
 * must not exceed the list size.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.adbanner.parts

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.DefaultAsyncImageView
import jp.co.lanvonor.fincapp.ui.homescreen.UiState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerScreen(
    onClickAdBanner: (UiState.HomeBannersViewData.HomeBannerViewData) -> Unit,
    onResetTimer: () -> Unit,
    data: UiState.HomeBannersViewData,
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    // The 16dp horizontal content padding insets each page, so edges of neighbouring pages can
    // show in the padded area.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),

    ) { page: Int ->
        DefaultAsyncImageView(
            imageUrl = data.homeTopBanners[page].imageUrl,
            modifier = modifier
                .fillMaxWidth()
                .pointerInput(Unit) {
                    // onPress fires at touch-down, so a tap calls onResetTimer before
                    // onClickAdBanner. A long press calls onResetTimer twice and does not trigger
                    // onTap.
                    detectTapGestures(
                        onLongPress = { onResetTimer() },
                        onPress = { onResetTimer() },
                        onTap = { onClickAdBanner(data.homeTopBanners[page]) }
                    )
                },
            contentDescription = null
        )
    }
}

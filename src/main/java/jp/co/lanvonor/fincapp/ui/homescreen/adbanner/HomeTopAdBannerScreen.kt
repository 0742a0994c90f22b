/*
 * Renders the top ad banner area of the home screen as a padded column whose content depends on
 * the banner state. While the state is loading or initialized, it shows a short progress view. On
 * success, exactly one banner gets a fixed banner and any other count gets an auto-scrolling
 * pager. The click callback goes through to whichever is shown. Error and other states leave the
 * column empty.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.adbanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.InProgressView
import jp.co.lanvonor.fincapp.ui.homescreen.UiState
import jp.co.lanvonor.fincapp.ui.homescreen.adbanner.parts.AutoScrollAdScreen
import jp.co.lanvonor.fincapp.ui.homescreen.adbanner.parts.FixedBannerView

/**
 * The state defaults to Initialized, so a caller that passes no state sees the progress view.
 */
@Composable
fun HomeTopAdBannerScreen(
    modifier: Modifier = Modifier,
    onClickAdBanner: (item: UiState.HomeBannersViewData.HomeBannerViewData) -> Unit,
    state: UiState.HomeTopBannersState = UiState.HomeTopBannersState.Initialized
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (state) {
            is UiState.HomeTopBannersState.InProgress, is UiState.HomeTopBannersState.Initialized -> InProgressView(
                modifier = Modifier
                    .height(50.dp)
                    .padding(bottom = 24.dp)
            )
            is UiState.HomeTopBannersState.Success -> {
                // A Success whose viewData is null draws nothing beyond the column's background
                // and padding.
                state.viewData?.let {
                    val size = state.viewData.homeTopBanners.size
                    // Only a count of exactly one picks the fixed view. Zero or several banners go
                    // to the pager with pageCount equal to size, so three banners give three pages
                    // and zero gives zero pages.
                    if (size == 1) {
                        // Index 0 exists here because this branch requires size to be 1.
                        FixedBannerView(
                            onClickAdBanner = onClickAdBanner,
                            homeTopBanners = state.viewData.homeTopBanners[0],
                            modifier = Modifier.padding(start = 28.dp, end = 28.dp, bottom = 24.dp)
                        )
                    } else {
                        AutoScrollAdScreen(
                            onClickAdBanner = onClickAdBanner,
                            data = state.viewData,
                            pageCount = size,
                            modifier = Modifier.padding(bottom = 4.dp)
                        )
                    }
                }
            }
            is UiState.HomeTopBannersState.Error -> {}
            else -> {}
        }
    }
}

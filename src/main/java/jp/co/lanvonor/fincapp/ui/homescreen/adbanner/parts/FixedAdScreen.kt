/*
 * Draws one banner image that fills its space and passes that banner's data to onClickAdBanner
 * when tapped; the image has no content description.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.adbanner.parts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.DefaultAsyncImageView
import jp.co.lanvonor.fincapp.ui.homescreen.UiState

@Composable
fun FixedBannerView(
    onClickAdBanner: (UiState.HomeBannersViewData.HomeBannerViewData) -> Unit,
    homeTopBanners: UiState.HomeBannersViewData.HomeBannerViewData,
    modifier: Modifier = Modifier
) {
    DefaultAsyncImageView(
        imageUrl = homeTopBanners.imageUrl,
        modifier = modifier
            .clickable {
                // The whole banner object goes back to the caller, which decides what a tap does.
                onClickAdBanner(homeTopBanners)
            }
            .fillMaxSize(),
        contentDescription = null
    )
}

/*
 * Renders the home screen's lower ad banner area. While banners load it shows a progress view. On
 * success it shows a single fixed banner or an auto-scrolling carousel, depending on how many
 * banners arrived. Both branches attach a position callback that compares the banner's root bounds
 * with the display size. The first time the banner overlaps the screen, the callback sends one
 * view event to the Firehose tracker, and a remembered flag stops further sends. The event reports
 * the first banner's code whichever branch rendered it.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.adbanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.InProgressView
import jp.co.lanvonor.fincapp.ui.homescreen.UiState
import jp.co.lanvonor.fincapp.ui.homescreen.adbanner.parts.AutoScrollAdScreen
import jp.co.lanvonor.fincapp.ui.homescreen.adbanner.parts.FixedBannerView
import kotlin.math.roundToInt
import timber.log.Timber

@Composable
fun HomeBelowBannerScreen(
    modifier: Modifier = Modifier,
    onClickAdBanner: (UiState.HomeBannersViewData.HomeBannerViewData) -> Unit,
    state: UiState.HomeBelowBannersState = UiState.HomeBelowBannersState.Initialized,
) {
    Column(
        modifier = modifier
            .background(color = MaterialTheme.colors.background)
            .padding(top = 24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Initialized and InProgress share the loading view. Any other state hits the empty branch
        // and leaves only the padded, background-colored column.
        when (state) {
            is UiState.HomeBelowBannersState.Initialized, is UiState.HomeBelowBannersState.InProgress -> {
                InProgressView(
                    Modifier
                        .height(50.dp)
                        .padding(top = 0.dp, bottom = 24.dp)
                )
            }

            is UiState.HomeBelowBannersState.Success -> {

                // The context is read here during composition because the onGloballyPositioned
                // lambdas run later, outside composition, where a CompositionLocal cannot be read.
                val context = LocalContext.current
                // The view log is sent only the first time the banner becomes visible
                val hasLoggedOnce = remember { mutableStateOf(false) }

                // A Success state with null data draws nothing inside the column.
                state.data?.let { data ->
                    val bannerSize = data.homeTopBanners.size
                    // Only exactly one banner gets the fixed view; zero or two or more banners go
                    // to AutoScrollAdScreen together with the count.
                    if (bannerSize == 1) {
                        FixedBannerView(
                            onClickAdBanner = onClickAdBanner,
                            homeTopBanners = data.homeTopBanners[0],
                            modifier = Modifier
                                .onGloballyPositioned { layoutCoordinate ->
                                    val displayMetrics =
                                        context.resources.displayMetrics
                                    // The callback runs again on every layout or position change,
                                    // such as scrolling, so the flag check keeps the log to one
                                    // send per remembered flag.
                                    if (layoutCoordinate.isComponentVisible(
                                            displayMetrics.widthPixels to displayMetrics.heightPixels
                                        ) && !hasLoggedOnce.value
                                    ) {
                                        // The flag is set before sending, so a later callback
                                        // cannot send the same event again.
                                        hasLoggedOnce.value = true
                                        sendViewLog(data)
                                    }
                                }
                                .padding(
                                    start = 28.dp,
                                    end = 28.dp,
                                    top = 0.dp,
                                    bottom = 24.dp
                                )
                        )

                    } else {
                        AutoScrollAdScreen(
                            onClickAdBanner,
                            state.data,
                            bannerSize,
                            modifier = Modifier
                                .onGloballyPositioned { layoutCoordinate ->
                                    val displayMetrics =
                                        context.resources.displayMetrics
                                    // Same visibility and once-only check as the fixed banner. It
                                    // shares the same hasLoggedOnce flag, so the carousel also
                                    // logs only once.
                                    if (layoutCoordinate.isComponentVisible(
                                            displayMetrics.widthPixels to displayMetrics.heightPixels
                                        ) && !hasLoggedOnce.value
                                    ) {
                                        hasLoggedOnce.value = true
                                        sendViewLog(data)
                                    }
                                }
                                .padding(bottom = 4.dp),
                        )
                    }
                }

            }

            else -> {}
        }

    }
}

/**
 * Logs a view of the first banner only. An empty list logs an error and returns, and a first
 * banner whose code is null logs a second kind of error and sends nothing.
 */
private fun sendViewLog(data: UiState.HomeBannersViewData) {
    if (data.homeTopBanners.firstOrNull() == null) {
        Timber.e("homeTopBanners is empty list.")
        return
    }
    data.homeTopBanners.getOrNull(0)?.code?.let { code ->
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
            ViewEventLog(
                "HomeTopScreen",
                "banner"
            ).apply {
                // Extras tag the event with this slot's position and the banner code, which is how
                // it is told apart from other banner placements.
                appendExtra("position_name", "home_below")
                appendExtra("banner_name", code)
            }
        )
    } ?: run {
        Timber.e("homeTopBanners is empty.")
    }
}

/**
 * Returns true when the bounds in root (rounded to pixels) overlap the screen of the given width and height.
 */
private fun LayoutCoordinates.isComponentVisible(
    screenSize: Pair<Int, Int>,
): Boolean {
    // Bounds are rounded to whole pixels in the order left, top, right, bottom, so indices 0 and 2
    // are compared with the width and 1 and 3 with the height.
    val bounds = boundsInRoot()
        .let { listOf(it.left, it.top, it.right, it.bottom).map { b -> b.roundToInt() } }
    val isNotTooUp = bounds[0] < screenSize.first && bounds[2] > 0
    val isNotTooDown = bounds[1] < screenSize.second && bounds[3] > 0
    // On a 1080x1920 screen, bounds (0, 1900.4, 1080, 2100) round to top 1900; since 0<1080,
    // 1080>0, 1900<1920 and 2100>0, the result is true. A top of exactly 1920 gives false because
    // the checks use strict less-than.
    return isNotTooUp && isNotTooDown
}

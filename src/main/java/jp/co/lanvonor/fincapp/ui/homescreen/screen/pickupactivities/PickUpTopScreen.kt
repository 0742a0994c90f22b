/*
 * Draws the pick-up activities part of the home screen: a fixed title, then content chosen by the
 * variant of UiState.PickUpActivitiesState. On success it shows the mileage list, an optional
 * rectangle ad banner and then the health activities. The loading and error states show both
 * section titles, each above a 200dp placeholder. No state is kept here, and every click callback
 * is passed straight through to the child composables.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.BannerUnitName
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerView
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerViewViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.daggerViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.EmptyRetryView
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.InProgressView
import jp.co.lanvonor.fincapp.ui.homescreen.UiState
import jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.healthactivity.HealthActivityScreen
import jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.healthactivity.parts.HealthActivityTitle
import jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.mileageactivity.MileageActivityScreen
import jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.mileageactivity.parts.MileageActivityTitleScreen
import jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.parts.PickUpTitleScreen

@Composable
fun PickUpTopScreen(
    pickUpActivitiesState: UiState.PickUpActivitiesState,
    rankStatusViewData: UiState.RankStatusViewData?,
    onClickNavigateToAllMileActivityDetails: () -> Unit,
    onClickNavigateToAllHealthActivityDetails: () -> Unit,
    onClickHealthActivity: (healthActivity: HealthActivity?) -> Unit,
    onClickMileageActivity: (mileageActivity: MileageActivity?) -> Unit,
    onClickRetryPickUpActivities: () -> Unit,
    rectangleNativeAdPosition: UiState.RectangleNativeAdPosition,
    modifier: Modifier = Modifier,
    isPreview: Boolean = false,
) {
    // The theme background goes on the outer layout. The Column inside adds 16dp of horizontal
    // padding to everything, including the title.
    ConstraintLayout(
        modifier = modifier.background(MaterialTheme.colors.background)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PickUpTitleScreen()
            // The Initialized state and any variant not listed here draw nothing below the title.
            when (pickUpActivitiesState) {
                is UiState.PickUpActivitiesState.Initialized -> {}
                is UiState.PickUpActivitiesState.Success -> {
                    // The full state is passed rather than the Success instance, so SuccessScreen
                    // reads the nullable data field itself.
                    SuccessScreen(
                        pickUpActivitiesState,
                        rankStatusViewData,
                        onClickNavigateToAllMileActivityDetails,
                        onClickNavigateToAllHealthActivityDetails,
                        onClickHealthActivity,
                        onClickMileageActivity,
                        rectangleNativeAdPosition,
                        isPreview,
                    )
                }
                is UiState.PickUpActivitiesState.InProgress -> {
                    InProgressScreen()
                }
                is UiState.PickUpActivitiesState.Error -> {
                    ErrorScreen(onClickRetryPickUpActivities)
                }
                else -> {}
            }
        }
    }
}

/**
 * Lays out the mileage section, the optional ad and the health section in that order. The mileage
 * section and the ad appear only when state.data, its mileageActivity and the mileageActivities
 * list are all non-null and the list is not empty. For example, an empty mileage list skips both,
 * even when the ad position is MILEAGE_ACTIVITIES_BOTTOM.
 */
@Composable
private fun SuccessScreen(
    state: UiState.PickUpActivitiesState,
    data: UiState.RankStatusViewData?,
    onClickNavigateToAllMileActivityDetails: () -> Unit,
    onClickNavigateToAllHealthActivityDetails: () -> Unit,
    onClickHealthActivity: (healthActivity: HealthActivity?) -> Unit,
    onClickMileageActivity: (mileageActivity: MileageActivity?) -> Unit,
    position: UiState.RectangleNativeAdPosition,
    isPreview: Boolean,
) {
    state.data?.let { pickUpActivities ->
        pickUpActivities.mileageActivity?.mileageActivities?.let {
            if (it.isNotEmpty()) {
                MileageActivityScreen(
                    pickUpActivities.mileageActivity,
                    onClickMileageActivity,
                    onClickNavigateToAllMileActivityDetails,
                )
                // Any other ad position draws no banner in this composable.
                if (position == UiState.RectangleNativeAdPosition.MILEAGE_ACTIVITIES_BOTTOM) {
                    // The banner is requested at a fixed 320x100 dp size and stretched to full
                    // width. Its top padding of 24dp keeps it apart from the mileage list.
                    ComposeAdBannerView(
                        // No ViewModel is created in previews
                        viewModel = if (isPreview) null else daggerViewModel<ComposeAdBannerViewViewModel>(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 24.dp),
                        adSize = DpSize(320.dp, 100.dp),
                        unitName = BannerUnitName.HOME_TOP_BANNER_RECTANGLE
                    )
                }
            }
        }
    }
    // This call sits outside the let block, so the health section is drawn even when state.data is
    // null. In that case healthActivitiesViewData is null.
    HealthActivityScreen(
        healthActivitiesViewData = state.data?.healthActivity,
        rankStatusViewData = data,
        onClickNavigateToAllHealthActivityDetails,
        onClickHealthActivity
    )
}

/**
 * Keeps the success layout's shape: the mileage title, then the health title, each with its
 * balloon and show-all link hidden and a no-op click. Each title is followed by a 200dp retry
 * view. Both retry views call the same callback, so tapping either one retries the whole pick-up
 * section.
 */
@Composable
private fun ErrorScreen(onClickRetryPickUpActivities: () -> Unit) {
    MileageActivityTitleScreen(onClickAll = {}, showsBalloon = false, showsShowAll = false)
    EmptyRetryView(
        modifier = Modifier.height(200.dp),
        onClick = { onClickRetryPickUpActivities() },
    )
    HealthActivityTitle(onClickNavigateToAllHealthActivityDetails = {}, balloonText = "", showsBalloon = false, showsShowAll = false)
    EmptyRetryView(
        modifier = Modifier.height(200.dp),
        onClick = { onClickRetryPickUpActivities() },
    )
}

/**
 * Uses the same title-and-200dp-placeholder layout as ErrorScreen, with loading indicators in
 * place of the retry views. Nothing here can be clicked, because the title callbacks do nothing
 * and show-all is hidden.
 */
@Composable
private fun InProgressScreen() {
    MileageActivityTitleScreen(onClickAll = {}, showsBalloon = false, showsShowAll = false)
    InProgressView(
        modifier = Modifier.height(200.dp),
    )
    HealthActivityTitle(onClickNavigateToAllHealthActivityDetails = {}, balloonText = "", showsBalloon = false, showsShowAll = false)
    InProgressView(
        modifier = Modifier.height(200.dp),
    )
}

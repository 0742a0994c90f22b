package jp.co.lanvonor.fincapp.ui.tutorial.renewal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import jp.co.lanvonor.fincapp.ui.homescreen.HomeTopScreen
import jp.co.lanvonor.fincapp.ui.homescreen.UiState

// Home top screen filled with mock data for the tutorial; only the positions of the highlighted cards are reported
@Composable
private fun TutorialHomeTopScreen(
    modifier: Modifier,
    onPositionedGachaBanner: (LayoutCoordinates?) -> Unit,
    onPositionedTopCard: (LayoutCoordinates?) -> Unit
) {
    // States are passed as Success with fixed mock data and banner data as null, so this call
    // fetches nothing. Every click, show, dialog and refresh handler is an empty lambda, so taps
    // do nothing here. Only the two positioning callbacks are forwarded to the caller.
    HomeTopScreen(
        pickUpActivitiesState = UiState.PickUpActivitiesState.Success(TutorialMockData.pickUpActivitiesViewData),
        homeTopState = UiState.HomeTopState.Success(TutorialMockData.lifelogSummaryViewData),
        rankStatusViewData = TutorialMockData.rankStatusViewData,
        bannerViewData = null,
        onClickRankStatus = {},
        homeTopBannersState = UiState.HomeTopBannersState.Success(null),
        inProgressMessage =  null,
        inProgressGroup = null,
        rectangleNativeAdPosition = UiState.RectangleNativeAdPosition.AD_BANNER_BOTTOM,
        onFullImageDialogOpen = {},
        onFullImageDialogDismiss = {},
        onClickHomeBanner = {},
        onShowHomeBanner = {},
        onClickLifelogSummary = {},
        onClickMissionSummary = {},
        onClickHealthActivity = {},
        onClickMileageActivity = {},
        onClickPickUpMore = {},
        onPositionedGachaBanner = onPositionedGachaBanner,
        onPositionedTopCard = onPositionedTopCard,
        onClickPromotionBanner = {},
        onShowPromotionBanner = {},
        onClickLink = {},
        onRefresh = {},
        onClickRankingMore = {},
        modifier = modifier,
        isRigidScroll = true
    )
}

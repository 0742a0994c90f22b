/*
 * Builds the home tab's top screen from one HomeViewModel. The stateful HomeTopScreen collects the
 * view model's uiState, forwards host lifecycle events to the view model, and passes each slice of
 * that state into the stateless HomeTopScreen overload. User actions go back out through the
 * caller's callbacks, some first wrapped by HomeTopScreenGachaInfoClick, HomeBannerClickLogger or
 * HomeBelowBannerClickLogger. The stateless overload stacks a scrolling body above a promotion
 * banner and a bottom ad slot that are pinned below it. The gacha info dialog is drawn separately
 * by ShowModalGachaInfo, which reads the same uiState on its own.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.gms.ads.nativead.NativeAd
import jp.co.fincapp.R
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.BannerUnitName
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerView
import jp.co.lanvonor.fincapp.ui.common.compose.daggerViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.handleLifecycleEvent
import jp.co.lanvonor.fincapp.ui.common.compose.viewModelFactory
import jp.co.lanvonor.fincapp.ui.common.nativead.NativeAdScreen
import jp.co.lanvonor.fincapp.ui.common.promotionbanner.PromotionBannerScreen
import jp.co.lanvonor.fincapp.ui.homescreen.adbanner.HomeBelowBannerScreen
import jp.co.lanvonor.fincapp.ui.homescreen.adbanner.HomeTopAdBannerScreen
import jp.co.lanvonor.fincapp.ui.homescreen.screen.lifelogsummary.LifelogSummaryScreen
import jp.co.lanvonor.fincapp.ui.homescreen.screen.lifelogsummary.parts.GachaTicketScreen
import jp.co.lanvonor.fincapp.ui.homescreen.screen.lifelogsummary.parts.StepLotoScreen
import jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.PickUpTopScreen
import jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.parts.ChallengeProgramBanner
import jp.co.lanvonor.fincapp.ui.modal.HandleModalId
import jp.co.lanvonor.fincapp.ui.promotion.banner.PromotionBannerViewData
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedComposeScreen

/**
 * Stateful entry point for the home top screen. Recomposes whenever uiState emits. The screen name
 * and category strings are passed to FincTrackedComposeScreen, and the gacha modal is composed
 * after the tracked content rather than inside it.
 */
@Composable
fun HomeTopScreen(
    viewModel: HomeViewModel,
    onClickGacha: () -> Unit,
    onClickStepLoto: () -> Unit,
    onClickAdBanner: (UiState.HomeBannersViewData.HomeBannerAction) -> Unit,
    onClickNavigateToAllMileActivityDetails: () -> Unit,
    onClickNavigateToAllHealthActivityDetails: () -> Unit,
    onClickHealthActivity: (UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action) -> Unit,
    onClickMileageActivity: (UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action) -> Unit,
    onClickMissionProgramTop: () -> Unit,
    onPromotionBannerViewClick: (PromotionBannerViewData) -> Unit,
    onPromotionBannerClose: (logKeyText: String) -> Unit,
    onPositionedGachaBanner: (LayoutCoordinates) -> Unit = {},
    onPositionedTopCard: (LayoutCoordinates) -> Unit = {},
    onClickRetryPickUpActivities: () -> Unit,
    onClickRetryHomeTop: () -> Unit,
) {
    // Delegated state, so any new uiState emission recomposes this function and every child that
    // reads the changed fields.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Keyed on viewModel so the same observer instance survives recompositions; a new instance
    // would restart the DisposableEffect below and re-register. The context is captured when the
    // observer is created, and onResume hands it to the view model.
    val lifecycleObserver = remember(viewModel) {
        LifecycleEventObserver { _, event ->
            event.handleLifecycleEvent(
                onCreate = viewModel::onCreate,
                onResume = { viewModel.onResume(context) },
                onPause = viewModel::onPause,
                onDestroy = viewModel::onDestroy
            )
        }
    }
    // Lifecycle of the nearest owner in the composition, normally the hosting fragment or
    // activity.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Adding the observer triggers catch-up events from the Lifecycle library up to the current
    // state. When the host is already resumed, onCreate and onResume still reach the view model at
    // first composition. The observer is removed on dispose or when either key changes, so at most
    // one copy is registered at a time.
    DisposableEffect(lifecycle, lifecycleObserver) {
        lifecycle.addObserver(lifecycleObserver)
        onDispose { lifecycle.removeObserver(lifecycleObserver) }
    }
    FincTrackedComposeScreen("HomeTopScreen", "HOME") {
        // Maps uiState fields one to one onto the stateless overload. Promotion banner visibility
        // events are not forwarded from here because an empty lambda is passed.
        HomeTopScreen(
            pickUpActivitiesState = uiState.pickUpActivities,
            homeTopState = uiState.homeTop,
            rankStatusViewData = uiState.rankStatusViewData,
            badgesViewData = uiState.badgesViewData,
            onClickGachaInfo = HomeTopScreenGachaInfoClick(viewModel),
            homeTopBannersState = uiState.homeTopBannersState,
            homeBelowBannersState = uiState.homeBelowBannersState,
            premiumMovieViewData = uiState.premiumMovieViewData,
            promotionBannerViewData = uiState.promotionBannerViewData,
            rectangleNativeAdPosition = uiState.rectangleNativeAdPosition,
            onClickGacha = onClickGacha,
            onClickStepLoto = onClickStepLoto,
            onClickTopAdBanner = HomeBannerClickLogger(onClickAdBanner),
            onClickBelowAdBanner = HomeBelowBannerClickLogger(onClickAdBanner),
            onClickNavigateToAllMileActivityDetails = onClickNavigateToAllMileActivityDetails,
            onClickNavigateToAllHealthActivityDetails = onClickNavigateToAllHealthActivityDetails,
            onClickHealthActivity = onClickHealthActivity,
            onClickMileageActivity = onClickMileageActivity,
            onClickMissionProgramTop = onClickMissionProgramTop,
            onPositionedGachaBanner = onPositionedGachaBanner,
            onPositionedTopCard = onPositionedTopCard,
            onPromotionBannerViewVisible = {},
            onPromotionBannerViewClick = onPromotionBannerViewClick,
            onPromotionBannerClose = onPromotionBannerClose,
            onClickRetryPickUpActivities = onClickRetryPickUpActivities,
            onClickRetryHomeTop = onClickRetryHomeTop,
        )
    }
    // Composed outside the tracked wrapper; it renders nothing unless uiState carries a modal
    // screen id.
    ShowModalGachaInfo(viewModel)
}


/**
 * Stateless layout that previews can drive directly. The loading states default to Initialized.
 * showsDummyBanner swaps the ad section for a static image, and isPreview stops the ad views from
 * resolving a view model through Dagger.
 */
@Composable
fun HomeTopScreen(
    pickUpActivitiesState: UiState.PickUpActivitiesState = UiState.PickUpActivitiesState.Initialized,
    homeTopState: UiState.HomeTopState = UiState.HomeTopState.Initialized,
    rankStatusViewData: UiState.RankStatusViewData?,
    badgesViewData: UiState.BadgesViewData?,
    onClickGachaInfo: () -> Unit,
    homeTopBannersState: UiState.HomeTopBannersState = UiState.HomeTopBannersState.Initialized,
    homeBelowBannersState: UiState.HomeBelowBannersState = UiState.HomeBelowBannersState.Initialized,
    premiumMovieViewData: UiState.PremiumMovieViewData?,
    promotionBannerViewData: PromotionBannerViewData?,
    rectangleNativeAdPosition: UiState.RectangleNativeAdPosition,
    onClickGacha: () -> Unit,
    onClickStepLoto: () -> Unit,
    onClickTopAdBanner: (UiState.HomeBannersViewData.HomeBannerViewData) -> Unit,
    onClickBelowAdBanner: (UiState.HomeBannersViewData.HomeBannerViewData) -> Unit,
    onClickNavigateToAllMileActivityDetails: () -> Unit,
    onClickNavigateToAllHealthActivityDetails: () -> Unit,
    onClickHealthActivity: (UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action) -> Unit,
    onClickMileageActivity: (UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action) -> Unit,
    onClickMissionProgramTop: () -> Unit,
    onPositionedGachaBanner: (LayoutCoordinates) -> Unit,
    onPositionedTopCard: (LayoutCoordinates) -> Unit,
    onPromotionBannerViewVisible: (PromotionBannerViewData) -> Unit,
    onPromotionBannerViewClick: (PromotionBannerViewData) -> Unit,
    onPromotionBannerClose: (logKeyText: String) -> Unit,
    onClickRetryPickUpActivities: () -> Unit,
    onClickRetryHomeTop: () -> Unit,
    modifier: Modifier = Modifier,
    showsDummyBanner: Boolean = false,
    isPreview: Boolean = false,
) {
    // Outer column that fills the screen. The scrolling content comes first and the bottom
    // promotion or ad strip comes last.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(with(ColorsExtension) { MaterialTheme.colors.bgContent1 }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this area only the height left after the promotion banner and the
        // overlay ad are measured. Those stay fixed at the bottom while only this area scrolls.
        ConstraintLayout(modifier = Modifier.weight(1f)) {
            // All the home sections share this one scroll state, which is remembered so the scroll
            // offset survives recomposition.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Header block with the home-top background, containing the lifelog summary and
                // the two step banners.
                Column(
                    modifier = modifier
                        .background(with(ColorsExtension) { MaterialTheme.colors.bgHomeTop }),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Receives the whole homeTopState, including its loading and error handling,
                    // with a retry callback and a hook that reports the top card's layout
                    // coordinates.
                    LifelogSummaryScreen(
                        onClickGachaInfo = onClickGachaInfo,
                        onClickRetryHomeTop = onClickRetryHomeTop,
                        onPositionedTopCard = onPositionedTopCard,
                        homeTopState = homeTopState
                    )
                    // badgesViewData may be null, and StepBannersView then passes null data to
                    // both banners.
                    StepBannersView(
                        data = badgesViewData,
                        onClickGacha = onClickGacha,
                        onClickStepLoto = onClickStepLoto,
                        onPositionedGachaBanner = onPositionedGachaBanner
                    )
                }

                // With the dummy banner on, neither AdsScreen nor its rectangle ad is composed, so
                // no ad view is created.
                if (showsDummyBanner) {
                    Box(
                        modifier = Modifier
                            .background(Color.Transparent)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Decorative image, so it has no content description.
                        Image(
                            painter = painterResource(R.drawable.ic_tutorial_home_dummy_banner),
                            contentDescription = null,
                            modifier = Modifier.padding(horizontal = 28.dp, vertical = 24.dp)
                        )
                    }
                } else {
                    // The native ad comes from premiumMovieViewData; if that object or its ad is
                    // null, only the top banners and the optional rectangle ad remain.
                    AdsScreen(
                        onClickAdBanner = onClickTopAdBanner,
                        nativeAd = premiumMovieViewData?.nativeAd,
                        rectangleNativeAdPosition = rectangleNativeAdPosition,
                        homeTopBannersState = homeTopBannersState,
                        isPreview = isPreview
                    )
                }

                // The divider follows only the banner data and the native ad, and it is checked
                // even when the dummy banner is shown. For example, with banner data null and
                // nativeAd null there is no divider, even if the rectangle ad is shown.
                if (homeTopBannersState.data != null || premiumMovieViewData?.nativeAd != null) {
                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = with(ColorsExtension) { MaterialTheme.colors.gray20 },
                        thickness = 1.dp
                    )
                }

                // PickUpTopScreen gets the same rectangleNativeAdPosition value as AdsScreen. The
                // action lambdas drop null actions, so the outer callbacks only ever receive
                // non-null values.
                PickUpTopScreen(
                    pickUpActivitiesState = pickUpActivitiesState,
                    rankStatusViewData = rankStatusViewData,
                    onClickNavigateToAllMileActivityDetails = onClickNavigateToAllMileActivityDetails,
                    onClickNavigateToAllHealthActivityDetails = onClickNavigateToAllHealthActivityDetails,
                    onClickHealthActivity = { it?.let(onClickHealthActivity) },
                    onClickMileageActivity = { it?.let(onClickMileageActivity) },
                    onClickRetryPickUpActivities = onClickRetryPickUpActivities,
                    rectangleNativeAdPosition = rectangleNativeAdPosition
                )
                // Separates the pick-up activities from the bottom section.
                Divider(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    color = with(ColorsExtension) { MaterialTheme.colors.gray20 },
                    thickness = 1.dp,
                )

                // Below-banner clicks arrive here already wrapped by HomeBelowBannerClickLogger in
                // the stateful overload.
                HomeBottomView(
                    onClickMissionProgramTop = onClickMissionProgramTop,
                    onClickAdBanner = onClickBelowAdBanner,
                    homeBelowBannersState = homeBelowBannersState,
                )
            }
        }

        // Sits outside the scrolling area. A close event with a null log key is ignored rather
        // than forwarded.
        PromotionBannerScreen(
            data = promotionBannerViewData,
            onViewVisible = onPromotionBannerViewVisible,
            onViewClick = onPromotionBannerViewClick,
            onClickCloseButton = { it?.let(onPromotionBannerClose) }
        )
        // The overlay ad and a shown promotion item never appear together. With
        // promotionBannerViewData null, or with isShowItem() false, the ad is shown; with
        // isShowItem() true, it is left out.
        if (promotionBannerViewData == null || promotionBannerViewData.isShowItem().not()) {
            // Fixed 82 dp strip holding a 320×50 dp ad unit.
            ComposeAdBannerView(
                viewModel = if (isPreview) {
                    null
                } else {
                    daggerViewModel(factory = viewModelFactory)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(82.dp)
                    .background(with(ColorsExtension) { MaterialTheme.colors.bgSecondary }),
                adSize = DpSize(320.dp, 50.dp),
                unitName = BannerUnitName.HOME_TOP_BANNER_OVERLAY
            )
        }
    }
}

/**
 * Ad section under the header: carousel-style top banners, then an optional native ad, then an
 * optional rectangle ad.
 */
@Composable
private fun AdsScreen(
    onClickAdBanner: (UiState.HomeBannersViewData.HomeBannerViewData) -> Unit,
    nativeAd: NativeAd?,
    rectangleNativeAdPosition: UiState.RectangleNativeAdPosition,
    modifier: Modifier = Modifier,
    homeTopBannersState: UiState.HomeTopBannersState = UiState.HomeTopBannersState.Initialized,
    isPreview: Boolean = false,
) {
    Column(
        modifier = modifier.background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Receives the whole banner state and decides for itself what to draw in each state.
        HomeTopAdBannerScreen(
            modifier = Modifier,
            onClickAdBanner = onClickAdBanner,
            state = homeTopBannersState
        )

        // Absent when the premium movie data has no loaded native ad.
        if (nativeAd != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The ad gets 16 dp side padding from the surrounding Box and is centred in it.
                NativeAdScreen(ad = nativeAd, modifier = Modifier)
            }
        }
        // The rectangle ad is drawn here only for AD_BANNER_BOTTOM. Other positions are handled
        // where PickUpTopScreen reads the same value.
        if (rectangleNativeAdPosition == UiState.RectangleNativeAdPosition.AD_BANNER_BOTTOM) {
            // 320×100 dp unit with 24 dp of space below it; the height wraps the ad content.
            ComposeAdBannerView(
                viewModel = if (isPreview) {
                    null
                } else {
                    daggerViewModel(factory = viewModelFactory)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 24.dp),
                adSize = DpSize(320.dp, 100.dp),
                unitName = BannerUnitName.HOME_TOP_BANNER_RECTANGLE
            )
        }
    }
}

/**
 * Closing section of the scrolling body: the challenge program banner followed by the below
 * banners, with 16 dp of vertical padding.
 */
@Composable
private fun HomeBottomView(
    onClickMissionProgramTop: () -> Unit,
    onClickAdBanner: (UiState.HomeBannersViewData.HomeBannerViewData) -> Unit,
    homeBelowBannersState: UiState.HomeBelowBannersState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Opens the mission program top through the caller's callback.
        ChallengeProgramBanner(
            onClickMissionProgramTop = onClickMissionProgramTop
        )
        // Receives the whole below-banner state, like the top banner screen.
        HomeBelowBannerScreen(
            modifier = Modifier,
            onClickAdBanner = onClickAdBanner,
            state = homeBelowBannersState
        )
    }
}

/**
 * Two banners side by side at equal width. Each takes weight 0.5 and has 8 dp of inner padding,
 * which leaves a 16 dp gap between them.
 */
@Composable
private fun StepBannersView(
    data: UiState.BadgesViewData?,
    onClickGacha: () -> Unit,
    onClickStepLoto: () -> Unit,
    onPositionedGachaBanner: (LayoutCoordinates) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // gachaCount is null when the badges are missing, and GachaTicketScreen receives that
        // null.
        GachaTicketScreen(
            data = data?.gachaCount,
            onClickGacha = onClickGacha,
            modifier = Modifier
                .weight(0.5f)
                .padding(end = 8.dp)
                .onGloballyPositioned { layoutCoordinates ->
                    onPositionedGachaBanner(layoutCoordinates)
                },
        )
        // Steps loto content also falls back to null when the badges are missing.
        StepLotoScreen(
            data = data?.stepsLotoContent,
            onClickStepLoto = onClickStepLoto,
            modifier = Modifier
                .weight(0.5f)
                .padding(start = 8.dp)
        )
    }
}

/**
 * Shows an AlertDialog while uiState.modalScreenId is non-null. The id decides the dialog content
 * through HandleModalId and GachaInfoModalScreen. Dismissal goes through
 * ShowGachaInfoDismiss(viewModel), and the dialog stays up until the state no longer carries an
 * id.
 */
@Composable
private fun ShowModalGachaInfo(viewModel: HomeViewModel) {
    // A separate collection from the one in the caller. Reading .value still recomposes this
    // function whenever uiState emits.
    val uiState = viewModel.uiState.collectAsState().value
    uiState.modalScreenId?.let { currentModalScreenId ->
        currentModalScreenId.HandleModalId(
            content = {
                AlertDialog(
                    onDismissRequest = ShowGachaInfoDismiss(viewModel),
                    buttons = {},
                    text = {
                        GachaInfoModalScreen(
                            modalScreenId = currentModalScreenId,
                            viewModel = viewModel
                        )
                    },
                    backgroundColor = Color.Transparent,
                )
            }
        )
    }
}

/*
 * Lays out the health activity top screen as a scrolling area above a fixed bottom banner. The
 * state-driven overload first checks for a network error and shows a full-screen retry. Otherwise
 * it passes the rank and activity states to the layout overload, wrapping the activity click so a
 * click log is saved before the caller's handler runs. The layout overload stacks rank status, a
 * rectangle ad and the activity list in one scrolling column. It keeps a second, overlay ad
 * outside the scroll, and in previews both ads get a null view model.
 */
package jp.co.lanvonor.fincapp.ui.healthactivity.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.FincAppActionLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.BannerUnitName
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerView
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerViewViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.getViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.NetWorkErrorScreen
import jp.co.lanvonor.fincapp.ui.healthactivity.UiState
import jp.co.lanvonor.fincapp.ui.healthactivity.screen.activity.HealthActivityListScreen
import jp.co.lanvonor.fincapp.ui.healthactivity.screen.rankstatus.RankStatusScreen
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.bgSecondary
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedComposeScreen

/**
 * Stateless layout: both states default to Initialized, so a caller that passes neither gets the
 * initial rank and activity views. isPreview only decides whether the two banner view models are
 * created.
 */
@Composable
fun HealthActivityTopScreen(
    onClickHealthActivity: (action: UiState.HealthActivitiesViewData.Action) -> Unit,
    onClickGachaInfo: () -> Unit,
    onClickRetryRankRetry: () -> Unit,
    onClickRetryHealthActivities: () -> Unit,
    modifier: Modifier = Modifier,
    rankStatusState: UiState.RankStatusState = UiState.RankStatusState.Initialized,
    healthActivitiesState: UiState.HealthActivitiesState = UiState.HealthActivitiesState.Initialized,
    isPreview: Boolean = false,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Weight 1 gives this area all the height that the overlay banner below does not use, so
        // the banner stays pinned at the bottom while only this content scrolls.
        ConstraintLayout(modifier = Modifier.weight(1f)) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(Color.White)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                RankStatusScreen(
                    onClickGachaInfo = onClickGachaInfo,
                    onClickRetryRankRetry = onClickRetryRankRetry,
                    rankStatusState = rankStatusState,
                )
                // Previews have no view model store, so the banner is shown without a view model
                val rectangleBannerViewModel: ComposeAdBannerViewViewModel? = if (isPreview) {
                    null
                } else {
                    // The factory from getViewModelFactory is wrapped in a viewModelFactory
                    // builder so the view model is created with a SavedStateHandle built from the
                    // creation extras of the current owner.
                    val viewModelFactory = getViewModelFactory()
                    viewModel<ComposeAdBannerViewViewModel>(
                        factory = viewModelFactory {
                            initializer {
                                viewModelFactory.create(
                                    ComposeAdBannerViewViewModel::class.java,
                                    createSavedStateHandle(),
                                )
                            }
                        },
                    )
                }
                // The slot is 132 dp tall but the ad is 100 dp high and aligned bottom center, so
                // 32 dp of empty space sits above the ad.
                ComposeAdBannerView(
                    rectangleBannerViewModel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(132.dp),
                    adSize = DpSize(320.dp, 100.dp),
                    unitName = BannerUnitName.HEALTH_CHALLENGE_BANNER_RECTANGLE,
                    adAlignment = Alignment.BottomCenter,
                )
                // Placed last in the same scrolling column, so a long activity list scrolls the
                // rank status and rectangle ad off screen with it.
                HealthActivityListScreen(
                    onClickHealthActivity = onClickHealthActivity,
                    onClickRetryHealthActivities = onClickRetryHealthActivities,
                    state = healthActivitiesState,
                )
            }
        }
        // Same creation path as the rectangle banner but with its own key. Without it, both
        // viewModel calls would use the default class-based key in the same store and get back one
        // shared instance for two banner units.
        val viewModel: ComposeAdBannerViewViewModel? = if (isPreview) {
            null
        } else {
            val viewModelFactory = getViewModelFactory()
            viewModel<ComposeAdBannerViewViewModel>(
                key = "HealthActivityTopScreen.overlayBanner",
                factory = viewModelFactory {
                    initializer {
                        viewModelFactory.create(
                            ComposeAdBannerViewViewModel::class.java,
                            createSavedStateHandle(),
                        )
                    }
                },
            )
        }
        // The 82 dp slot on the secondary background holds a 320 by 50 dp ad, leaving 32 dp of the
        // slot's height around it. It sits outside the scroll, so it stays visible.
        ComposeAdBannerView(
            viewModel,
            modifier = Modifier
                .fillMaxWidth()
                .height(82.dp)
                .background(MaterialTheme.colors.bgSecondary),
            adSize = DpSize(320.dp, 50.dp),
            unitName = BannerUnitName.HEALTH_CHALLENGE_BANNER_OVERLAY,
        )
    }
}

/**
 * Entry point driven by a single UiState; it alone decides between the error screen and the
 * content.
 */
@Composable
fun HealthActivityTopScreen(
    uiState: UiState,
    onClickHealthActivity: (action: UiState.HealthActivitiesViewData.Action) -> Unit,
    onClickGachaInfo: () -> Unit,
    onClickRetryRankRetry: () -> Unit,
    onClickRetryHealthActivities: () -> Unit,
    onClickRetryAll: () -> Unit,
) {
    // All content, the error screen included, is placed inside FincTrackedComposeScreen with this
    // screen name and category.
    FincTrackedComposeScreen("HealthActivityTopScreen", "HEALTH_ACTIVITY") {
        // A network error replaces the whole screen, rank status and list included, and its retry
        // goes to onClickRetryAll rather than the per-section retries.
        if (uiState.hasNetworkError) {
            NetWorkErrorScreen(onClickRetry = onClickRetryAll)
        } else {
            // Each activity click builds a click event log with the action's code as an extra and
            // saves it through the tracker before forwarding the same action. Gacha and retry
            // clicks are passed through without logging.
            HealthActivityTopScreen(
                onClickHealthActivity = { action: UiState.HealthActivitiesViewData.Action ->
                    val log: FincAppActionLog = ClickEventLog("HealthActivityTopScreen", "health_activity")
                    log.appendExtra("code", action.code)
                    KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
                    onClickHealthActivity(action)
                },
                onClickGachaInfo = onClickGachaInfo,
                onClickRetryRankRetry = onClickRetryRankRetry,
                onClickRetryHealthActivities = onClickRetryHealthActivities,
                rankStatusState = uiState.rankStatusState,
                healthActivitiesState = uiState.healthActivitiesState,
            )
        }
    }
}

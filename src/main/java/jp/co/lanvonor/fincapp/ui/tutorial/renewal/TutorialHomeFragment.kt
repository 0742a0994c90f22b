/*
 * Shows the home top screen filled with tutorial mock data inside a fragment, and records where
 * the gacha banner and top card are laid out. onCreateView composes TutorialHomeTopScreen inside
 * Inject with the injected factory, and that composable forwards two positioning callbacks to
 * HomeTopScreen. Each callback converts the reported LayoutCoordinates with toRect and replaces
 * one field of position through copy, leaving the other field as it was. Code outside can read
 * position, but only these callbacks can set it, and both fields are null until layout has
 * reported them.
 */
package jp.co.lanvonor.fincapp.ui.tutorial.renewal

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import dagger.android.support.DaggerFragment
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.Inject
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import jp.co.lanvonor.fincapp.utils.ext.toRect
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates
import jp.co.lanvonor.fincapp.ui.homescreen.HomeTopScreen
import jp.co.lanvonor.fincapp.ui.homescreen.UiState

/**
 * ホーム画面のPseudo View
 */
class TutorialHomeFragment : DaggerFragment() {
    /**
     * Injected by dagger.android when the DaggerFragment attaches. Because it is lateinit,
     * onCreateView would throw if it ran before injection.
     */
    @javax.inject.Inject
    lateinit var composeViewModelFactory: ComposeViewModelFactory

    /**
     * Each update builds a new Position instead of mutating, so a Position read earlier keeps its
     * values. When a callback receives null coordinates, the matching rect becomes null again.
     */
    var position = Position()
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FiNCAndroidTheme {
                    Inject(composeViewModelFactory) {
                        TutorialHomeTopScreen(
                            Modifier,
                            onPositionedGachaBanner = {
                                position = position.copy(gachaBanner = it?.toRect())
                            },
                            onPositionedTopCard = {
                                position = position.copy(topCard = it?.toRect())
                            },
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance() = TutorialHomeFragment()
    }

    /**
     * Being a data class, Position has value equality, and copy is used to change one rect while
     * keeping the other.
     */
    data class Position(
        val gachaBanner: Rect? = null,
        val topCard: Rect? = null,
    )
}

// Home top screen filled with mock data for the tutorial; only the positions of the highlighted cards are reported
@Composable
private fun TutorialHomeTopScreen(
    modifier: Modifier,
    onPositionedGachaBanner: (LayoutCoordinates?) -> Unit,
    onPositionedTopCard: (LayoutCoordinates?) -> Unit
) {
    // Only the pick-up and home-top states, and the rank status, come from the shared
    // TutorialMockData instance. Badges, premium movie and promotion banner are null, and every
    // click callback is empty, so interaction has no effect here.
    HomeTopScreen(
        pickUpActivitiesState = UiState.PickUpActivitiesState.Success(TutorialMockData.INSTANCE.pickUpActivitiesViewData),
        homeTopState = UiState.HomeTopState.Success(TutorialMockData.INSTANCE.lifelogSummaryViewData),
        rankStatusViewData = TutorialMockData.INSTANCE.rankStatusViewData,
        badgesViewData = null,
        onClickGachaInfo = {},
        premiumMovieViewData = null,
        promotionBannerViewData = null,
        rectangleNativeAdPosition = UiState.RectangleNativeAdPosition.AD_BANNER_BOTTOM,
        onClickGacha = {},
        onClickStepLoto = {},
        onClickTopAdBanner = {},
        onClickBelowAdBanner = {},
        onClickNavigateToAllMileActivityDetails = {},
        onClickNavigateToAllHealthActivityDetails = {},
        onClickHealthActivity = {},
        onClickMileageActivity = {},
        onClickMissionProgramTop = {},
        onPositionedGachaBanner = onPositionedGachaBanner,
        onPositionedTopCard = onPositionedTopCard,
        onPromotionBannerViewVisible = {},
        onPromotionBannerViewClick = {},
        onPromotionBannerClose = {},
        onClickRetryPickUpActivities = {},
        onClickRetryHomeTop = {},
        modifier = modifier,
    )
}

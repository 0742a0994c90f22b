/*
 * Hosts the home screen as a Compose tree inside a Dagger-injected fragment, with a navigation
 * host and pull-to-refresh around the top screen. HomeFragment builds the content and turns each
 * user action into a HomeViewModel event. The public HomeNavHost reads the view model's navigator
 * destination and hands it to the private overload. The private overload drives a NavController
 * from that destination and feeds the refresh spinner from the view model's UI state. Fragment
 * callbacks that arrive from outside Compose, such as hidden changes and popup dismissal, reach
 * the view model through the globalViewModel field.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.android.support.DaggerFragment
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.Inject
import jp.co.lanvonor.fincapp.ui.common.compose.getViewModelFactory
import jp.co.lanvonor.fincapp.ui.homescreen.HomeViewModel.Event
import jp.co.lanvonor.fincapp.ui.homescreen.command.NavigationCommand
import jp.co.lanvonor.fincapp.ui.homescreen.command.PermissionCommand
import jp.co.lanvonor.fincapp.ui.homescreen.command.PopUpCommand
import jp.co.lanvonor.fincapp.ui.popup.InformationViewFragment
import jp.co.lanvonor.fincapp.ui.promotion.banner.PromotionBannerViewData
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import jp.co.lanvonor.fincapp.utils.UserFincSharedPrefHelper
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeScreen
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeUiNavigation
import jp.co.lanvonor.fincapp.ui.common.compose.NavigationDestination

/**
 * Also listens for popup dismissal so that it can forward it as an event.
 */
class HomeFragment : DaggerFragment(), InformationViewFragment.OnPopupClickListener {

    /**
     * Filled in by Dagger through DaggerFragment during attach, so it is ready before onCreateView
     * hands it to Inject.
     */
    @javax.inject.Inject
    lateinit var composeViewModelFactory: ComposeViewModelFactory
    /**
     * Assigned only inside the composition, so onHiddenChanged and onPopupDismissed must not run
     * before the first composition, or the lateinit access throws. It asks viewModel() for the
     * same class from the same store with no key, so it gets the same cached instance as the local
     * viewModel in onCreateView.
     */
    lateinit var globalViewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view is a bare ComposeView, and all of the UI comes from setContent. The theme,
        // injection scope and view model are set up once per composition.
        return ComposeView(requireContext()).apply {
            setContent {
                FiNCAndroidTheme {
                    // Inject supplies composeViewModelFactory to the composables inside it, and
                    // getViewModelFactory reads it back.
                    Inject(composeViewModelFactory) {
                        val viewModelFactory = getViewModelFactory()
                        // The initializer runs only the first time this class is requested from
                        // the owner's store. Later recompositions and recreations reuse the stored
                        // instance together with its SavedStateHandle.
                        val viewModel: HomeViewModel = viewModel {
                            viewModelFactory.create(HomeViewModel::class.java, createSavedStateHandle())
                        }
                        // A local shorthand used by most of the callbacks below. Some callbacks
                        // call viewModel.handleEvent directly, and both paths end in the same
                        // call.
                        fun handleEvent(uiEvent: HomeViewModel.Event) {
                            viewModel.handleEvent(uiEvent)
                        }
                        // These command composables are composed before the nav host.
                        // PermissionCommand gets the launcher and PopUpCommand gets this fragment
                        // as the popup listener.
                        NavigationCommand()
                        PermissionCommand(requestPermissionLauncher)
                        PopUpCommand(this@HomeFragment)
                        HomeNavHost(
                            viewModel = viewModel,
                            onUiNavigation = {
                                viewModel.handleEvent(
                                    HomeViewModel.Event.UiNavigation(
                                        it
                                    )
                                )
                            },
                            onClickStepLoto = {
                                viewModel.handleEvent(HomeViewModel.Event.ClickStepLoto)
                            },
                            onClickAdBanner = {
                                viewModel.handleEvent(HomeViewModel.Event.ClickAdBanner(it))
                            },
                            onClickHealthActivityDetail = {
                                handleEvent(Event.ClickHealthActivityDetail)
                            },
                            onClickHealthActivity = {
                                handleEvent(HomeViewModel.Event.ClickHealthActivity(it))
                            },
                            onClickMileageActivity = {
                                handleEvent(Event.ClickMileageActivity(it))
                            },
                            onClickMissionProgramTop = {
                                handleEvent(Event.ClickProgramTop)
                            },
                            onPromotionBannerViewClick = {
                                val intent = it.getActionIntent(requireContext())
                                if (intent != null) {
                                    // Promotion banners are the only action handled here rather
                                    // than sent to the view model. The banner builds its own
                                    // intent, and nothing happens when it returns null.
                                    requireActivity().startActivity(intent)
                                }
                            },
                            onPromotionBannerClose = {
                                handleEvent(Event.PromotionBannerClose(it))
                            },
                            onClickRetryPickUpActivities = {
                                handleEvent(Event.ClickRetryPickUpActivities)
                            },
                            onClickRetryHomeTop = {
                                handleEvent(Event.ClickRetryHomeTop)
                            },
                        )
                        // Placed after the nav host, this runs on every composition but reassigns
                        // the same cached instance each time.
                        val globalViewModelFactory = getViewModelFactory()
                        globalViewModel = viewModel {
                            globalViewModelFactory.create(HomeViewModel::class.java, createSavedStateHandle())
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the visibility change and a context to the view model. This depends on
     * globalViewModel having been assigned.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        globalViewModel.onHiddenChangeFragment(requireContext(), hidden)
    }

    /**
     * Declared as a property initializer so that registration happens before the fragment reaches
     * STARTED, which the Activity Result API requires. A granted result does nothing; a denied
     * result stores true under the fixed preference key.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                // 通知権限が拒否された場合
                UserFincSharedPrefHelper(requireContext()).commitBoolean(
                    "com.lanvonor.preference.key.no_check_post_notification_permission",
                    true
                )
            }
        }

    /**
     * Called by the popup through OnPopupClickListener and turned into a PopupDismiss event.
     */
    override fun onPopupDismissed() {
        globalViewModel.handleEvent(Event.PopupDismiss)
    }

    companion object {
        /**
         * Takes no arguments; all state comes from injection and the view model.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}

/**
 * Needs the opt-in for the experimental pull-refresh APIs used below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun HomeNavHost(
    destination: NavigationDestination,
    onUiNavigation: (ComposeUiNavigation) -> Unit,
    onClickStepLoto: () -> Unit,
    onClickAdBanner: (UiState.HomeBannersViewData.HomeBannerAction) -> Unit,
    onClickHealthActivity: (UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action) -> Unit,
    onClickMileageActivity: (UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action) -> Unit,
    onClickMissionProgramTop: () -> Unit,
    onClickHealthActivityDetail: () -> Unit,
    onPromotionBannerViewClick: (PromotionBannerViewData) -> Unit,
    onPromotionBannerClose: (logKeyText: String) -> Unit,
    onClickRetryPickUpActivities: () -> Unit,
    onClickRetryHomeTop: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel
) {
    // Remembered per composition, so the back stack survives recomposition but not a new
    // ComposeView.
    val navController = rememberNavController()

    // Navigate whenever the requested destination differs from the current route
    LaunchedEffect(key1 = destination) {
        // The effect restarts whenever destination changes. It navigates only when the current
        // route differs from the destination's router path and the destination is not Unknown.
        // Emitting Unknown, or a destination whose path is already current, leaves the stack
        // unchanged. Navigation uses dynamicPath, while the comparison uses router.path.
        if (navController.currentDestination?.route != destination.router.path &&
            destination != ComposeScreen.Unknown
        ) {
            navController.navigate(destination.dynamicPath)
        }
    }

    // Context取得のため
    val context = LocalContext.current

    // Re-read on every UI state emission. This one flag drives both the refresh state and the
    // indicator.
    val pullRefreshLoadingVisible = viewModel.uiState.collectAsState().value.run {
        this.isPullRefreshLoadingVisible
    }

    // A swipe sends OnSwipeRefresh with the captured context. The spinner stays up until
    // isPullRefreshLoadingVisible becomes false in the UI state.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = pullRefreshLoadingVisible,
        onRefresh = { viewModel.handleEvent(HomeViewModel.Event.OnSwipeRefresh(context = context)) }
    )

    // The pullRefresh modifier sits on the outer Box, so a swipe on any screen inside the nav host
    // can trigger a refresh.
    Box(
        modifier = modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // Starts on the top screen's absolute path. Only two routes exist: the top screen and
        // Unknown.
        NavHost(
            navController = navController,
            startDestination = HomeScreen.Top.router.absolutePath
        ) {
            // Gacha and the all-mileage list become UiNavigation values here. The other actions
            // pass straight through to the callbacks from the fragment.
            composable(HomeScreen.Top.router.absolutePath) {
                HomeTopScreen(
                    viewModel = viewModel,
                    onClickGacha = { onUiNavigation(ComposeUiNavigation.Gacha.Top) },
                    onClickStepLoto = { onClickStepLoto() },
                    onClickAdBanner = { onClickAdBanner(it) },
                    onClickNavigateToAllMileActivityDetails = { onUiNavigation(ComposeUiNavigation.Mile.Activity) },
                    onClickNavigateToAllHealthActivityDetails = { onClickHealthActivityDetail() },
                    onClickHealthActivity = { onClickHealthActivity(it) },
                    onClickMileageActivity = { onClickMileageActivity(it) },
                    onClickMissionProgramTop = { onClickMissionProgramTop() },
                    onPromotionBannerViewClick = onPromotionBannerViewClick,
                    onPromotionBannerClose = onPromotionBannerClose,
                    onClickRetryPickUpActivities = onClickRetryPickUpActivities,
                    onClickRetryHomeTop = onClickRetryHomeTop,
                )
            }
            // Unknown has an empty route so the graph contains it, although the effect above never
            // navigates to it.
            composable(ComposeScreen.Unknown.router.absolutePath) {}
        }
        // Declared after the NavHost so that it draws on top of the screen content, centred at the
        // top.
        PullRefreshIndicator(
            refreshing = pullRefreshLoadingVisible,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * The public entry point. It selects the private overload through the extra destination parameter.
 */
@Composable
fun HomeNavHost(
    viewModel: HomeViewModel,
    onUiNavigation: (ComposeUiNavigation) -> Unit,
    onClickStepLoto: () -> Unit,
    onClickAdBanner: (UiState.HomeBannersViewData.HomeBannerAction) -> Unit,
    onClickHealthActivityDetail: () -> Unit,
    onClickHealthActivity: (UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action) -> Unit,
    onClickMileageActivity: (UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action) -> Unit,
    onClickMissionProgramTop: () -> Unit,
    onPromotionBannerViewClick: (PromotionBannerViewData) -> Unit,
    onPromotionBannerClose: (logKeyText: String) -> Unit,
    onClickRetryPickUpActivities: () -> Unit,
    onClickRetryHomeTop: () -> Unit,
) {
    // Recomposes on each navigator emission, and the new destination restarts the LaunchedEffect
    // in the private overload.
    val destination = viewModel.navigator.destination.collectAsState().value
    HomeNavHost(
        destination = destination,
        onUiNavigation = onUiNavigation,
        onClickStepLoto = onClickStepLoto,
        onClickAdBanner = onClickAdBanner,
        onClickHealthActivity = onClickHealthActivity,
        onClickMileageActivity = onClickMileageActivity,
        onClickMissionProgramTop = onClickMissionProgramTop,
        onClickHealthActivityDetail = onClickHealthActivityDetail,
        onPromotionBannerViewClick = onPromotionBannerViewClick,
        onPromotionBannerClose = onPromotionBannerClose,
        onClickRetryPickUpActivities = onClickRetryPickUpActivities,
        onClickRetryHomeTop = onClickRetryHomeTop,
        viewModel = viewModel
    )
}

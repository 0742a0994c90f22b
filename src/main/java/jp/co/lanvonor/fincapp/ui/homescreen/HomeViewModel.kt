/*
 * Drives the home screen: when it is created it starts one long-lived collector per use-case
 * stream, and each collector turns domain results into a new copy of the immutable UiState held in
 * _uiState. Lifecycle callbacks and swipe refresh only start fetches. The results then come back
 * through those collectors, so a fetch never writes state directly. User input enters through
 * handleEvent and leaves as one-shot commands: navigation on a Channel, permission and snack-bar
 * commands on a SharedFlow, and popups on LiveData. The top-level extension functions at the end
 * convert domain models into the view data the screen renders.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.jp.lanvonor.domain.mall.MallRequest
import co.jp.lanvonor.domain.mall.RequestArticle
import co.jp.lanvonor.domain.popupnotification.PopupNotification
import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository
import com.lanvonor.domain.common.FincError
import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.healthactivity.HealthActivityUseCase
import com.lanvonor.domain.hometop.HomeTopUseCase
import com.lanvonor.domain.milageactivity.MileageActivityUseCase
import com.lanvonor.domain.nativeAd.NativeAdListUseCase
import com.lanvonor.domain.pickupactivities.PickUpActivitiesUseCase
import com.lanvonor.domain.popup.InformationViewUseCase
import com.lanvonor.domain.rank.RankStatusUseCase
import com.lanvonor.domain.step.StepNotificationStatus
import com.lanvonor.domain.step.StepNotificationStatusUseCase
import com.lanvonor.domain.util.asFlow
import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeUiNavigation
import jp.co.lanvonor.fincapp.ui.common.compose.NavigationCompose
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.BannerUnitName
import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId
import jp.co.lanvonor.fincapp.utils.StepsNotificationSnackBarFactory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import com.lanvonor.domain.healthactivity.HealthActivity
import com.lanvonor.domain.hometop.Badges
import com.lanvonor.domain.hometop.GachaTicketInfo
import com.lanvonor.domain.hometop.HomeBanner
import com.lanvonor.domain.hometop.HomeBannerAction
import com.lanvonor.domain.hometop.HomeBanners
import com.lanvonor.domain.hometop.HomeTop
import com.lanvonor.domain.mile.MileageActivity
import com.lanvonor.domain.pickupactivities.PickUpActivities
import com.lanvonor.domain.promotion.banner.PromotionBanner
import com.lanvonor.domain.rank.RankStatus
import java.text.NumberFormat
import java.util.Locale
import jp.co.lanvonor.fincapp.ui.promotion.banner.PromotionBannerViewData
import jp.co.fincapp.R

/**
 * Some use cases are internal rather than private, so code in the same module can call them
 * directly. The navigator is public and is also used from the step-notification snack-bar
 * callbacks.
 */
class HomeViewModel(
    private val handle: SavedStateHandle,
    private val pickUpActivitiesUseCase: PickUpActivitiesUseCase,
    private val homeTopUseCase: HomeTopUseCase,
    private val rankStatusUseCase: RankStatusUseCase,
    internal val healthActivityUseCase: HealthActivityUseCase,
    private val mileageActivityUseCase: MileageActivityUseCase,
    internal val stepNotificationStatusUseCase: StepNotificationStatusUseCase,
    internal val informationViewUseCase: InformationViewUseCase,
    private val popupNotificationRepository: PopupNotificationRepository,
    private val nativeAdListUseCase: NativeAdListUseCase,
    val navigator: NavigationCompose
) : ViewModel() {

    /**
     * This is the single screen state. Every write reads the current value and replaces it with a
     * copy built by a UiState helper. The collectors run on viewModelScope's main dispatcher with
     * no suspension between that read and write, so these updates do not interleave.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Channel() with no capacity is a rendezvous channel. trySend only hands over a command if the
     * screen is suspended in receive at that moment, otherwise nothing is kept, and every caller
     * here ignores the send result. receiveAsFlow gives each command to exactly one collector.
     */
    private val _navigationCommand = Channel<NavigationCommand>()
    val navigationCommand: Flow<NavigationCommand> = _navigationCommand.receiveAsFlow()

    /**
     * This has no replay and no buffer. emit suspends until every current subscriber has taken the
     * value, and a value emitted while nobody subscribes is dropped. It is internal, so code
     * elsewhere in the module can emit to it directly.
     */
    internal val _permissionCommand = MutableSharedFlow<PermissionCommand>()
    val permissionCommand: SharedFlow<PermissionCommand> = _permissionCommand.asSharedFlow()

    /**
     * LiveData holds the last value, so an observer that attaches again receives the most recent
     * ShowPopupFragment again.
     */
    private val _popupCommand = MutableLiveData<PopupCommand>()
    val popupCommand: LiveData<PopupCommand> = _popupCommand

    /**
     * Each collector gets its own coroutine because collect suspends for as long as its flow
     * lives, so a second collect placed in the same launch would never start. No fetch is issued
     * here. Data arrives once onCreate, onResume or a refresh triggers the use cases.
     */
    init {
        // Home top is explicitly marked as Initialized before any collector has delivered a value.
        _uiState.value = _uiState.value.homeTopState(UiState.HomeTopState.Initialized)
        viewModelScope.launch {
            setUpHomeTopCoroutine()
        }
        viewModelScope.launch {
            setUpBadgesCoroutine()
        }
        viewModelScope.launch {
            setUpPickUpActivitiesCoroutine()
        }
        viewModelScope.launch {
            setUpRankStatusCoroutine()
        }
        viewModelScope.launch {
            setUpHealthActivitiesSelfReportCoroutine()
        }
        viewModelScope.launch {
            setUpMileageActivitiesSelfReportCoroutine()
        }
        viewModelScope.launch {
            setUpHomeTopBannersCoroutine()
        }
        viewModelScope.launch {
            setUpHomeBelowBannersCoroutine()
        }
        viewModelScope.launch {
            setUpStepNotificationCoroutine()
        }
        viewModelScope.launch {
            setUpPopupCoroutine()
        }
        viewModelScope.launch {
            setUpAsFlow()
        }
        viewModelScope.launch {
            setUpPromotionBanner()
        }
        viewModelScope.launch {
            setUpNativeAdsBinding()
        }
    }

    /**
     * This is the only entry point for UI events. It is also called from setUpAsFlow, so popups
     * coming from the repository use the same path as user events.
     */
    fun handleEvent(event: Event) {
        when (event) {
            is Event.OnSwipeRefresh -> {
                onRefresh(event.context)
            }
            is Event.ClickStepLoto -> {
                // This opens the step lottery web page with the overlay banner's id attached, and
                // asks for the next page to open in a new activity.
                _navigationCommand.trySend(
                    NavigationCommand.OpenFincWeb(
                        url = Uri.parse("https://try-server.example/web/loto/steps/top"),
                        bannerId = BannerUnitName.STEP_LOTTO_BANNER_OVERLAY.id,
                        isOpenNextPageInNewActivity = true
                    )
                )
            }
            is Event.ClickProgramTop -> {
                _navigationCommand.trySend(NavigationCommand.OpenProgramTop)
            }
            is Event.ClickGachaInfo -> {
                // The modal id is kept in the state, and the modal stays requested until
                // ClickDismissModal writes null back.
                _uiState.value = _uiState.value.modalRequest(event.modalScreenId)
            }
            is Event.ClickDismissModal -> {
                _uiState.value = _uiState.value.modalRequest(null)
            }
            is Event.UiNavigation -> {
                _navigationCommand.trySend(NavigationCommand.OpenComposeUiNavigation(event.navigation))
            }
            is Event.ClickHealthActivityDetail -> {
                _navigationCommand.trySend(NavigationCommand.OpenHealthActivityDetail)
            }
            is Event.ClickAdBanner -> {
                handleBannerAdAction(event)
            }
            is Event.ClickMileageActivity -> {
                handleClickMileageActivity(event)
            }
            is Event.ClickHealthActivity -> {
                handleClickHealthActivity(event)
            }
            is Event.SaveNotificationSettingAndEventLog -> {
                // The click log is sent first and the notification setting is saved after it, one
                // after the other in the same coroutine. The screen name comes from
                // SCREEN_NAME_MY_PAGE.toString().
                viewModelScope.launch {
                    KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
                        ClickEventLog(
                            screenName = SCREEN_NAME_MY_PAGE.toString(),
                            name = "steps_app_notification_enabled"
                        )
                    )
                    stepNotificationStatusUseCase.saveNotificationSetting()
                }
            }
            is Event.ShowPopupDialog -> {
                // Only GENERAL popups produce a ShowPopupFragment command. Every other type is
                // received here and does nothing.
                when (event.popupNotification.type) {
                    PopupNotification.Type.GENERAL -> {
                        _popupCommand.value = PopupCommand.ShowPopupFragment(event.popupNotification)
                    }
                    else -> {
                    }
                }
            }
            is Event.PopupDismiss -> {
                // PopupDismiss calls next() on the repository. Whatever the repository then emits
                // on showPopupAsFlow comes back through setUpAsFlow as another ShowPopupDialog.
                popupNotificationRepository.next()
            }
            is Event.PromotionBannerClose -> {
                // The reaction is saved first, and then the banner is removed from the local
                // state, so it disappears without waiting for a new fetch.
                homeTopUseCase.savePromotionBannerReaction(event.key)
                _uiState.value = _uiState.value.dismissPromotionBanner()
            }
            // Retry only restarts the fetch. The InProgress, Success or Error states reach the
            // screen through the matching collector.
            Event.ClickRetryPickUpActivities -> {
                viewModelScope.launch {
                    pickUpActivitiesUseCase.fetchPickUpActivities()
                }
            }
            Event.ClickRetryHomeTop -> {
                viewModelScope.launch {
                    homeTopUseCase.fetchHomeTop()
                }
            }
        }
    }

    /**
     * This maps each banner action to one navigation command. Both mall variants build a
     * RequestArticle and differ only in which id they pass and in their client request id string.
     */
    private fun handleBannerAdAction(banner: Event.ClickAdBanner) {
        when (val actionType = banner.actionType) {
            is UiState.HomeBannersViewData.HomeBannerAction.ShowTryDetail -> {
                _navigationCommand.trySend(
                    NavigationCommand.OpenTryActivity(
                        permalinkHash = actionType.permalinkHash
                    )
                )
            }
            is UiState.HomeBannersViewData.HomeBannerAction.ShowFincMallArticle -> {
                // A mall product id is passed through the same articleId parameter (see the next
                // branch). The two cases are told apart only by useCaseClientRequestId.
                val article = RequestArticle.create(
                    articleId = actionType.articleId.toInt(),
                    useCaseClientRequestId = "home_top_banner_mall_article"
                )
                _navigationCommand.trySend(NavigationCommand.OpenMallBrowseActivity(article))
            }
            is UiState.HomeBannersViewData.HomeBannerAction.ShowFincMallProduct -> {
                val article = RequestArticle.create(
                    articleId = actionType.productId.toInt(),
                    useCaseClientRequestId = "home_top_banner_mall_product"
                )
                _navigationCommand.trySend(NavigationCommand.OpenMallBrowseActivity(article))
            }
            is UiState.HomeBannersViewData.HomeBannerAction.ShowFincWebViewWithAuth -> {
                _navigationCommand.trySend(
                    NavigationCommand.OpenFincWeb(
                        url = Uri.parse(actionType.url)
                    )
                )
            }
            is UiState.HomeBannersViewData.HomeBannerAction.TransitionMissionProgramDetail -> {
                _navigationCommand.trySend(
                    NavigationCommand.OpenMissionProgramDetail(actionType.uniqueKey)
                )
            }
            is UiState.HomeBannersViewData.HomeBannerAction.ShowFitStatsLandingPage -> {
                _navigationCommand.trySend(NavigationCommand.OpenFitStatsLandingPage)
            }
            is UiState.HomeBannersViewData.HomeBannerAction.ShowFitStatsPage -> {
                _navigationCommand.trySend(NavigationCommand.OpenFitStats)
            }
            is UiState.HomeBannersViewData.HomeBannerAction.OpenExternalBrowserWithoutAuth -> {
                _navigationCommand.trySend(
                    NavigationCommand.OpenExternalBrowserWithoutAuth(Uri.parse(actionType.url))
                )
            }
            is UiState.HomeBannersViewData.HomeBannerAction.UnknownAction -> {
                // An unknown action is only logged, and no navigation happens.
                Timber.e("Unknown action type: ${banner.actionType}")
            }
        }
    }

    /**
     * Native ads are fetched once per creation, not on every resume.
     */
    fun onCreate() {
        fetchNativeAds()
    }

    /**
     * Each time the screen resumes it refetches all home data, re-checks the step notification
     * status and re-requests popup information.
     */
    fun onResume(context: Context) {
        fetch()
        fetchStepNotificationStatus(context)
        fetchPopupAction()
    }

    /**
     * Any step-notification snack bar is hidden whenever the screen leaves the foreground.
     */
    fun onPause() {
        handlePermissionCommand(PermissionCommand.DismissSnackBar)
    }

    /**
     * The native ad use case is disposed here. onCreate has to run again before ads can load
     * afterwards.
     */
    fun onDestroy() {
        nativeAdListUseCase.dispose()
    }

    /**
     * This is the fragment show/hide version of pause and resume. Hiding drops the snack bar, and
     * showing again runs the same three fetches as onResume.
     */
    fun onHiddenChangeFragment(context: Context, hidden: Boolean) {
        if (hidden) {
            handlePermissionCommand(PermissionCommand.DismissSnackBar)
        } else {
            fetch()
            fetchStepNotificationStatus(context)
            fetchPopupAction()
        }
    }

    /**
     * The pull indicator is switched on before the fetches start. Unlike onResume, refresh does
     * not request popup information.
     */
    fun onRefresh(context: Context) {
        _uiState.value = _uiState.value.copy(isPullRefreshLoadingVisible = true)
        fetch()
        fetchStepNotificationStatus(context)
    }

    /**
     * Emitting happens inside a coroutine because emit suspends until subscribers take the value.
     * Callers can therefore fire commands from non-suspending code such as click listeners.
     */
    fun handlePermissionCommand(command: PermissionCommand) {
        viewModelScope.launch {
            _permissionCommand.emit(command)
        }
    }

    /**
     * Record actions open fixed in-app deep links. OpenTry and the web action only do something
     * when their hash or URL is present. If it is absent, nothing happens, including the self
     * report. When the activity is NOT_YET, the report is launched without waiting for it, and
     * navigation follows straight away. The report result comes back in
     * setUpHealthActivitiesSelfReportCoroutine, which then refreshes the pick-up list.
     */
    private fun handleClickHealthActivity(
        activity: Event.ClickHealthActivity
    ) {
        when (val actionType = activity.actionType) {
            is UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.RecordStep -> {
                _navigationCommand.trySend(
                    NavigationCommand.StartActivity(
                        "finc://mypage/steps"
                    )
                )
            }
            is UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.RecordWeight -> {
                _navigationCommand.trySend(
                    NavigationCommand.StartActivity(
                        "finc://mypage/weight"
                    )
                )
            }
            is UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.RecordMeal -> {
                _navigationCommand.trySend(
                    NavigationCommand.StartActivity(
                        "finc://mypage/meal"
                    )
                )
            }
            is UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.RecordSleep -> {
                _navigationCommand.trySend(
                    NavigationCommand.StartActivity(
                        "finc://mypage/sleep"
                    )
                )
            }
            is UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.RecordCalorieConsumingActivity -> {
                _navigationCommand.trySend(
                    NavigationCommand.StartActivity(
                        "finc://mypage/calorie_consuming_activity"
                    )
                )
            }
            is UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.OpenTry -> {
                actionType.permalinkHash?.let {
                    if (actionType.isNotYet) viewModelScope.launch {
                        healthActivityUseCase.fetchHealthActivitiesSelfReport(actionType.code)
                    }
                    _navigationCommand.trySend(NavigationCommand.OpenTryActivity(it))
                }
            }
            is UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.OpenFincWebViewWithoutAuth -> {
                actionType.url?.let {
                    if (actionType.isNotYet) viewModelScope.launch {
                        healthActivityUseCase.fetchHealthActivitiesSelfReport(actionType.code)
                    }
                    _navigationCommand.trySend(
                        NavigationCommand.OpenFincWeb(
                            url = it
                        )
                    )
                }
            }
            is UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.TapCompleted -> {
                // TapCompleted never navigates. It only reports, and only while the activity is
                // not yet achieved, so tapping a DONE item does nothing.
                if (actionType.isNotYet) {
                    viewModelScope.launch {
                        healthActivityUseCase.fetchHealthActivitiesSelfReport(actionType.code)
                    }
                }
            }
        }
    }

    /**
     * This works like the health handler but reports through postMileageActivitiesSelfReport. One
     * difference: for OpenTry the report is sent even when permalinkHash is null, and only the
     * navigation is skipped. AttendProgram never reports. It just opens the program when a unique
     * key exists.
     */
    private fun handleClickMileageActivity(
        activity: Event.ClickMileageActivity
    ) {
        when (val actionType = activity.actionType) {
            is UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.RecordStep -> {
                _navigationCommand.trySend(
                    NavigationCommand.StartActivity(
                        "finc://mypage/steps"
                    )
                )
            }
            is UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.RecordWeight -> {
                _navigationCommand.trySend(
                    NavigationCommand.StartActivity(
                        "finc://mypage/weight"
                    )
                )
            }
            is UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.RecordMeal -> {
                _navigationCommand.trySend(
                    NavigationCommand.StartActivity(
                        "finc://mypage/meal"
                    )
                )
            }
            is UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.RecordSleep -> {
                _navigationCommand.trySend(
                    NavigationCommand.StartActivity(
                        "finc://mypage/sleep"
                    )
                )
            }
            is UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.RecordCalorieConsumingActivity -> {
                _navigationCommand.trySend(
                    NavigationCommand.StartActivity(
                        "finc://mypage/calorie_consuming_activity"
                    )
                )
            }
            is UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.ShowFincWebWithoutAuth -> {
                actionType.url?.let {
                    if (actionType.isNotYet) {
                        viewModelScope.launch {
                            mileageActivityUseCase.postMileageActivitiesSelfReport(actionType.code)
                        }
                    }
                    _navigationCommand.trySend(
                        NavigationCommand.OpenFincWeb(
                            url = it
                        )
                    )
                }
            }
            is UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.OpenTry -> {
                if (actionType.isNotYet) {
                    viewModelScope.launch {
                        mileageActivityUseCase.postMileageActivitiesSelfReport(actionType.code)
                    }
                }
                actionType.permalinkHash?.let {
                    _navigationCommand.trySend(NavigationCommand.OpenTryActivity(it))
                }
            }
            is UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.AttendProgram -> {
                actionType.uniqueKey?.let {
                    _navigationCommand.trySend(NavigationCommand.OpenAttendProgram(it))
                }
            }
            is UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.OpenExternalBrowserWithoutAuth -> {
                actionType.url?.let {
                    if (actionType.isNotYet) {
                        viewModelScope.launch {
                            mileageActivityUseCase.postMileageActivitiesSelfReport(actionType.code)
                        }
                    }
                    _navigationCommand.trySend(
                        NavigationCommand.OpenExternalBrowserWithoutAuth(it)
                    )
                }
            }
            is UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.OpenFincWebWithoutAuth -> {
                actionType.url?.let {
                    if (actionType.isNotYet) {
                        viewModelScope.launch {
                            mileageActivityUseCase.postMileageActivitiesSelfReport(actionType.code)
                        }
                    }
                    _navigationCommand.trySend(NavigationCommand.OpenFincWeb(it))
                }
            }
            is UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.TapCompleted -> {
                if (actionType.isNotYet) {
                    viewModelScope.launch {
                        mileageActivityUseCase.postMileageActivitiesSelfReport(actionType.code)
                    }
                }
            }
        }
    }

    /**
     * This starts seven independent fetches at once. None of them writes state itself. Each result
     * reaches _uiState through the collector started for that stream in init, so the order in
     * which they finish does not matter.
     */
    private fun fetch() {
        viewModelScope.launch {
            homeTopUseCase.fetchHomeTop()
        }
        viewModelScope.launch {
            homeTopUseCase.fetchBadges()
        }
        viewModelScope.launch {
            rankStatusUseCase.fetchRankStatus()
        }
        viewModelScope.launch {
            pickUpActivitiesUseCase.fetchPickUpActivities()
        }
        viewModelScope.launch {
            homeTopUseCase.fetchHomeTopBanners()
        }
        viewModelScope.launch {
            homeTopUseCase.fetchHomeBelowBanners()
        }
        viewModelScope.launch {
            homeTopUseCase.fetchPromotionBanner()
        }
    }

    /**
     * Information for the home screen name is requested here. The answer comes back in
     * setUpPopupCoroutine, which loads it into the popup repository.
     */
    private fun fetchPopupAction() {
        viewModelScope.launch {
            informationViewUseCase.fetch(SCREEN_NAME_HOME)
        }
    }

    /**
     * Every resource state is mirrored into HomeTopState, including Error. The screen can
     * therefore show a retry, which sends ClickRetryHomeTop.
     */
    private suspend fun setUpHomeTopCoroutine() {
        homeTopUseCase.fetchHomeTop.collect {
            when (it) {
                is Resource.Initialized -> {
                    _uiState.value = _uiState.value.homeTopState(UiState.HomeTopState.Initialized)
                }
                is Resource.InProgress -> {
                    _uiState.value = _uiState.value.homeTopState(
                        UiState.HomeTopState.InProgress
                    )
                }
                is Resource.Success -> {
                    val data = it.data.toViewData()
                    _uiState.value = _uiState.value.homeTopState(UiState.HomeTopState.Success(data))
                }
                is Resource.Error -> {
                    Timber.e(it.error.throwable)
                    _uiState.value = _uiState.value.homeTopState(
                        UiState.HomeTopState.Error(it.error.throwable)
                    )
                }
            }
        }
    }

    /**
     * Only Success changes the state. InProgress and Error leave the badges that were shown before
     * in place, and errors are only logged.
     */
    private suspend fun setUpBadgesCoroutine() {
        homeTopUseCase.fetchBadges.collect {
            when (it) {
                is Resource.Initialized -> {
                    // nothing to do
                }
                is Resource.InProgress -> {
                    // nothing to do
                }
                is Resource.Success -> {
                    val data = it.data.toViewData()
                    _uiState.value = _uiState.value.success(data)
                }
                is Resource.Error -> {
                    Timber.e(it.error.throwable)
                }
            }
        }
    }

    /**
     * This stream's Resource type has no Initialized state, so the when covers only its three
     * cases. An error is stored so the screen can offer ClickRetryPickUpActivities.
     */
    private suspend fun setUpPickUpActivitiesCoroutine() {
        pickUpActivitiesUseCase.pickUpActivities.collect {
            when (it) {
                is PickUpActivitiesUseCase.Resource.Success -> {
                    val data = it.data.toViewData()
                    _uiState.value = _uiState.value.pickUpActivitiesState(
                        UiState.PickUpActivitiesState.Success(
                            data
                        )
                    )
                }
                is PickUpActivitiesUseCase.Resource.InProgress -> {
                    _uiState.value = _uiState.value.pickUpActivitiesState(
                        UiState.PickUpActivitiesState.InProgress
                    )
                }
                is PickUpActivitiesUseCase.Resource.Error -> {
                    _uiState.value = _uiState.value.pickUpActivitiesState(
                        UiState.PickUpActivitiesState.Error(it.throwable)
                    )
                }
            }
        }
    }

    /**
     * Rank status updates the state only on success. Both error kinds are logged and leave the
     * previous rank display unchanged.
     */
    private suspend fun setUpRankStatusCoroutine() {
        rankStatusUseCase.rankStatus.collect {
            when (it) {
                is RankStatusUseCase.Resource.Initialized -> {
                    // nothing to do
                }
                is RankStatusUseCase.Resource.InProgress -> {
                    // nothing to do
                }
                is RankStatusUseCase.Resource.Success -> {
                    val data = it.data.toViewData()
                    _uiState.value = _uiState.value.success(data)
                }
                is RankStatusUseCase.Resource.Error -> {
                    when (it) {
                        is RankStatusUseCase.Resource.Error.NetworkError -> {
                            Timber.e(it.throwable)
                        }
                        is RankStatusUseCase.Resource.Error.UnknownError -> {
                            Timber.e(it.throwable)
                        }
                    }
                }
            }
        }
    }

    /**
     * A successful self report triggers a refetch of the pick-up list, so the reported item's
     * achievement state updates. The fetch is awaited inside collect, so the next emission is
     * handled only after it returns.
     */
    private suspend fun setUpHealthActivitiesSelfReportCoroutine() {
        healthActivityUseCase.healthActivitiesSelfReport.collect {
            when (it) {
                is Resource.Initialized -> {
                    // nothing to do
                }
                is Resource.InProgress -> {
                    // nothing to do
                }
                is Resource.Success -> {
                    pickUpActivitiesUseCase.fetchPickUpActivities()
                }
                is Resource.Error -> {
                    when (it.error) {
                        is FincError.NetworkError -> {
                            Timber.e(it.error.throwable)
                        }
                        is FincError.UnknownError -> {
                            Timber.e(it.error.throwable)
                        }
                    }
                }
            }
        }
    }

    /**
     * collectLatest is used here instead of collect. A new emission cancels a pick-up refetch that
     * is still running and starts from the latest report.
     */
    private suspend fun setUpMileageActivitiesSelfReportCoroutine() {
        mileageActivityUseCase.mileageActivitiesSelfReport.collectLatest {
            when (it) {
                MileageActivityUseCase.Resource.Initialized -> {
                    // nothing to do
                }
                MileageActivityUseCase.Resource.InProgress -> {
                    // nothing to do
                }
                is MileageActivityUseCase.Resource.Success -> {
                    pickUpActivitiesUseCase.fetchPickUpActivities()
                }
                is MileageActivityUseCase.Resource.Error -> {
                    when (it) {
                        is MileageActivityUseCase.Resource.Error.NetworkError -> {
                            Timber.e(it.throwable)
                        }
                        is MileageActivityUseCase.Resource.Error.UnknownError -> {
                            Timber.e(it.throwable)
                        }
                    }
                }
            }
        }
    }

    /**
     * The top banners go through all four states. Error keeps the throwable in HomeTopBannersState
     * for the screen to handle.
     */
    private suspend fun setUpHomeTopBannersCoroutine() {
        homeTopUseCase.fetchHomeTopBanners.collect {
            when (it) {
                is Resource.Initialized -> {
                    _uiState.value = _uiState.value.homeTopBannersState(
                        UiState.HomeTopBannersState.Initialized
                    )
                }
                is Resource.InProgress -> {
                    _uiState.value = _uiState.value.homeTopBannersState(
                        UiState.HomeTopBannersState.InProgress
                    )
                }
                is Resource.Success -> {
                    Timber.tag("banner").d("success: ${it.data}")
                    val data = it.data.toViewData()
                    _uiState.value = _uiState.value.homeTopBannersState(
                        UiState.HomeTopBannersState.Success(data)
                    )
                }
                is Resource.Error -> {
                    _uiState.value = _uiState.value.homeTopBannersState(
                        UiState.HomeTopBannersState.Error(it.throwable)
                    )
                }
            }
        }
    }

    /**
     * This mirrors the top-banner collector for the banners shown lower on the home screen, and
     * stores the result in its own separate state slot.
     */
    private suspend fun setUpHomeBelowBannersCoroutine() {
        homeTopUseCase.fetchHomeBelowBanners.collect {
            when (it) {
                is Resource.Initialized -> {
                    _uiState.value = _uiState.value.homeBelowBannersState(
                        UiState.HomeBelowBannersState.Initialized
                    )
                }
                is Resource.InProgress -> {
                    _uiState.value = _uiState.value.homeBelowBannersState(
                        UiState.HomeBelowBannersState.InProgress
                    )
                }
                is Resource.Success -> {
                    Timber.tag("banner").d("success: ${it.data}")
                    val data = it.data.toViewData()
                    _uiState.value = _uiState.value.homeBelowBannersState(
                        UiState.HomeBelowBannersState.Success(data)
                    )
                }
                is Resource.Error -> {
                    _uiState.value = _uiState.value.homeBelowBannersState(
                        UiState.HomeBelowBannersState.Error(it.throwable)
                    )
                }
            }
        }
    }

    /**
     * Each new step notification status replaces the snack bar. The factory's three callbacks
     * capture this view model: the browsing-history one navigates straight through navigator, and
     * the other two come back to the screen as permission commands.
     */
    private suspend fun setUpStepNotificationCoroutine() {
        stepNotificationStatusUseCase.getResult().collect {
            // 一度表示されているSnackBarを落とす
            handlePermissionCommand(PermissionCommand.DismissSnackBar)
            val factory = StepsNotificationSnackBarFactory(
                onTurnOnBrowsingHistorySettingClickedListener = {
                    navigator.navigate(
                        ComposeUiNavigation.TransitionBrowsingHistorySetting(isShowFinishingDialog = true)
                    )
                },
                onTurnOnActivityRecognitionSettingClickedListener = {
                    handlePermissionCommand(PermissionCommand.RequestActivityRecognitionPermission)
                },
                onTurnOnNotificationSettingClickedListener = {
                    handlePermissionCommand(PermissionCommand.OpenNotificationSettings)
                }
            )
            handlePermissionCommand(PermissionCommand.HandleNotificationPermissions(it, factory))
        }
    }

    /**
     * Successful information data is handed to the popup repository, which decides what to show
     * and emits on showPopupAsFlow. Failures are only logged.
     */
    private suspend fun setUpPopupCoroutine() {
        informationViewUseCase.informationViewAsFlow.collect {
            when (it) {
                is com.lanvonor.domain.common.legacy.Resource.Success -> {
                    Timber.tag("popup").d("success: ${it.data}")
                    popupNotificationRepository.loadPopup(it.data)
                }
                is com.lanvonor.domain.common.legacy.Resource.Failure -> {
                    Timber.e(it.message)
                }
                is com.lanvonor.domain.common.legacy.Resource.InProgress -> {
                    // nothing to do
                }
            }
        }
    }

    /**
     * This connects the repository's popup stream to handleEvent, so every emitted notification
     * goes through the GENERAL-type check there.
     */
    private suspend fun setUpAsFlow() {
        popupNotificationRepository.showPopupAsFlow.collect {
            handleEvent(Event.ShowPopupDialog(it))
        }
    }

    /**
     * Only the first item's nativeAd is used. If the value, the item list, the first item or its
     * ad is null, the emission is skipped and the previous PremiumMovieViewData stays in place.
     * collectLatest drops the handling of an older list as soon as a newer one arrives.
     */
    private suspend fun setUpNativeAdsBinding() {
        nativeAdListUseCase.nativeAdList.asFlow().collectLatest {
            Timber.tag("douga").d("it: $it")
            val nativeAd = it.value()?.items?.firstOrNull()?.nativeAd ?: return@collectLatest
            _uiState.value = _uiState.value.success(
                UiState.PremiumMovieViewData(nativeAd = nativeAd)
            )
        }
    }

    /**
     * Success is converted with PromotionBanner.toViewData, which gives null for Empty, and that
     * result is passed to success as it is. Loading and initial states change nothing.
     */
    private suspend fun setUpPromotionBanner() {
        homeTopUseCase.promotionBanner.collectLatest {
            when (it) {
                is Resource.Success -> {
                    Timber.tag("promotion_banner").d("data: ${it.data}")
                    val data = it.data.toViewData()
                    _uiState.value = _uiState.value.success(data)
                }
                is Resource.Error -> {
                    Timber.tag("promotion_banner").e(it.throwable)
                }
                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * Ads are requested for a single placement key. The result arrives through
     * setUpNativeAdsBinding.
     */
    private fun fetchNativeAds() {
        viewModelScope.launch {
            nativeAdListUseCase.fetchNativeAds(
                listOf(
                    "home_top_movie"
                )
            )
        }
    }

    /**
     * These are all inputs that handleEvent accepts. ShowPopupDialog and PopupDismiss are also
     * used internally to drive the popup flow. OnSwipeRefresh carries a Context because the step
     * notification status fetch needs one.
     */
    sealed class Event {
        data class UiNavigation(val navigation: ComposeUiNavigation) : Event()
        data class ClickGachaInfo(val modalScreenId: ModalScreenId) : Event()
        object ClickDismissModal : Event()
        data class OnSwipeRefresh(val context: Context) : Event()
        object ClickStepLoto : Event()
        object ClickProgramTop : Event()
        object ClickHealthActivityDetail : Event()
        data class ClickAdBanner(
            val actionType: UiState.HomeBannersViewData.HomeBannerAction
        ) : Event()

        data class ClickMileageActivity(
            val actionType: UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action
        ) : Event()

        data class ClickHealthActivity(
            val actionType: UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action
        ) : Event()
        data object ClickRetryPickUpActivities : Event()
        data object ClickRetryHomeTop : Event()
        object SaveNotificationSettingAndEventLog : Event()
        data class ShowPopupDialog(val popupNotification: PopupNotification) : Event()
        data class PromotionBannerClose(val key: String) : Event()
        object PopupDismiss : Event()
    }

    /**
     * These are one-shot navigation requests sent through the rendezvous channel. OpenFincWeb
     * defaults to no banner id and to opening the next page in a new activity.
     */
    sealed class NavigationCommand {
        data class OpenTryActivity(val permalinkHash: String) : NavigationCommand()
        data class OpenMissionProgramDetail(val uniqueKey: String) : NavigationCommand()
        data class OpenMallBrowseActivity(val mallRequest: MallRequest) : NavigationCommand()
        data class OpenFincWeb(
            val url: Uri,
            val bannerId: String? = null,
            val isOpenNextPageInNewActivity: Boolean = true
        ) : NavigationCommand()

        data class OpenExternalBrowserWithoutAuth(val url: Uri) : NavigationCommand()
        data class StartActivity(val url: String) : NavigationCommand()
        data class OpenComposeUiNavigation(val navigation: ComposeUiNavigation) : NavigationCommand()
        object OpenProgramTop : NavigationCommand()
        data class OpenAttendProgram(val uniqueKey: String) : NavigationCommand()
        object OpenHealthActivityDetail : NavigationCommand()
        object OpenFitStatsLandingPage : NavigationCommand()
        object OpenFitStats : NavigationCommand()
    }

    /**
     * These commands are emitted on the permission SharedFlow. DismissSnackBar is sent on pause,
     * on hide, and before every new step notification status.
     */
    sealed class PermissionCommand {
        data class HandleNotificationPermissions(
            val stepNotificationStatus: StepNotificationStatus,
            val factory: StepsNotificationSnackBarFactory
        ) : PermissionCommand()
        data class ShowSnackBar(
            val stepNotificationStatus: StepNotificationStatus,
            val factory: StepsNotificationSnackBarFactory
        ) : PermissionCommand()
        object DismissSnackBar : PermissionCommand()
        object RequestActivityRecognitionPermission : PermissionCommand()
        object OpenNotificationSettings : PermissionCommand()
        object StartStepRecordingService : PermissionCommand()
    }

    /**
     * This is the only popup command. It is posted through LiveData when a GENERAL notification
     * arrives.
     */
    sealed class PopupCommand {
        data class ShowPopupFragment(val popupNotification: PopupNotification) : PopupCommand()
    }

    /**
     * SCREEN_NAME_HOME is the key passed to the information view fetch. SCREEN_NAME_MY_PAGE is
     * turned into a string for the notification-setting click log.
     */
    companion object {
        private const val SCREEN_NAME_HOME = "home_shown"
        private val SCREEN_NAME_MY_PAGE = Screen.MyPage()
    }
}

/**
 * The required count falls back through three sources: the next rank's requirement, then the
 * requirement to keep the current rank, then 0. For example, next null and keep 5 gives 5, and
 * both null gives 0. The highest rank gets the keep-rank texts, and every other rank gets the
 * rank-up texts.
 */
private fun RankStatus.toViewData(): UiState.RankStatusViewData {
    val nextRequiredActions = this.nextRankRequiredHealthActionsCount
    val reqHealthActionsCount =
        nextRequiredActions ?: this.currentRankKeepHealthActionsCount ?: 0

    return UiState.RankStatusViewData(
        currentRankImage = Uri.parse(this.currentRank.iconImage.url),
        currentRankText = this.currentRank.displayName,
        actionsRequiredForRankChangeCount = reqHealthActionsCount,
        countToRankUp = this.currentHealthActionsCount,
        colorCode = this.currentRank.colorCode,
        balloonText = if (this.currentRank.isHighestRank) {
            "本日分達成！もっと健康行動をしてみよう！"
        } else {
            "本日分達成！ここからもっと挑戦してランクをあげよう!"
        },
        rankUpOrMaintainStatusText = if (this.currentRank.isHighestRank) {
            "ランク維持まで"
        } else {
            "ランクアップまで"
        },
        modalRankInfo = UiState.RankStatusViewData.ModalRankInfoViewData(
            title = this.infoDetail.title,
            description = this.infoDetail.description,
        )
    )
}

/**
 * Each item is mapped inside runCatching, so an item whose mapping throws is dropped instead of
 * failing the whole list. The cause can be an unknown action type or a failing URI parse. The
 * mileage section is null when the domain list is null.
 */
private fun PickUpActivities.toViewData(): UiState.PickUpActivitiesViewData {
    val healthActivitiesViewData = UiState.PickUpActivitiesViewData.HealthActivitiesViewData(
        healthActivities = this.healthActivities.mapNotNull { healthActivity -> runCatching {
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.HealthActivityViewData(
                title = healthActivity.title,
                imageUrl = Uri.parse(healthActivity.imageUrl.originalUrl),
                buttonTitle = healthActivity.action.title,
                action = healthActivitiesActionType(healthActivity, healthActivity.action.type),
                achievementState = when (healthActivity.achievementState) {
                    HealthActivity.AchievementState.NOT_YET -> UiState.PickUpActivitiesViewData.AchievementState.NOT_YET
                    HealthActivity.AchievementState.DONE -> UiState.PickUpActivitiesViewData.AchievementState.DONE
                }
            )
            }.getOrNull()
        },
        showsBalloon = this.healthActivities.all {
            it.achievementState == HealthActivity.AchievementState.DONE
        },
        showsShowAll = this.healthActivities.isNotEmpty(),
    )
    val mileageActivitiesViewData = this.mileageActivities?.let { milageActivities ->
        UiState.PickUpActivitiesViewData.MileageActivitiesViewData(
            mileageActivities = milageActivities.mapNotNull { mileageActivity -> runCatching {
                UiState.PickUpActivitiesViewData.MileageActivitiesViewData.MileageActivityViewData(
                    title = mileageActivity.title,
                    imageUrl = Uri.parse(mileageActivity.image.url),
                    actionTitle = mileageActivity.action.actionTitle,
                    action = mileageActionType(mileageActivity, mileageActivity.action.type),
                    achievementState = when (mileageActivity.achievementState) {
                        MileageActivity.AchievementState.NOT_YET -> UiState.PickUpActivitiesViewData.AchievementState.NOT_YET
                        MileageActivity.AchievementState.DONE -> UiState.PickUpActivitiesViewData.AchievementState.DONE
                    },
                    rewardMileAmount = mileageActivity.rewardMileAmount
                )
                }.getOrNull()
            },
            showsBalloon = milageActivities.all {
                it.achievementState == MileageActivity.AchievementState.DONE
            },
            showsShowAll = milageActivities.isNotEmpty()
        )
    }
    return UiState.PickUpActivitiesViewData(
        healthActivity = healthActivitiesViewData,
        mileageActivity = mileageActivitiesViewData
    )
}

/**
 * This copies both badge values unchanged into the view data.
 */
private fun Badges.toViewData(): UiState.BadgesViewData {
    return UiState.BadgesViewData(
        gachaCount = this.gachaContent,
        stepsLotoContent = this.stepsLotoContent,
    )
}

/**
 * calculateStepsProgressValues always returns exactly three entries: start, half and goal. Index 1
 * therefore drives the half-way marker and index 2 drives the goal marker. A missing calorie or
 * step total is shown as "-".
 */
private fun HomeTop.toViewData(): UiState.HomeTopViewData {
    val stepsProgressValuesInfo: List<UiState.HomeTopViewData.StepsProgressValuesInfo> =
        calculateStepsProgressValues(
            currentStepsCount = this.stepsCount,
            stepsGoalCount = this.stepsGoalCount,
        )
    return UiState.HomeTopViewData(
        stepsCountInfo = UiState.HomeTopViewData.StepsCountInfo(
            stepsCount = this.stepsCount,
            stepsGoalCount = this.stepsGoalCount,
        ),
        stepsProgressValues = stepsProgressValuesInfo,
        gachaTicketInfo = this.gachaTicketInfo.getGachaTicketInfo(),
        halfProgressBarImageMarker = stepsProgressValuesInfo[1].isStepsAchieved.getProgressBarImageMarker(),
        fullProgressBarImageMarker = stepsProgressValuesInfo[2].isStepsAchieved.getProgressBarImageMarker(),
        formatterConsumedCalorieTotal = this.consumedCalorie?.total.formatWithComma(),
        formatterIntakedCalorieTotal = this.intakedCalorie?.total.formatWithComma(),
        formatterStepsCount = this.stepsCount.formatWithComma()
    )
}

/**
 * Locale.US is fixed, so grouping always uses commas regardless of the device locale. For example,
 * 12345 becomes "12,345" and null becomes "-".
 */
private fun Int?.formatWithComma(): String {
    return this?.let {
        NumberFormat.getNumberInstance(Locale.US).format(it)
    } ?: "-"
}

/**
 * If either count is null, all three markers show placeholders and none is achieved. Otherwise the
 * half point uses integer division: a goal of 8001 gives 4000. With 5000 steps and a goal of 8000,
 * the half is 4000, so start and half are achieved and the goal is not. With a goal of 0 and 0
 * steps, half and goal count as achieved but start does not, because the start check requires more
 * than zero steps.
 */
private fun calculateStepsProgressValues(
    currentStepsCount: Int?,
    stepsGoalCount: Int?,
): List<UiState.HomeTopViewData.StepsProgressValuesInfo> {
    return if (currentStepsCount == null || stepsGoalCount == null) {
        listOf(
            UiState.HomeTopViewData.StepsProgressValuesInfo(
                text = "0",
                isStepsAchieved = false
            ),
            UiState.HomeTopViewData.StepsProgressValuesInfo(
                text = "-歩",
                isStepsAchieved = false
            ),
            UiState.HomeTopViewData.StepsProgressValuesInfo(
                text = "-歩",
                isStepsAchieved = false
            )
        )
    } else {
        val halfStepsCount = stepsGoalCount / 2
        listOf(
            UiState.HomeTopViewData.StepsProgressValuesInfo(
                text = "0",
                isStepsAchieved = currentStepsCount > 0
            ),
            UiState.HomeTopViewData.StepsProgressValuesInfo(
                text = "${halfStepsCount.formatWithComma()}歩",
                isStepsAchieved = currentStepsCount >= halfStepsCount
            ),
            UiState.HomeTopViewData.StepsProgressValuesInfo(
                text = "${stepsGoalCount.formatWithComma()}歩",
                isStepsAchieved = currentStepsCount >= stepsGoalCount
            ),
        )
    }
}

/**
 * A missing info object or a missing count becomes "-", so the screen always gets two strings to
 * display.
 */
private fun GachaTicketInfo?.getGachaTicketInfo(): UiState.HomeTopViewData.GachaTicketInfo {
    val gainedCount = this?.gainedTicketsCount?.toString() ?: "-"
    val gainableCount = this?.gainableTicketsCount?.toString() ?: "-"

    return UiState.HomeTopViewData.GachaTicketInfo(
        gainedTicketsCount = gainedCount,
        gainableTicketsCount = gainableCount,
    )
}

/**
 * Achieved markers use the pink circle drawable, and every other marker uses the white one.
 */
private fun Boolean.getProgressBarImageMarker(): Int {
    return if (this) {
        R.drawable.ic_progress_pink_circle
    } else {
        R.drawable.ic_progress_white_circle
    }
}

/**
 * The banner list keeps its order and its size, since every banner maps to exactly one view item.
 */
private fun HomeBanners.toViewData(): UiState.HomeBannersViewData {
    return UiState.HomeBannersViewData(
        homeTopBanners = this.homeTopBanners.map { homeTopBanner ->
            homeTopBanner.toViewData()
        },
    )
}

/**
 * The domain action is mapped to its view twin. Object actions are matched by equality, without
 * is. Any subtype not listed falls into the else branch as UnknownAction, which
 * handleBannerAdAction only logs.
 */
private fun HomeBanner.toViewData(): UiState.HomeBannersViewData.HomeBannerViewData {
    return UiState.HomeBannersViewData.HomeBannerViewData(
        code = this.code,
        imageUrl = this.image.originalUrl,
        action = when (val action = this.action) {
            is HomeBannerAction.ShowTryDetail -> UiState.HomeBannersViewData.HomeBannerAction.ShowTryDetail(
                permalinkHash = action.permalinkHash
            )

            is HomeBannerAction.ShowFincMallArticle -> UiState.HomeBannersViewData.HomeBannerAction.ShowFincMallArticle(
                articleId = action.articleId
            )

            is HomeBannerAction.ShowFincMallProduct -> UiState.HomeBannersViewData.HomeBannerAction.ShowFincMallProduct(
                productId = action.productId
            )

            is HomeBannerAction.ShowFincWebViewWithAuth -> UiState.HomeBannersViewData.HomeBannerAction.ShowFincWebViewWithAuth(
                url = action.url
            )

            is HomeBannerAction.OpenExternalBrowserWithoutAuth -> UiState.HomeBannersViewData.HomeBannerAction.OpenExternalBrowserWithoutAuth(
                url = action.url
            )

            is HomeBannerAction.TransitionMissionProgramDetail -> UiState.HomeBannersViewData.HomeBannerAction.TransitionMissionProgramDetail(
                uniqueKey = action.uniqueKey
            )

            HomeBannerAction.ShowFitStatsLandingPage -> UiState.HomeBannersViewData.HomeBannerAction.ShowFitStatsLandingPage
            HomeBannerAction.ShowFitStatsPage -> UiState.HomeBannersViewData.HomeBannerAction.ShowFitStatsPage
            is HomeBannerAction.UnknownAction -> UiState.HomeBannersViewData.HomeBannerAction.UnknownAction
            else -> UiState.HomeBannersViewData.HomeBannerAction.UnknownAction
        }
    )
}

private fun mileageActionType(
    mileageActivity: MileageActivity,
    actionType: String
): UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action {
    // Any action type not listed here throws. PickUpActivities.toViewData catches the exception
    // and drops just that item.
    return when (actionType) {
        "open_fincweb_without_auth" -> {
            // Actions that can report completion carry isNotYet, taken from the achievement state.
            // The URL, hash or key each comes from a different extrasInfo field, depending on the
            // action type.
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.OpenFincWebWithoutAuth(
                isNotYet = when (mileageActivity.achievementState) {
                    MileageActivity.AchievementState.NOT_YET -> true
                    MileageActivity.AchievementState.DONE -> false
                },
                code = mileageActivity.code,
                url = mileageActivity.action.extrasInfo.anonymousWebUrl,
            )
        }

        "record_step" -> {
            // Record actions carry only the code, with no isNotYet, so handleClickMileageActivity
            // never sends a self report for them.
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.RecordStep(
                code = mileageActivity.code,
            )
        }

        "record_weight" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.RecordWeight(
                code = mileageActivity.code,
            )
        }

        "record_sleep" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.RecordSleep(
                code = mileageActivity.code,
            )
        }

        "record_meal" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.RecordMeal(
                code = mileageActivity.code,
            )
        }

        "record_calorie_consuming_activity" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.RecordCalorieConsumingActivity(
                code = mileageActivity.code,
            )
        }

        "tap_completed" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.TapCompleted(
                isNotYet = when (mileageActivity.achievementState) {
                    MileageActivity.AchievementState.NOT_YET -> true
                    MileageActivity.AchievementState.DONE -> false
                },
                code = mileageActivity.code,
            )
        }

        "open_try" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.OpenTry(
                isNotYet = when (mileageActivity.achievementState) {
                    MileageActivity.AchievementState.NOT_YET -> true
                    MileageActivity.AchievementState.DONE -> false
                },
                code = mileageActivity.code,
                permalinkHash = mileageActivity.action.extrasInfo.postHomeDetailPkHash,
            )
        }

        "open_external_browser_without_auth" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.OpenExternalBrowserWithoutAuth(
                isNotYet = when (mileageActivity.achievementState) {
                    MileageActivity.AchievementState.NOT_YET -> true
                    MileageActivity.AchievementState.DONE -> false
                },
                code = mileageActivity.code,
                url = mileageActivity.action.extrasInfo.externalBrowseUrl,
            )
        }

        "attend_program" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.AttendProgram(
                code = mileageActivity.code,
                uniqueKey = mileageActivity.action.extrasInfo.attendProgramUniqueKey,
            )
        }

        "show_finc_webview_with_auth" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.ShowFincWebWithoutAuth(
                isNotYet = when (mileageActivity.achievementState) {
                    MileageActivity.AchievementState.NOT_YET -> true
                    MileageActivity.AchievementState.DONE -> false
                },
                code = mileageActivity.code,
                url = mileageActivity.action.extrasInfo.fincWebUrl,
            )
        }

        else -> {
            throw IllegalArgumentException("Unknown action type")
        }
    }
}

/**
 * Unknown types throw here, and PickUpActivities.toViewData catches that and drops the item.
 * actionExtrasInfo may be null, which leaves url or permalinkHash null. handleClickHealthActivity
 * then does nothing for that tap. Health activities support fewer types than mileage ones: there
 * is no external browser, program or authenticated web type.
 */
private fun healthActivitiesActionType(
    healthActivity: HealthActivity,
    actionType: String
): UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action {
    return when (actionType) {
        "open_fincweb_without_auth" -> {
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.OpenFincWebViewWithoutAuth(
                isNotYet = when (healthActivity.achievementState) {
                    HealthActivity.AchievementState.NOT_YET -> true
                    HealthActivity.AchievementState.DONE -> false
                },
                code = healthActivity.code,
                url = healthActivity.action.actionExtrasInfo?.url,
            )
        }

        "record_step" -> {
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.RecordStep(
                code = healthActivity.code,
            )
        }

        "record_weight" -> {
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.RecordWeight(
                code = healthActivity.code
            )
        }

        "record_sleep" -> {
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.RecordSleep(
                code = healthActivity.code
            )
        }

        "record_meal" -> {
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.RecordMeal(
                code = healthActivity.code
            )
        }

        "record_calorie_consuming_activity" -> {
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.RecordCalorieConsumingActivity(
                code = healthActivity.code
            )
        }

        "tap_completed" -> {
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.TapCompleted(
                isNotYet = when (healthActivity.achievementState) {
                    HealthActivity.AchievementState.NOT_YET -> true
                    HealthActivity.AchievementState.DONE -> false
                },
                code = healthActivity.code
            )
        }

        "open_try" -> {
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.OpenTry(
                isNotYet = when (healthActivity.achievementState) {
                    HealthActivity.AchievementState.NOT_YET -> true
                    HealthActivity.AchievementState.DONE -> false
                },
                code = healthActivity.code,
                permalinkHash = healthActivity.action.actionExtrasInfo?.permalinkHash,
            )
        }

        else -> {
            throw IllegalArgumentException("Unknown action type")
        }
    }
}

/**
 * A text banner becomes a visible view item in the SUCCESS status that wraps the domain banner
 * itself. Empty maps to null, which the promotion collector passes into the state as it is.
 */
fun PromotionBanner.toViewData(): PromotionBannerViewData? {
    return when (this) {
        is PromotionBanner.TextContent -> {
            PromotionBannerViewData(
                isVisible = true,
                status = PromotionBannerViewData.Status.SUCCESS,
                banner = this
            )
        }
        PromotionBanner.Empty -> {
            null
        }
    }
}

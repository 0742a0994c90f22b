/*
 * Backs the My Space tab by merging the profile, service banner, community chats, other chats and
 * a fixed menu into one ordered list of view objects. It also keeps a refreshing flag, decides
 * whether to show an account prompt, exposes an overlay banner ad request, opens older chat rooms
 * on request and sends analytics logs. The view's hooks (onViewCreated, onRefresh, onSelectedTab,
 * onResume and the reload methods) tell the use cases to fetch. The use cases publish through
 * their own streams, which init wires up once. Those streams reach the view through
 * LiveDataReactiveStreams or through subscriptions held in two CompositeDisposables, and onCleared
 * releases both along with every use case.
 */
package jp.co.lanvonor.fincapp.ui.myspace

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.ads.BannerAdRequest
import com.lanvonor.domain.ads.BannerAdRequestUseCase
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.model.FincChatRoomMessages
import com.lanvonor.domain.community.CommunityChatRoomListUseCase
import com.lanvonor.domain.fichat.ChatRoomListUseCase
import com.lanvonor.domain.fichat.FiChatRoomSummary
import com.lanvonor.domain.fichat.FiChatRooms
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.lanvonor.domain.fincrew.FincrewStatus
import com.lanvonor.domain.fincrew.FincrewTaskCountUseCase
import com.lanvonor.domain.nec.lspfsvc.MySpaceBanner
import com.lanvonor.domain.nec.lspfsvc.MySpaceBannerUseCase
import com.lanvonor.domain.users.UserProfileUseCase
import com.lanvonor.domain.users.UsersAccountStatus
import com.lanvonor.domain.users.domainobject.UserProfile
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import io.reactivex.observers.DisposableObserver
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.FincAppActionLog
import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent
import jp.co.lanvonor.fincapp.ui.other.RxBusEventAccountRegistration
import jp.co.fincapp.R
import timber.log.Timber

/**
 * fincApplication must really be a FincApplication, because both account navigation sources in
 * init cast it. schedulerProvider is used only for the overlay ad stream; the other streams pick
 * Schedulers.io directly.
 */
class MySpaceViewModel(
    private val fincApplication: Application,
    private val userProfileUseCase: UserProfileUseCase,
    private val communityChatRoomListUseCase: CommunityChatRoomListUseCase,
    private val chatRoomListUseCase: ChatRoomListUseCase,
    private val fincrewTaskUseCase: FincrewTaskCountUseCase,
    private val mySpaceBannerUseCase: MySpaceBannerUseCase,
    private val bannerAdRequestUseCase: BannerAdRequestUseCase,
    schedulerProvider: SchedulerProvider
) : ViewModel() {

    /**
     * Used as the screen argument of every analytics log built in this class.
     */
    companion object {
        private val SCREEN_NAME = Screen.MySpace().string
    }
    /**
     * Read and written only inside the combineLatest combiner in init, so it carries the banner's
     * visibility from one combined list to the next.
     */
    private var mySpaceBannerPreviouslyAppeared = false

    /**
     * Holds the refresh-flag subscription, every requestOldChatRooms call and every
     * fetchAccountStatus call. A new subscription is added on each call and is released only in
     * onCleared.
     */
    private val disposable = CompositeDisposable()

    /**
     * The getter reads a field declared below it; this works because the getter runs only after
     * construction has finished. The Int in the pair is the targetType passed to
     * requestOldChatRooms, so the view can tell which kind of room came back.
     */
    val requestedChatRoom: LiveData<Pair<Int, FincChatRoomMessages>>
        get() = requestedChatRoomLiveData
    private val requestedChatRoomLiveData = SingleLiveEvent<Pair<Int, FincChatRoomMessages>>()

    /**
     * Assigned in init from the use case's Success values only.
     */
    val fincrewStatus: LiveData<FincrewStatus>

    /**
     * Set to true synchronously by onRefresh and the reload methods, so those must run on the main
     * thread. It is cleared only by postValue(false) from the refresh stream in init.
     */
    private val isRefreshingLiveData = MutableLiveData<Boolean>()

    val isRefreshing: LiveData<Boolean>
        get() = isRefreshingLiveData

    /**
     * Although it is lazy, init adds the overlay ad subscription to it, so it is always created
     * during construction.
     */
    private val compositeSubscription: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * The raw Resource streams are kept so the refresh stream can see InProgress. The view object
     * streams below drop InProgress for the profile and the chat lists, but not for the banner.
     */
    private val userProfileObservable: Flowable<Resource<UserProfile>>
    private val userProfileViewObject: Flowable<MySpaceProfileViewObject>
    private val mySpaceBannerObservable: Flowable<Resource<MySpaceBannerUseCase.Data>>
    private val mySpaceBannerViewObject: Flowable<MySpaceBannerViewObject>
    private val communityChatRoomListObservable: Flowable<Resource<FiChatRooms>>
    private val communityChatRoomListViewObject: Flowable<MySpaceCommunityChatListViewObject>
    private val chatRoomListObservable: Flowable<Resource<FiChatRooms>>
    private val chatRoomListViewObject: Flowable<MySpaceChatListViewObject>

    /**
     * A constant menu section: one title and three entries, each tied to the action that the view
     * handles.
     */
    private val menuSectionViewObjects: Flowable<List<MySpaceViewObject>>

    /**
     * Assigned in init; it rebuilds the whole section list whenever any source emits.
     */
    val mySpaceViewObjectsLiveData: LiveData<List<MySpaceViewObject>>

    /**
     * One-shot view actions. The only one posted in this class is OpenAccountUpgrade, from
     * onClickAccountNavigation.
     */
    private val viewActionSingleLiveEvent = SingleLiveEvent<MySpaceViewAction>()
    fun getViewAction(): LiveData<MySpaceViewAction> {
        return viewActionSingleLiveEvent
    }

    /**
     * first is whether to show the account prompt, second is whether the user is anonymous. Both
     * are recomputed whenever accountStatus or isAccountNavigationClosed changes.
     */
    private val showAccountNavigationLiveData = MediatorLiveData<Pair<Boolean, Boolean>>()
    val showAccountNavigation: LiveData<Pair<Boolean, Boolean>>
        get() = showAccountNavigationLiveData
    /**
     * Stays null until the first fetchAccountStatus succeeds. Until then every check reads it as
     * neither anonymous nor unverified.
     */
    private val accountStatus = MutableLiveData<UsersAccountStatus>()
    /**
     * Only its change matters; each posted Unit counts as one close click.
     */
    private val isAccountNavigationClosed = MutableLiveData<Unit>()

    fun getOverlayBannerAdRequest(): LiveData<BannerAdRequest?> {
        return overlayBannerAdRequestData
    }

    fun getOverlayBannerAdRequestError(): LiveData<Unit> {
        return overlayBannerAdRequestErrorData
    }

    /**
     * Keeps the latest successful ad request. The error LiveData gets a Unit for each failure and
     * carries no detail.
     */
    private val overlayBannerAdRequestData = MutableLiveData<BannerAdRequest?>()
    private val overlayBannerAdRequestErrorData = MutableLiveData<Unit>()

    /**
     * Each use case owns its own subscriptions, so each one is disposed here, along with this
     * ViewModel's own subscriptions.
     */
    override fun onCleared() {
        disposable.dispose()
        compositeSubscription.dispose()
        userProfileUseCase.dispose()
        communityChatRoomListUseCase.dispose()
        chatRoomListUseCase.dispose()
        fincrewTaskUseCase.dispose()
        mySpaceBannerUseCase.dispose()
        bannerAdRequestUseCase.dispose()
        // Calls the app-level reset that pairs with setIsAccountUpgradeNavigationClosed, which the
        // close-click source in init calls.
        FincApplication.getInstance().resetIsAccountUpgradeNavigationClosed()
        super.onCleared()
    }

    init {
        // Only Success values pass the filter. The cast expects the Success data to be a
        // FincrewStatus.
        fincrewStatus = LiveDataReactiveStreams.fromPublisher(
            fincrewTaskUseCase.fincrewStatus
                .filter { it is Resource.Success }
                .map { (it as Resource.Success).data as FincrewStatus }
        )
        userProfileObservable = userProfileUseCase.userProfileObserver
        userProfileViewObject = userProfileObservable
            .filter { it !is Resource.InProgress }
            .map { MySpaceProfileViewObject.create(it) }
        mySpaceBannerObservable = mySpaceBannerUseCase.getBanner()
        // Banner resources are not filtered, so MySpaceBannerViewObject.create also receives
        // InProgress values, and the combiner's mayHaveData and mustHaveData decide what shows.
        mySpaceBannerViewObject = mySpaceBannerObservable
            .map { MySpaceBannerViewObject.create(it) }

        communityChatRoomListObservable =
            communityChatRoomListUseCase.communityChatRoomListObserver
        communityChatRoomListViewObject = communityChatRoomListObservable
            .filter { it !is Resource.InProgress }
            .map { MySpaceCommunityChatListViewObject.create(it) }

        chatRoomListObservable = chatRoomListUseCase.chatRoomListObserver
        chatRoomListViewObject = chatRoomListObservable
            .filter { it !is Resource.InProgress }
            .map { MySpaceChatListViewObject.create(it) }

        // Flowable.just emits once and completes. combineLatest keeps that last value, so the menu
        // appears in every later list.
        menuSectionViewObjects = Flowable.just(
            listOf(
                MySpaceTitleViewObject(R.string.my_space_menu_title),
                MySpaceMenuViewObject(
                    R.string.my_space_menu_item_mission,
                    R.drawable.ic_mission,
                    MySpaceMenuViewObject.Action.OpenMission
                ),
                MySpaceMenuViewObject(
                    R.string.my_space_menu_item_steps_group,
                    R.drawable.ic_steps_group,
                    MySpaceMenuViewObject.Action.OpenSocialGroup
                ),
                MySpaceMenuViewObject(
                    R.string.my_space_menu_item_ranking,
                    R.drawable.ic_ranking,
                    MySpaceMenuViewObject.Action.OpenRanking
                ),
            )
        )

        // The startWith placeholders give every source an initial value, so the first list comes
        // out as soon as the LiveData subscribes, with all sections InProgress. After that, each
        // emission from any source rebuilds the list with the latest values of the others.
        val mySpaceViewObjects: Flowable<List<MySpaceViewObject>> = Flowable.combineLatest(
            userProfileViewObject.startWith(
                MySpaceProfileViewObject(
                    status = Status.InProgress,
                    userProfile = null
                )
            ),
            mySpaceBannerViewObject.startWith(
                MySpaceBannerViewObject(
                    status = Status.InProgress,
                    dataState = MySpaceBannerViewObject.DataState.Undetermined
                )
            ),
            communityChatRoomListViewObject.startWith(
                MySpaceCommunityChatListViewObject(
                    status = Status.InProgress,
                    communityChatList = null
                )
            ),
            chatRoomListViewObject.startWith(
                MySpaceChatListViewObject(
                    status = Status.InProgress,
                    chatList = null
                )
            ),
            menuSectionViewObjects,
            Function5 { profileViewObject: MySpaceProfileViewObject,
                        bannerViewObject: MySpaceBannerViewObject,
                        communityChatListViewObject: MySpaceCommunityChatListViewObject,
                        chatListViewObject: MySpaceChatListViewObject,
                        menuSectionViewObjects: List<MySpaceViewObject> ->
                mutableListOf<MySpaceViewObject>().apply {
                    add(profileViewObject)
                    // Worked cases: if the banner was in the last list, it stays while mayHaveData
                    // holds. If it was not, it is added only when mustHaveData holds, and the flag
                    // is then set. Otherwise it is left out and the flag resets to false.
                    if (mySpaceBannerPreviouslyAppeared && bannerViewObject.mayHaveData) {
                        add(bannerViewObject)
                    } else if (bannerViewObject.mustHaveData) {
                        add(bannerViewObject)
                        mySpaceBannerPreviouslyAppeared = true
                    } else {
                        mySpaceBannerPreviouslyAppeared = false
                    }
                    // The order of the list is the profile, the banner if it is shown, community
                    // chats, chats, then the four menu items. That gives 8 entries with the banner
                    // and 7 without it.
                    addAll(
                        listOf(
                            communityChatListViewObject,
                            chatListViewObject,
                            *menuSectionViewObjects.toTypedArray()
                        )
                    )
                }
            }
        )

        // LiveDataReactiveStreams subscribes while the LiveData has active observers and cancels
        // when it has none.
        mySpaceViewObjectsLiveData = LiveDataReactiveStreams.fromPublisher(mySpaceViewObjects)

        // This has no startWith, so nothing is emitted until all four sources have emitted once.
        // The banner is part of it, so any of these four can clear the refreshing flag.
        val refreshObservables = Flowable.combineLatest(
            userProfileObservable,
            communityChatRoomListObservable,
            chatRoomListObservable,
            mySpaceBannerObservable,
            Function4<Resource<*>, Resource<*>, Resource<*>, Resource<*>, Boolean> { userProfile: Resource<*>,
                                                               communityChatRoomList: Resource<*>,
                                                               chatRoomList: Resource<*>,
                                                               banner: Resource<*> ->
                userProfile is Resource.InProgress<*> ||
                        communityChatRoomList is Resource.InProgress<*> ||
                        chatRoomList is Resource.InProgress<*> ||
                        banner is Resource.InProgress<*>
            }
        )
            .subscribeOn(Schedulers.io())

        // true values are ignored. Only a false value, meaning no source is InProgress, clears the
        // flag. postValue is used because this runs on an io thread.
        disposable.add(
            refreshObservables.subscribe {
                if (!it) {
                    isRefreshingLiveData.postValue(false)
                }
            }
        )

        showAccountNavigationLiveData.addSource(
            accountStatus
        ) {
            // Reads the app-level closed flag each time accountStatus changes, so a close made
            // through another instance is honoured.
            val isNavigationClosed =
                (fincApplication as FincApplication).isAccountUpgradeNavigationClosed!!
            val show = shouldShowAccountNavigation(isNavigationClosed)
            // A null accountStatus gives anonymous = false.
            val anonymous = accountStatus.value?.isAnonymous ?: false
            showAccountNavigationLiveData.postValue(Pair(show, anonymous))
        }
        showAccountNavigationLiveData.addSource(
            isAccountNavigationClosed
        ) {
            (fincApplication as FincApplication).setIsAccountUpgradeNavigationClosed()
            // Closed is forced to true here, so the first element is always false. For example, an
            // anonymous user who clicks close gets Pair(false, true).
            val show = shouldShowAccountNavigation(true)
            val anonymous = accountStatus.value?.isAnonymous ?: false
            showAccountNavigationLiveData.postValue(Pair(show, anonymous))
        }
        // Results are observed on the ui scheduler, so the LiveData updates below happen on that
        // thread.
        val observable: Flowable<Resource<BannerAdRequest>> = bannerAdRequestUseCase
            .overLayBannerAdRequest
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        // InProgress is ignored. Success replaces the last ad request. Failure signals the error
        // LiveData and logs the error without clearing the last successful request.
        val subscription = observable.subscribe { requestData: Resource<BannerAdRequest> ->
            when (requestData) {
                is Resource.Success -> {
                    overlayBannerAdRequestData.postValue((requestData as Resource.Success).data)
                }
                is Resource.InProgress -> {
                }
                is Resource.Failure -> {
                    overlayBannerAdRequestErrorData.postValue(Unit)
                    Timber.e((requestData as Resource.Failure).error)
                }
            }
        }
        compositeSubscription.add(subscription)
    }

    /**
     * Example: if isAnonymous or isRegisteredUnverifiedEmail is true and the prompt is not closed,
     * the result is true. If the status is null or the prompt is closed, the result is false.
     */
    private fun shouldShowAccountNavigation(isNavigationClosed: Boolean): Boolean {
        return (accountStatus.value?.isAnonymous == true ||
                accountStatus.value?.isRegisteredUnverifiedEmail == true) && !isNavigationClosed
    }

    /**
     * This sets the flag after starting the fetches. A posted false is delivered on the main
     * thread only after this call returns, so it cannot be overwritten by the true set here.
     * Account status is not refetched here.
     */
    fun onRefresh() {
        fetchUserProfile()
        fetchCommunityChatList()
        fetchChatRoomList()
        initFincrewStatus()
        fetchMySpaceBanner()

        isRefreshingLiveData.value = true
    }

    /**
     * Same fetches as onResume: everything onRefresh fetches plus the account status. The
     * refreshing flag is not touched.
     */
    fun onSelectedTab() {
        fetchUserProfile()
        fetchCommunityChatList()
        fetchChatRoomList()
        initFincrewStatus()
        fetchMySpaceBanner()
        fetchAccountStatus()
    }

    fun onResume() {
        fetchUserProfile()
        fetchCommunityChatList()
        fetchChatRoomList()
        initFincrewStatus()
        fetchMySpaceBanner()
        fetchAccountStatus()
    }

    /**
     * The fincrewStatus LiveData is fed by the use case's stream after this call.
     */
    private fun initFincrewStatus() {
        fincrewTaskUseCase.init()
    }

    fun fetchUserProfile() {
        userProfileUseCase.fetch()
    }

    private fun fetchCommunityChatList() {
        communityChatRoomListUseCase.fetch()
    }

    private fun fetchChatRoomList() {
        // Community rooms are fetched separately by fetchCommunityChatList, so this list excludes
        // them.
        chatRoomListUseCase.fetchWithoutCommunity()
    }

    private fun fetchMySpaceBanner() {
        mySpaceBannerUseCase.fetch()
    }

    /**
     * Gets the access token on io and opens the room that matches targetType through the chat
     * service. The result is delivered on the main thread as a one-shot (targetType, messages)
     * pair. Types 1, 2, 3, 5 and 7 each map to a different API call.
     */
    fun requestOldChatRooms(context: Context, targetType: Int, targetId: Int) {
        disposable.add(
            FincApplication.getInstance().repository
                .getAccessToken()
                .toObservable()
                .map { it.rawValue }
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // Built from the caller's context for each call.
                    val apiService =
                        FincServiceFactory.getInstance(context).createChatServiceWithOutHeader()
                    when (targetType) {
                        // 管理者に相談する
                        1 ->
                            apiService.withAdminStartDirectChat(targetId, it)
                        2 ->
                            apiService.startDirectChat(targetId, it)
                        // 公式アカウントとダイレクトチャット
                        3 ->
                            apiService.withOfficialAccountStartDirectChat(targetId, it)
                        // ダイエットコーチング
                        5 ->
                            apiService.showChatCoachingRoom(targetId, 1, 20, it)
                        // 一斉チャット
                        7 ->
                            apiService.createBroadcastGroupChatRoom(targetId, it)
                        else -> null
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<FincChatRoomMessages>() {
                    // Runs on the main thread because of observeOn, so setting the value directly
                    // is allowed.
                    override fun onNext(fincChatRoomMessages: FincChatRoomMessages) {
                        requestedChatRoomLiveData.value = Pair(targetType, fincChatRoomMessages)
                    }

                    // Errors are only printed, so the view receives no event when a request fails.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {
                    }
                })
        )
    }

    /**
     * Runs the same fetches and flag as a pull-to-refresh, then requests the overlay ad once.
     */
    fun onViewCreated() {
        onRefresh()
        // マイスペースの広告
        fetchBannerAd()
    }

    /**
     * Fetches and observes on io, so postValue is used. Each success updates accountStatus and
     * through it the prompt pair. On failure the error is logged and the old status is kept.
     */
    private fun fetchAccountStatus() {
        disposable.add(
            FincServiceFactory.getInstance(fincApplication).createDietCoachService()
                .usersAccountStatus()
                .map { response ->
                    UsersAccountStatus.fromDTO(response)
                }
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ status ->
                    accountStatus.postValue(status)
                }, { e ->
                    Timber.e(e)
                })
        )
    }

    /**
     * Handled by the isAccountNavigationClosed source in init, which marks the prompt closed and
     * hides it.
     */
    fun onAccountNavigationCloseClicked() {
        isAccountNavigationClosed.postValue(Unit)
    }

    fun sendEditProfileClickLog() {
        saveLog(ClickEventLog(SCREEN_NAME, "mypage_edit_profile"))
    }

    /**
     * The view and click logs send the banner's code and its position as text; index 2 is sent as
     * "2".
     */
    fun sendServiceItemShowLog(bannerItem: MySpaceBanner, index: Int) {
        val eventLog = ViewEventLog(SCREEN_NAME, "mypage_service_item")
        eventLog.appendExtra("service_code", bannerItem.code)
        eventLog.appendExtra("content_index", index.toString())
        saveLog(eventLog)
    }

    fun sendServiceItemClickLog(bannerItem: MySpaceBanner, index: Int) {
        val eventLog = ClickEventLog(SCREEN_NAME, "mypage_service_item")
        eventLog.appendExtra("service_code", bannerItem.code)
        eventLog.appendExtra("content_index", index.toString())
        saveLog(eventLog)
    }

    fun sendCommunityItemShowLog(fiChatRoomSummary: FiChatRoomSummary, index: Int) {
        val eventLog = ViewEventLog(SCREEN_NAME, "mypage_community_item")
        eventLog.appendExtra("room_id", fiChatRoomSummary.chatRoomId.id.toString())
        eventLog.appendExtra("content_index", index.toString())
        saveLog(eventLog)
    }

    fun sendCommunityItemClickLog(fiChatRoomSummary: FiChatRoomSummary, index: Int) {
        val eventLog = ClickEventLog(SCREEN_NAME, "mypage_community_item")
        eventLog.appendExtra("room_id", fiChatRoomSummary.chatRoomId.id.toString())
        eventLog.appendExtra("content_index", index.toString())
        saveLog(eventLog)
    }

    /**
     * room_type comes from the type extension below, so a room id can be matched with its kind.
     */
    fun sendChatItemShowLog(fiChatRoomSummary: FiChatRoomSummary, index: Int) {
        val eventLog = ViewEventLog(SCREEN_NAME, "mypage_chat_item")
        eventLog.appendExtra("room_id", fiChatRoomSummary.chatRoomId.id.toString())
        eventLog.appendExtra("room_type", fiChatRoomSummary.chatRoomId.type)
        eventLog.appendExtra("content_index", index.toString())
        saveLog(eventLog)
    }

    fun sendChatItemClickLog(fiChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId, index: Int) {
        val eventLog = ClickEventLog(SCREEN_NAME, "mypage_chat_item")
        eventLog.appendExtra("room_id", fiChatRoomId.id.toString())
        eventLog.appendExtra("room_type", fiChatRoomId.type)
        eventLog.appendExtra("content_index", index.toString())
        saveLog(eventLog)
    }

    fun sendMenuMissionClickLog() {
        saveLog(ClickEventLog(SCREEN_NAME, "mypage_menu_mission_button"))
    }


    fun sendMenuStepGroupClickLog() {
        saveLog(ClickEventLog(SCREEN_NAME, "mypage_menu_step_group_button"))
    }

    fun sendMenuStepRankingClickLog() {
        saveLog(ClickEventLog(SCREEN_NAME, "mypage_menu_step_ranking_button"))
    }

    /**
     * Every analytics log from this screen goes through this single tracker call.
     */
    private fun saveLog(fincAppActionLog: FincAppActionLog) {
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(fincAppActionLog)
    }

    /**
     * Each reload sets the flag and then refetches one source. The flag clears only once the
     * refresh stream sees no source InProgress, which requires all four sources to have emitted at
     * least once.
     */
    fun reloadUserProfile() {
        isRefreshingLiveData.value = true
        fetchUserProfile()
    }

    fun reloadCommunityChatList() {
        isRefreshingLiveData.value = true
        fetchCommunityChatList()
    }

    fun reloadChatRoomList() {
        isRefreshingLiveData.value = true
        fetchChatRoomList()
    }

    /**
     * The banner is in the refresh stream. This flag clears once the banner fetch finishes.
     */
    fun reloadLspfServiceList() {
        isRefreshingLiveData.value = true
        fetchMySpaceBanner()
    }

    /**
     * Only an anonymous status posts an action. A user with an unverified email can see the
     * prompt, but a click posts nothing.
     */
    fun onClickAccountNavigation() {
        if (accountStatus.value?.isAnonymous == true) {
            viewActionSingleLiveEvent.postValue(MySpaceViewAction.OpenAccountUpgrade)
        }
    }

    /**
     * Any other event type is ignored.
     */
    fun onReceiveRxEvent(event: Any) {
        if (event is RxBusEventAccountRegistration) {
            fetchAccountStatus()
        }
    }

    /**
     * Requests the overlay for the fixed My Page profile unit. The result comes back through the
     * overlay LiveData set up in init.
     */
    fun fetchBannerAd() {
        bannerAdRequestUseCase.fetchOverlay(
            BannerAdRequest.BannerUnitName.MYPAGE_PROFILE_BANNER_OVERLAY.id
        )
    }
}

/**
 * The room_type string the server gives this kind of chat room; logged next to the id, since rooms
 * of different kinds may share an id.
 */
private val FiChatRoomUniqueIdentifier.FiChatRoomId.type: String
    get() = when (this) {
        is FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId -> "group_chat_room"
        is FiChatRoomUniqueIdentifier.FiChatRoomId.ChatCoachingRoomId -> "chat_coaching_room"
        is FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId -> "chat_direct_room"
        is FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId ->
            "chat_direct_with_official_account_room"
        is FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.AdminChatRoomId -> "chat_direct_with_admin_room"
        is FiChatRoomUniqueIdentifier.FiChatRoomId.UnknownChatRoomId -> ""
    }

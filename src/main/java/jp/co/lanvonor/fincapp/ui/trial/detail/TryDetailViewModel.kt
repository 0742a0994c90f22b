/*
 * Loads one try-content detail by its permalink hash, publishes it with a load Status through
 * LiveData, then appends recommendation components and fills in ad banners. Data flows from
 * TryDetailRepositoryImpl on an io thread, through TryDetailMapper on the main thread, into
 * mutableDetailModel, which is the single shared state that every later step reads and replaces.
 * Like, done, follow and comment events from the app-wide Rx bus rewrite that held TryDetail so
 * the screen follows changes made elsewhere. Mission popups and an overlay banner ad are streamed
 * through their own LiveData, and all subscriptions are released in onCleared.
 */
package jp.co.lanvonor.fincapp.ui.trial.detail

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.room.Room

import co.jp.lanvonor.data.aws.adunit.AdUnitRepositoryImpl
import co.jp.lanvonor.data.popupnotification.PopupNotificationRepositoryImpl
import co.jp.lanvonor.data.trial.TryComponentMapper
import co.jp.lanvonor.data.trydetail.LocalTryDetailDataStore
import co.jp.lanvonor.data.trydetail.RemoteTryDetailDataStore
import co.jp.lanvonor.data.trydetail.TryDatabase
import co.jp.lanvonor.data.trydetail.TryDetailRepositoryImpl
import co.jp.lanvonor.domain.aws.adunit.AdUnitRepository
import co.jp.lanvonor.domain.network.FollowStatus
import co.jp.lanvonor.domain.newtrial.TryActionButtonsComponent
import co.jp.lanvonor.domain.newtrial.TryAdvertisingInfeedComponent
import co.jp.lanvonor.domain.newtrial.TryAuthorComponent
import co.jp.lanvonor.domain.newtrial.TryAuthorData
import co.jp.lanvonor.domain.newtrial.TryComment
import co.jp.lanvonor.domain.newtrial.TryCommentComponent
import co.jp.lanvonor.domain.newtrial.TryCommentFooter
import co.jp.lanvonor.domain.newtrial.TryCommentFooterComponent
import co.jp.lanvonor.domain.newtrial.TryCommentHeaderComponent
import co.jp.lanvonor.domain.newtrial.TryComponent
import co.jp.lanvonor.domain.newtrial.TryDetail
import co.jp.lanvonor.domain.newtrial.TryDetailAdBannerComponent
import co.jp.lanvonor.domain.newtrial.TryDetailInfo
import co.jp.lanvonor.domain.newtrial.TryImageAndCaptionComponent
import co.jp.lanvonor.domain.newtrial.TryPagingComponent
import co.jp.lanvonor.domain.popupnotification.PopupNotification
import co.jp.lanvonor.domain.popupnotification.UnreadMissionPopupNotification

import com.lanvonor.domain.ads.BannerAdRequest
import com.lanvonor.domain.ads.BannerAdRequestUseCase
import com.lanvonor.domain.ads.toBannerAdRequest
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.mission.MissionCompleteFlagUseCase
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.FincRxBusEventSubscriber
import jp.co.lanvonor.fincapp.domain.FincRxEventSubscription
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.like.TryContentLikeStatus
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission
import jp.co.lanvonor.fincapp.domain.model.trial.TryCommentStatus
import jp.co.lanvonor.fincapp.domain.model.trial.TryDoneUtils
import jp.co.lanvonor.fincapp.domain.network.FollowUtil
import jp.co.lanvonor.fincapp.domain.network.TryDetailMapper
import jp.co.lanvonor.fincapp.domain.network.like.LikeUtils
import jp.co.lanvonor.fincapp.domain.preference.TryReadUtils
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailViewModel.Status.ERROR
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailViewModel.Status.ERROR_REPORTING_USER
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailViewModel.Status.LOADING
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailViewModel.Status.REFRESHING
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailViewModel.Status.REPORTING_USER
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailViewModel.Status.SUCCESS
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailViewModel.Status.SUCCESS_REPORTING_USER
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.config.isJapan
import jp.co.lanvonor.fincapp.utils.toUserPublicInfo

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Construction starts work at once: init requests the detail, mission popups and the overlay ad
 * stream. permalinkHash is fixed for the model's lifetime, and refresh reloads the same content.
 */
class TryDetailViewModel(
    private val permalinkHash: String,
    context: Application,
    private val missionCompleteUseCase: MissionCompleteFlagUseCase,
    private val bannerAdRequestUseCase: BannerAdRequestUseCase,
    schedulerProvider: SchedulerProvider
) : AndroidViewModel(context) {

    /**
     * Not built until repository is first resolved, which requestRepository does on an io thread.
     */
    private val dietCoachService by lazy {
        FincServiceFactory.getInstance(getApplication()).createDietCoachService()
    }

    private val adUnitRepository: AdUnitRepository by lazy {
        AdUnitRepositoryImpl.Factory.create(
            FincServiceFactory.getInstance(getApplication()).createAwsService()
        )
    }

    /**
     * Kept as a Lazy object rather than a delegated property so onCleared can ask isInitialized
     * and close the database only if it was actually opened.
     */
    private val tryDatabaseLazy = lazy {
        Room.databaseBuilder(context, TryDatabase::class.java, "finc_try.db").build()
    }

    /**
     * Combines a remote store backed by the service with a local Room store, so resolving it also
     * opens the database.
     */
    private val repository: TryDetailRepositoryImpl by lazy {
        TryDetailRepositoryImpl(
            RemoteTryDetailDataStore(dietCoachService),
            LocalTryDetailDataStore(
                tryDatabaseLazy.value.tryDetailDao()
            )
        )
    }

    /**
     * Casts the Application to FincApplication, so a different Application class would fail here
     * with ClassCastException on first use.
     */
    private val popupNotificationRepository by lazy {
        PopupNotificationRepositoryImpl.Factory.create(
            (getApplication() as FincApplication).popupNotificationSet,
            (getApplication() as FincApplication).currentSet
        )
    }

    /**
     * Starts at LOADING so observers show a loading state before requestData has even subscribed.
     */
    private val mutableStatus = MutableLiveData(LOADING)

    private val mutableDetailModel = MutableLiveData<TryDetail>()

    /**
     * The second value is the mission looked up in unreadMissions; it is null for non-mission
     * popups or when that mission id has not been stored.
     */
    private val popupNotificationLiveData = MutableLiveData<Pair<PopupNotification,UserMission?>>()
    val popupNotification: LiveData<Pair<PopupNotification, UserMission?>> = popupNotificationLiveData

    /**
     * clear() in onCleared disposes every added subscription while the container still accepts new
     * ones.
     */
    private val compositeSubscription by lazy { CompositeDisposable() }

    /**
     * Mission id to mission, filled by loadUnreadMissionPopups; a repeated id overwrites the
     * earlier entry.
     */
    private val unreadMissions = LinkedHashMap<Int, UserMission>()

    val status: LiveData<Status> = mutableStatus
    /**
     * Derived view of mutableDetailModel that drops ad components when isJapan is false. Example:
     * outside Japan, [Author, AdBanner, Comment] becomes [Author, Comment]; in Japan the list
     * passes unchanged.
     */
    val detailModel: LiveData<TryDetail> = mutableDetailModel.map { detail ->
        detail.copy(
            contentInfo = detail.contentInfo,
            components = detail.components.filterNot { component ->
                // アドネットからのバナー広告が返ってきても、JP以外の場合は考慮しない
                !isJapan && (component is TryAdvertisingInfeedComponent || component is TryDetailAdBannerComponent)
            }
        )
    }

    /**
     * Null means no overlay request is held, which is the condition fetchBannerAd checks before
     * fetching.
     */
    private val overlayBannerAdRequestData = MutableLiveData<BannerAdRequest?>()
    val overlayBannerAdRequest: LiveData<BannerAdRequest?> = overlayBannerAdRequestData

    private val overlayBannerAdRequestErrorData = MutableLiveData<Unit>()
    val overlayBannerAdRequestError: LiveData<Unit> = overlayBannerAdRequestErrorData

    /**
     * Dispatches bus events by runtime type; any other event type falls through and is ignored.
     * Each handler reads the current mutableDetailModel and does nothing while no detail is
     * loaded.
     */
    private val eventStatuses: FincRxBusEventSubscriber =
        FincRxBusEventSubscriber {
            when(it){
                is TryContentLikeStatus -> {
                    changeLike(it)
                }
                is TryDoneUtils.TryDoneStatus -> {
                    changeDoneStatus(it)
                }
                is FollowStatus -> {
                    updateAuthorFollowStatus(it)
                }
                is TryCommentStatus -> {
                    updateComments(it)
                }
            }
        }

    /**
     * Subscribed in init and unsubscribed in onCleared.
     */
    private val eventsSubscription = FincRxEventSubscription()

    init {
        requestData(permalinkHash)

        // Subscribed before loadUnreadMissionPopups starts, so the loadUnreadMission calls it
        // triggers have a listener in place.
        compositeSubscription.add(popupNotificationRepository.observer.subscribe({ notification ->
            when (notification.type) {
                // A MISSION-typed notification is cast to UnreadMissionPopupNotification to get
                // its missionId.
                PopupNotification.Type.MISSION -> (notification as UnreadMissionPopupNotification)
                    .let {
                        // Pairs the popup with the stored mission so the UI can show its details.
                        popupNotificationLiveData.value = Pair(it, unreadMissions[it.missionId])
                    }
                else -> popupNotificationLiveData.value = Pair(notification, null)
            }
        }, { error ->
            Timber.e(error)
        }))

        loadUnreadMissionPopups()

        eventsSubscription.subscribeToStatusChanges(eventStatuses)

        // Results of fetchBannerAd arrive here: Success stores the request, Failure fires the
        // error LiveData and logs, and InProgress is ignored.
        compositeSubscription.add(
            bannerAdRequestUseCase.overLayBannerAdRequest
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe {
                    when (it) {
                        is Resource.Success -> overlayBannerAdRequestData.postValue(it.data)
                        is Resource.Failure -> {
                            overlayBannerAdRequestErrorData.postValue(Unit)
                            Timber.e(it.error)
                        }
                        is Resource.InProgress -> Unit
                    }
                }
        )
    }

    /**
     * Reloads the detail and clears the overlay ad so a fresh one is fetched.
     */
    fun refresh() {
        mutableStatus.value = REFRESHING
        requestData(permalinkHash)
        refreshBannerAd()
    }

    /**
     * Status moves to REPORTING_USER on subscribe, then to SUCCESS_REPORTING_USER or
     * ERROR_REPORTING_USER; results are observed on the main thread so setting value is allowed.
     */
    fun reportProblem(problemReportableType: String, problemReportableId: Int) {
        compositeSubscription.add(
            DomainRegistry.networkRepository()
                .postProblemReport(problemReportableType, problemReportableId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mutableStatus.value = REPORTING_USER }
                .subscribe({ mutableStatus.value = SUCCESS_REPORTING_USER }, { error ->
                    Timber.e(error as Throwable)
                    mutableStatus.value = ERROR_REPORTING_USER
                })
        )
    }

    /**
     * Only an image-and-caption component with a non-null linkUrl produces a click log; every
     * other component is a no-op.
     */
    fun sendComponentClickLog(tryComponent: TryComponent) {
        when (tryComponent) {
            is TryImageAndCaptionComponent -> {
                val url = tryComponent.data.linkUrl
                if (url != null) {
                    val log = ClickEventLog(SCREEN_NAME, "try_detail_image_and_caption_button").apply {
                        appendExtra("url", url)
                    }
                    KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
                }
            }
            else -> Unit
        }
    }

    /**
     * Disposes Rx work, leaves the event bus and clears the mission use case; the database is
     * closed only if something opened it.
     */
    override fun onCleared() {
        super.onCleared()

        compositeSubscription.clear()
        eventsSubscription.unSubscribe()
        missionCompleteUseCase.clear()
        if (tryDatabaseLazy.isInitialized()) {
            tryDatabaseLazy.value.close()
        }
    }

    /**
     * Does nothing before a detail is loaded. The displayed like count is changed only in
     * changeLike, when a TryContentLikeStatus event arrives.
     */
    fun onLikeClick(isLiked: Boolean, source: String, screen: Screen) {
        mutableDetailModel.value?.contentInfo?.let { tryDetailInfo ->
            if (isLiked) {
                LikeUtils.likeTryContentV4(
                    tryDetailInfo,
                    source,
                    screen.getString()
                )
            } else {
                LikeUtils.deleteLikeTryContentV4(
                    tryDetailInfo,
                    source,
                    screen.getString()
                )
            }
        }
    }


    /**
     * Does nothing before a detail is loaded; the displayed done count is changed only in
     * changeDoneStatus.
     */
    fun onTryClick(source: String, screen: Screen) {
        mutableDetailModel.value?.contentInfo?.let { tryDetailInfo ->
            TryDoneUtils.postDone(
                tryDetailInfo,
                screen,
                source
            )
        }
    }

    /**
     * Skips the fetch while a request is already held; the result comes back through the
     * overLayBannerAdRequest stream subscribed in init.
     */
    fun fetchBannerAd() {
        if (overlayBannerAdRequestData.value == null) {
            bannerAdRequestUseCase.fetchOverlay(
                BannerAdRequest.BannerUnitName.TRY_OVERLAY.id
            )
        }
    }

    /**
     * Nulls the held request first so the guard in fetchBannerAd lets the new fetch through. Uses
     * setValue, so it must run on the main thread.
     */
    private fun refreshBannerAd() {
        overlayBannerAdRequestData.value = null
        fetchBannerAd()
    }

    /**
     * Only starts the follow or unfollow; the author component is redrawn by
     * updateAuthorFollowStatus when a FollowStatus event arrives.
     */
    fun onFollowAuthorClick(isFollow: Boolean, author: TryAuthorComponent, screen: String) {
        if (isFollow) {
            FollowUtil.tryToFollow(getApplication(), author.id, screen)
        } else {
            FollowUtil.tryToUnFollow(getApplication(), author.id)
        }
    }

    /**
     * Applies the event only when both content id and content type match the shown detail.
     */
    private fun changeLike(status: TryContentLikeStatus) {
        mutableDetailModel.value?.contentInfo?.let { it ->
            if (it.id == status.contentId &&
                it.contentType == status.contentType
            ) {
                // Example: tryLikeCount 10 becomes 11 on a like and 9 on an unlike.
                val likesCount = if (status.isLiked) it.header.tryLikeCount + 1
                else it.header.tryLikeCount - 1
                updateTryDetailInfo(
                    it.copy(
                        header = it.header.copy(
                            tryLikeCount = likesCount
                        ),
                        isLikedByMe = status.isLiked
                    )
                )
            }
        }
    }

    /**
     * Same id and type match as changeLike; DONE_ADDED adds one and any other status subtracts
     * one, so a count of 3 becomes 4 or 2.
     */
    private fun changeDoneStatus(status: TryDoneUtils.TryDoneStatus) {
        mutableDetailModel.value?.contentInfo?.let { it ->
            if (it.id == status.contentId &&
                it.contentType == status.contentType
            ) {
                val tryDonesCount =
                    if (status.status == TryDoneUtils.STATUS.DONE_ADDED) it.myTryDonesCount + 1
                    else it.myTryDonesCount - 1
                updateTryDetailInfo(
                    it.copy(
                        myTryDonesCount = tryDonesCount
                    )
                )
            }
        }
    }

    /**
     * Publishes new info together with rebuilt components so the action buttons show the same
     * counts as the header.
     */
    private fun updateTryDetailInfo(tryDetailInfo: TryDetailInfo) {
        val components = updateComponents(tryDetailInfo, mutableDetailModel.value?.components)
        mutableDetailModel.value = TryDetail(
            contentInfo = tryDetailInfo,
            components = components
        )
    }

    /**
     * Only TryActionButtonsComponent entries are rebuilt with the new info; other components keep
     * the same instances, and a null list yields an empty list.
     */
    private fun updateComponents(
        tryDetailInfo: TryDetailInfo,
        components: List<TryComponent>?
    ): List<TryComponent> {
        return components?.map { tryComponent ->
            if (tryComponent is TryActionButtonsComponent) {
                TryActionButtonsComponent(
                    data = tryComponent.data.copy(
                        tryDetailInfo = tryDetailInfo
                    ),
                    logIdentifier = tryComponent.logIdentifier
                )
            } else {
                tryComponent
            }
        } ?: listOf()
    }

    /**
     * Rebuilds every TryAuthorComponent with followStatus.isFollowing as its isFollowedByMe flag;
     * only that flag is read from the event.
     */
    private fun updateAuthorFollowStatus(followStatus: FollowStatus) {
        mutableDetailModel.value?.components?.let { components ->
            mutableDetailModel.value?.contentInfo?.let { contentInfo ->
                TryDetail(
                    contentInfo = contentInfo,
                    components = components.map { component ->
                        if (component is TryAuthorComponent) {
                            TryAuthorComponent(
                                data = TryAuthorData(
                                    author = component.data.author.copy(
                                        isFollowedByMe = followStatus.isFollowing
                                    )
                                ),
                                logIdentifier = component.logIdentifier
                            )
                        } else {
                            component
                        }
                    }
                ).also {
                    mutableDetailModel.value = it
                }
            }
        }
    }

    /**
     * Routes a comment event by its status to update, create or delete handling.
     */
    private fun updateComments(commentStatus: TryCommentStatus) {
        when (commentStatus.status) {
            TryCommentStatus.Status.UPDATE -> {
                updateComment(commentStatus)
            }
            TryCommentStatus.Status.CREATE -> {
                addComment(commentStatus)
            }
            TryCommentStatus.Status.DELETE -> {
                deleteComment(commentStatus)
            }
        }

    }

    /**
     * Works on a mutable copy of the components and publishes a new TryDetail, so the previous
     * list is never changed in place.
     */
    private fun addComment(commentStatus: TryCommentStatus) {
        val components = mutableDetailModel.value?.components?.toMutableList()
        val contentInfo = mutableDetailModel.value?.contentInfo ?: return
        if (components != null) {
            val newComment = commentStatus.toCommentComponent()
            // Inserts after the last comment; with no comments yet the index is -1, so the new
            // comment goes to index 0.
            val lastComponentIndex = components.indexOfLast { it is TryCommentComponent }
            components.add(lastComponentIndex + 1, newComment)

            // Any footer, whether EMPTY or BUTTON, is dropped here and re-added below only when
            // needed.
            components.removeAll {
                it is TryCommentFooterComponent
            }
            val commentsCount = components.filterIsInstance<TryCommentComponent>().size

            // Example: 4 comments plus the new one makes 5, so a BUTTON footer is added and
            // nothing is removed.
            if (commentsCount >= 5) {
                val tryFooter = TryCommentFooterComponent(
                    data = TryCommentFooter(state = TryCommentFooter.State.BUTTON),
                    logIdentifier = ""
                )
                val componentsWithFooterIndex =
                    components.indexOfLast { it is TryCommentComponent }
                //find the last comment and insert a Footer just after it.
                components.add(componentsWithFooterIndex + 1, tryFooter)
            }
            // Example: 5 comments plus the new one makes 6; the footer is added after the last
            // comment and then the first comment is removed, leaving 5 shown.
            if (commentsCount > 5) {
                val lastCommentComponent = components.indexOfFirst { it is TryCommentComponent }
                if (lastCommentComponent != -1) {
                    components.removeAt(lastCommentComponent)
                }
            }

            mutableDetailModel.value = TryDetail(
                contentInfo = contentInfo,
                components = components
            )
        }
    }

    /**
     * Removes the comment with the event's id and republishes even when no comment matched.
     */
    private fun deleteComment(commentStatus: TryCommentStatus) {
        val components = mutableDetailModel.value?.components?.toMutableList()
        val contentInfo = mutableDetailModel.value?.contentInfo ?: return
        if (components != null) {
            components.removeAll {
                it is TryCommentComponent &&
                        it.data.id == commentStatus.comment.id
            }
            val commentsCount = components.filterIsInstance<TryCommentComponent>().size
            // When the last comment is gone, footers are replaced by one EMPTY footer just after
            // the comment header; without a header the index is -1 and it goes to index 0.
            if (commentsCount == 0) {
                components.removeAll { it is TryCommentFooterComponent }
                val indexOfHeader =
                    components.indexOfFirst { it is TryCommentHeaderComponent }

                val tryFooter = TryCommentFooterComponent(
                    data = TryCommentFooter(state = TryCommentFooter.State.EMPTY),
                    logIdentifier = ""
                )
                components.add(indexOfHeader + 1, tryFooter)
            }
            mutableDetailModel.value = TryDetail(
                contentInfo = contentInfo,
                components = components
            )
        }
    }

    /**
     * Replaces the matching comment in place, keeping its position; when no comment has that id
     * nothing is published.
     */
    private fun updateComment(commentStatus: TryCommentStatus) {
        val components = mutableDetailModel.value?.components?.toMutableList()
        val contentInfo = mutableDetailModel.value?.contentInfo ?: return
        if (components != null) {

            val updatedComment = commentStatus.toCommentComponent()
            val commentIndex = components.indexOfFirst {
                it is TryCommentComponent &&
                        it.data.id == commentStatus.comment.id
            }
            if (commentIndex != -1) {
                components[commentIndex] = updatedComment
                mutableDetailModel.value = TryDetail(
                    contentInfo = contentInfo,
                    components = components
                )
            }
        }
    }

    /**
     * Converts the event's comment into a list component, turning createdAt and updatedAt into
     * DateTime values; logIdentifier is left empty.
     */
    private fun TryCommentStatus.toCommentComponent(): TryCommentComponent {
        return TryCommentComponent(
            data = TryComment(
                id = comment.id,
                comment = comment.comment,
                contentType = contentType,
                contentId = contentId,
                createdAt = DateTime(comment.createdAt),
                lastEditedAt = DateTime(comment.updatedAt),
                user = comment.user.toUserPublicInfo()
            ),
            logIdentifier = ""
        )
    }

    /**
     * Uses the hash given to the constructor.
     */
    private fun requestRecommendations() {
        requestRecommendations(permalinkHash)
    }

    /**
     * Fills in only banners that have no bannerAdRequest yet. The request is written into the
     * component objects held by this detail, and the current detail is then re-published so observers
     * redraw with it. onNext fires once per fetched unit, and never when there is nothing to
     * fetch.
     */
    private fun fetchAds(detail: TryDetail) {
        compositeSubscription.add(
            detail.components
                .filterIsInstance<TryDetailAdBannerComponent>()
                .filter { component -> component.data.bannerAdRequest == null }
                .let { components ->
                    Observable.fromIterable(components)
                        .flatMap { component ->
                            adUnitRepository.fetchAdUnitForIdentifier(component.data.unitName)
                                .map {
                                    // The link is built from the detail passed in, by appending
                                    // its permalink hash to the HTTPS try-contents base URL.
                                    val tryDetailLink =
                                        FincUrlSchemeUtils.HTTPS_TRY_CONTENTS_BASE_URL + detail.contentInfo.permalinkHash
                                    // Writes into the component's data object, which is shared
                                    // with the held detail, so the change is not seen until the
                                    // model is published again.
                                    component.data.bannerAdRequest = it.toBannerAdRequest(tryDetailLink)
                                }
                        }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Re-sets the same instance to trigger observers again; nothing happens if no
                    // detail is held.
                    mutableDetailModel.value?.let { mutableDetailModel.value = it }
                }, Timber::e)
        )
    }

    /**
     * Flattens the active missions into single emissions, storing each mission and queueing its
     * popups.
     */
    private fun loadUnreadMissionPopups() {
        compositeSubscription.add(
                DomainRegistry.networkRepository().getUnreadPopupMissions()
                        .flatMap { missions ->
                            Observable.fromIterable(missions.activeMissions)
                        }
                        .subscribe({ mission ->
                            unreadMissions[mission.id] = mission
                            // At most one ACTION popup per mission, however many of its actions
                            // need notifying.
                            if (mission.actions.any { it.needsNotify }) {
                                popupNotificationRepository.loadUnreadMission(mission.id, UnreadMissionPopupNotification.Type.ACTION)
                            }
                            // One REWARD popup per reward that needs notifying, so two such
                            // rewards give two calls.
                            mission.rewards.filter { it.needsNotify }.forEach {
                                popupNotificationRepository.loadUnreadMission(mission.id, UnreadMissionPopupNotification.Type.REWARD)
                            }
                            // Called once per emitted mission, after its popups are queued.
                            missionCompleteUseCase.saveMissionCompleteFlag()
                        }, { error ->
                            Timber.e(error)
                        }))
    }

    /**
     * The repository call runs on io, while the mapping and result handling run on the main thread
     * because requestRepository observes there.
     */
    private fun requestData(permalinkHash: String) {
        compositeSubscription.add(
            requestRepository { it.getTryDetail(permalinkHash) }
                .doOnSubscribe { mutableStatus.value = LOADING }
                .map { TryDetailMapper(getApplication()).apply(it) }
                .subscribe({ detail ->
                    TryReadUtils.readTryContent(
                        getApplication(),
                        detail.contentInfo.contentType,
                        detail.contentInfo.id
                    )
                    // Published before recommendations are requested, because
                    // requestRecommendations only merges into an existing detail.
                    mutableDetailModel.value = detail
                    mutableStatus.value = SUCCESS

                    requestRecommendations()
                    fetchAds(detail)
                }, {
                    Timber.e(it)
                    // Failures set ERROR and leave any previously shown detail in place.
                    mutableStatus.value = ERROR
                })
        )
    }

    /**
     * Each fetched item maps to a list of components, which are flattened into one list.
     */
    private fun requestRecommendations(permalinkHash: String) {
        compositeSubscription.add(requestRepository { it.getTryDetailRecommendations(permalinkHash) }
            .map { tryComponents ->
                tryComponents
                    .map { TryComponentMapper(getApplication()).apply(it) }
                    .flatten()
            }
            .subscribe({ recommendationComponents ->
                mutableDetailModel.value?.let { tryDetail ->
                    mutableDetailModel.value = TryDetail(
                        contentInfo = tryDetail.contentInfo,
                        components = tryDetail.components.filterNot { it is TryPagingComponent } + recommendationComponents
                    )
                    // Existing TryPagingComponent entries are dropped and the recommendations
                    // appended at the end; if no detail is held, the result is discarded.
                    mutableStatus.value = SUCCESS
                }
            }, Timber::e))
    }

    /**
     * fromCallable resolves the lazy repository on an io thread, so the service and Room builder
     * are created off the main thread; results are observed on the main thread so callers may set
     * LiveData values directly.
     */
    private fun <T> requestRepository(request: (TryDetailRepositoryImpl) -> Single<T>): Single<T> {
        return Single.fromCallable { repository }.subscribeOn(Schedulers.io())
            .flatMap { request(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Load states are LOADING, REFRESHING, SUCCESS and ERROR; the *_REPORTING_USER values track
     * reportProblem separately.
     */
    enum class Status {
        LOADING,
        REFRESHING,
        SUCCESS,
        REPORTING_USER,
        SUCCESS_REPORTING_USER,
        ERROR_REPORTING_USER,
        ERROR,
        NONE
    }

    /**
     * Creates a model for one content hash with the given Application.
     */
    interface Factory {
        fun create(permalinkHash: String, context: Application): TryDetailViewModel
    }

    companion object {
        /**
         * Screen name sent with click logs from sendComponentClickLog.
         */
        private val SCREEN_NAME = Screen.TryDetail().string
    }
}

/*
 * Backs the step screen: it exposes step data, data-source and graph choices, last-update time,
 * banner ads, popups, notification status and review type as LiveData, and forwards screen actions
 * to the use cases. Screen calls such as fetchBannerAd, requestUpdatedAt or
 * fetchStepNotificationStatus only start work; results come back through use-case streams that are
 * already subscribed, in init or through LiveDataReactiveStreams. Popups need subscribePopup
 * before fetchPopUpAction. Fetch results go into the popup repository, whose observer feeds
 * popupNotification, and onShowPopupNotification clears it and asks for the next one. onCleared
 * disposes every subscription and the use cases.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.jp.lanvonor.domain.popupnotification.PopupNotification
import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository

import com.lanvonor.domain.ads.BannerAdRequest
import com.lanvonor.domain.ads.BannerAdRequestUseCase
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelogdatasource.LifelogDataSource
import com.lanvonor.domain.popup.InformationView
import com.lanvonor.domain.popup.InformationViewUseCase
import com.lanvonor.domain.review.ReviewEventType
import com.lanvonor.domain.review.ReviewTypeUseCase
import com.lanvonor.domain.step.OldStepNotificationStatusUseCase
import com.lanvonor.domain.step.StepUpdatedAtUseCase
import com.lanvonor.domain.step.StepUseCase
import com.lanvonor.domain.step.TimeUnit
import com.lanvonor.domain.users.UserAppVersionUseCase
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import jp.co.lanvonor.fincapp.ui.mypage.DataSourceIcon
import jp.co.lanvonor.fincapp.ui.mypage.steps.chart.FincStepGraph
import jp.co.lanvonor.fincapp.ui.popup.InformationViewNotificationViewData
import jp.co.lanvonor.fincapp.ui.popup.toPopUpViewData
import jp.co.lanvonor.fincapp.utils.FincPermissionUtils
import jp.co.lanvonor.fincapp.utils.NotificationChannelHelper
import jp.co.lanvonor.fincapp.utils.StepRecordingNotificationChannelHelper
import jp.co.fincapp.R

import timber.log.Timber

/**
 * The screen talks only to this class, which holds no step data itself; everything shown comes
 * from the injected use cases' streams.
 */
class StepViewModel(
    private val stepUseCase: StepUseCase,
    private val stepUpdatedAtUseCase: StepUpdatedAtUseCase,
    private val stepNotificationStatusUseCase: OldStepNotificationStatusUseCase,
    private val informationViewUseCase: InformationViewUseCase,
    private val popupNotificationRepository: PopupNotificationRepository,
    private val schedulerProvider: SchedulerProvider,
    private val reviewTypeUseCase: ReviewTypeUseCase,
    private val bannerAdRequestUseCase: BannerAdRequestUseCase,
    private val userAppVersionUseCase: UserAppVersionUseCase,
    val mypageStepsRepository: MypageStepsRepository,
) : ViewModel() {

    companion object {
        /**
         * Each pair is a string resource for the tab label and the graph type it selects; Fitbit
         * gets no DAY entry.
         */
        private val GRAPH_PERIOD_FOR_FITBIT = listOf(
            R.string.week to FincStepGraph.StepDisplayType.WEEK,
            R.string.month to FincStepGraph.StepDisplayType.MONTH,
        )
        private val GRAPH_PERIOD_FOR_OTHERS = listOf(
            R.string.day to FincStepGraph.StepDisplayType.DAY,
            R.string.week to FincStepGraph.StepDisplayType.WEEK,
            R.string.month to FincStepGraph.StepDisplayType.MONTH,
        )
    }

    /**
     * Holds the init subscriptions and is cleared only in onCleared.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable so that subscribePopup can drop its own subscriptions
     * without ending the banner-ad and review subscriptions.
     */
    private val popupDisposable = CompositeDisposable()
    /**
     * Null means no ad loaded yet; fetchBannerAd uses that to decide whether to request this unit.
     */
    private val bannerAdRequestData = MutableLiveData<BannerAdRequest?>()
    val bannerAdRequest: LiveData<BannerAdRequest?> = bannerAdRequestData
    /**
     * Emits Unit once per failure, as an event with no payload.
     */
    private val bannerAdRequestErrorData = MutableLiveData<Unit>()
    private val overlayBannerAdRequestData = MutableLiveData<BannerAdRequest?>()
    val overlayBannerAdRequest: LiveData<BannerAdRequest?> = overlayBannerAdRequestData
    private val overlayBannerAdRequestErrorData = MutableLiveData<Unit>()

    /**
     * Subscriptions start when the view model is built, so a fetch made later by the screen is
     * always observed.
     */
    init {
        val bannerAdRequestDisposable = bannerAdRequestUseCase.bannerAdRequest
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { resource ->
                when (resource) {
                    is Resource.Success -> bannerAdRequestData.postValue(resource.data)
                    is Resource.Failure -> {
                        // The data LiveData is left unchanged on failure, so it stays null if
                        // nothing had loaded and the next fetchBannerAd requests that unit again.
                        bannerAdRequestErrorData.postValue(Unit)
                        Timber.e(resource.error)
                    }
                    is Resource.InProgress -> Unit
                }
            }
        compositeDisposable.add(bannerAdRequestDisposable)
        val overlayBannerAdRequestDisposable = bannerAdRequestUseCase.overLayBannerAdRequest
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { resource ->
                when (resource) {
                    is Resource.Success -> overlayBannerAdRequestData.postValue(resource.data)
                    is Resource.Failure -> {
                        overlayBannerAdRequestErrorData.postValue(Unit)
                        Timber.e(resource.error)
                    }
                    is Resource.InProgress -> Unit
                }
            }
        compositeDisposable.add(overlayBannerAdRequestDisposable)
        val isStepTabFirstShownForReviewDisposable = userAppVersionUseCase.isStepTabFirstShown
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe {
                // When the tab is shown for the first time after an update, a review type is
                // requested and the shown version is saved, in that order.
                if (it) {
                    fetchReviewDialog()
                    saveShownVersion()
                }
            }
        compositeDisposable.add(isStepTabFirstShownForReviewDisposable)
    }

    val stepObserver = stepUseCase.stepObserver

    /**
     * distinctUntilChanged drops a repeated identifier pair, so observers fire only when the
     * source or time unit really changes.
     */
    val dataSource = LiveDataReactiveStreams.fromPublisher(
        stepUseCase.stepIdentifierObserver
            .distinctUntilChanged(),
    )

    /**
     * Only the data source (the pair's first) picks the list. For example, (FITBIT, any unit)
     * gives week and month, and any other source gives day, week and month. distinctUntilChanged
     * then suppresses re-emission when only the time unit changes.
     */
    val graphPeriod = LiveDataReactiveStreams.fromPublisher(
        stepUseCase.stepIdentifierObserver
            .map { it.first }
            .map {
                when (it) {
                    LifelogDataSource.FITBIT -> GRAPH_PERIOD_FOR_FITBIT
                    else -> GRAPH_PERIOD_FOR_OTHERS
                }
            }.distinctUntilChanged(),
    )

    /**
     * fromPublisher subscribes only while the LiveData has active observers, which holds for every
     * LiveData built this way here.
     */
    val updatedAt = LiveDataReactiveStreams.fromPublisher(stepUpdatedAtUseCase.updatedAt)

    private val informationViewNotificationViewData =
        MutableLiveData<InformationViewNotificationViewData?>()
    val popupNotification: LiveData<InformationViewNotificationViewData?> =
        informationViewNotificationViewData

    /**
     * No distinctUntilChanged here, so an icon is emitted for every identifier emission, including
     * repeats.
     */
    val dataSourceIcon = LiveDataReactiveStreams.fromPublisher(
        stepUseCase.stepIdentifierObserver
            .map { DataSourceIcon(it.first) },
    )

    val stepNotificationStatusObservable =
        LiveDataReactiveStreams.fromPublisher(stepNotificationStatusUseCase.result)

    val reviewTypeResponse = LiveDataReactiveStreams.fromPublisher(reviewTypeUseCase.response)

    fun requestUpdatedAt(dataSource: LifelogDataSource) {
        stepUpdatedAtUseCase.fetch(dataSource)
    }

    fun refresh(isOnboarding: Boolean) {
        fetchPopUpAction(isOnboarding)
    }

    fun getServerSteps() {
        stepUseCase.getStep()
    }

    fun setStepId(lifelogDataSource: LifelogDataSource, timeUnit: TimeUnit) {
        stepUseCase.setStepIdentifier(lifelogDataSource, timeUnit)
    }

    fun setStepDataSource(lifelogDataSource: LifelogDataSource) {
        stepUseCase.setDataSource(lifelogDataSource)
    }

    fun updateStepDataSource(lifelogDataSource: LifelogDataSource) {
        stepUseCase.postDataSource(lifelogDataSource)
    }

    /**
     * Skipped while onboarding; each unit is requested only if its LiveData is still null. For
     * example, if the main banner loaded but the overlay failed, only the overlay is requested
     * again.
     */
    fun fetchBannerAd(isOnboarding: Boolean) {
        if (isOnboarding) return
        if (bannerAdRequestData.value == null) {
            bannerAdRequestUseCase.fetch(BannerAdRequest.BannerUnitName.STEP.id)
        }
        if (overlayBannerAdRequestData.value == null) {
            bannerAdRequestUseCase.fetchOverlay(BannerAdRequest.BannerUnitName.STEP_OVERLAY.id)
        }
    }

    /**
     * Resetting both values to null is what makes fetchBannerAd request both units again;
     * observers first receive null. setValue requires the main thread.
     */
    fun refreshBannerAd() {
        bannerAdRequestData.value = null
        overlayBannerAdRequestData.value = null
        fetchBannerAd(false)
    }

    fun fetchStepNotificationStatus(context: Context) {
        // Both checks read the current system state when called, so the status passed on is only
        // as fresh as the last call.
        val isSystemNotificationEnabled = StepRecordingNotificationChannelHelper().isChannelEnabled(
            context,
        ) == NotificationChannelHelper.NotificationsEnableType.ENABLE
        val isActivityRecognitionGranted = FincPermissionUtils.checkSelfPermissions(
            context,
            FincPermissionUtils.PermissionType.ACTIVITY_RECOGNITION,
        )
        stepNotificationStatusUseCase.fetch(
            isSystemNotificationEnabled,
            isActivityRecognitionGranted,
        )
    }

    fun saveNotificationSetting() {
        stepNotificationStatusUseCase.saveNotificationSetting()
    }

    /**
     * Subscriptions are cleared before the use cases are disposed, so no late emission reaches
     * this class.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        popupDisposable.clear()
        stepUseCase.clear()
        bannerAdRequestUseCase.dispose()
        stepNotificationStatusUseCase.dispose()
        informationViewUseCase.dispose()
        userAppVersionUseCase.dispose()
        super.onCleared()
    }

    fun fetchPopUpAction(isOnboarding: Boolean) {
        // No popup is fetched during onboarding; results arrive only through the subscription made
        // in subscribePopup.
        if (isOnboarding) return
        informationViewUseCase.fetch("step_board_shown")
    }

    /**
     * Each call replaces the two subscriptions of the previous call, so every popup is delivered
     * once.
     */
    fun subscribePopup(context: Context) {
        // Clearing first keeps one pair of subscriptions alive, so a repeated call does not
        // deliver each popup twice.
        popupDisposable.clear()
        val informationViewDisposable = informationViewUseCase.informationView
            .subscribeOn(schedulerProvider.io())
            .subscribe {
                when (it) {
                    is Resource.Success -> {
                        // The popup is reported as opened by its id and then loaded into the
                        // repository, which then emits it through its observer.
                        informationViewUseCase.openedPopupNotifyRequest(it.data.id.toLong())
                        popupNotificationRepository.loadPopup(it.data)
                    }

                    is Resource.Failure -> {
                        Timber.e(it.error)
                    }
                    else -> {}
                }
            }
        popupDisposable.add(informationViewDisposable)
        val popupNotificationRepositoryDisposable = popupNotificationRepository.observer
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                {
                    // Only GENERAL popups reach the screen; other types are ignored. The cast
                    // requires GENERAL entries to be InformationView.
                    when (it.type) {
                        PopupNotification.Type.GENERAL -> {
                            // The view data is built with the context given to the most recent
                            // subscribePopup call.
                            val viewData = (it as InformationView).toPopUpViewData(context)
                            informationViewNotificationViewData.postValue(
                                InformationViewNotificationViewData.GeneralInformationView(viewData),
                            )
                        }

                        else -> Unit
                    }
                },
                {
                    Timber.e(it)
                },
            )
        popupDisposable.add(popupNotificationRepositoryDisposable)
    }

    fun onShowPopupNotification() {
        // Clearing first keeps a shown popup from being redelivered to a new observer; next() then
        // lets the repository emit the following popup.
        informationViewNotificationViewData.postValue(null)
        popupNotificationRepository.next()
    }

    fun fetchIsFirstShownAfterUpdate() {
        userAppVersionUseCase.fetchIsStepTabFirstShownAfterUpdate()
    }

    private fun fetchReviewDialog() {
        reviewTypeUseCase.fetchReviewType(ReviewEventType.UserFirstOpenStepAfterUpdateEvent)
    }

    private fun saveShownVersion() {
        userAppVersionUseCase.saveStepTabLastShownVersion()
    }

    /**
     * Read-only views of the error events, built on each access from the private MutableLiveData.
     */
    val bannerAdRequestError: LiveData<Unit>
        get() = bannerAdRequestErrorData
    val overlayBannerAdRequestError: LiveData<Unit>
        get() = overlayBannerAdRequestErrorData
}

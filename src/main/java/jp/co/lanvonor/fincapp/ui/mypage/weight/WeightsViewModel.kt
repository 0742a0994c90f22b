/*
 * Turns RxJava streams from several use cases (weight banner, body composition board, banner and
 * overlay ads, information popups, review type) into LiveData for a view, forwards the view's
 * fetch requests to those use cases, and sends click and view logs to the Kinesis Firehose
 * tracker. The two ad streams are subscribed once in init and copied into MutableLiveData, while
 * the banner, body composition and review streams are wrapped with LiveDataReactiveStreams. Popups
 * flow in a loop: subscribePopup listens to the information view result, hands each success to the
 * popup repository, and the repository's observer then posts the view data that
 * onShowPopupNotification resets. onCleared disposes the use cases and both subscription
 * containers.
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight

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
import com.lanvonor.domain.popup.InformationView
import com.lanvonor.domain.popup.InformationViewUseCase
import com.lanvonor.domain.review.ReviewEventType
import com.lanvonor.domain.review.ReviewTypeUseCase
import com.lanvonor.domain.util.SchedulerProvider
import com.lanvonor.domain.weight.Banner
import com.lanvonor.domain.weight.BodyCompositionBoard
import com.lanvonor.domain.weight.BodyCompositionUnusableBoard
import com.lanvonor.domain.weight.BodyCompositionUseCase
import com.lanvonor.domain.weight.WeightBannerUseCase

import io.reactivex.disposables.CompositeDisposable

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.Screen

import jp.co.lanvonor.fincapp.ui.popup.InformationViewNotificationViewData
import jp.co.lanvonor.fincapp.ui.popup.toPopUpViewData

import timber.log.Timber

/**
 * Every injected use case is disposed or cleared in onCleared, so they must not be shared with a
 * longer-lived owner.
 */
class WeightsViewModel(
    private val weightBannerUseCase: WeightBannerUseCase,
    private val informationViewUseCase: InformationViewUseCase,
    private val popupNotificationRepository: PopupNotificationRepository,
    private val schedulerProvider: SchedulerProvider,
    private val bannerAdRequestUseCase: BannerAdRequestUseCase,
    private val bodyCompositionUseCase: BodyCompositionUseCase,
    private val reviewTypeUseCase: ReviewTypeUseCase
) : ViewModel() {
    /**
     * The last visibility reported by the view, so the view log fires only on a false-to-true
     * change.
     */
    private var previousVisibilityOfBodyCompositionPanelView = false
    /**
     * Holds the two ad subscriptions made in init and is disposed only in onCleared.
     */
    private val compositeSubscription = CompositeDisposable()
    /**
     * Kept apart from compositeSubscription so that subscribePopup can clear it without dropping
     * the ad subscriptions.
     */
    private val popupSubscription = CompositeDisposable()

    /**
     * Null means no ad has loaded yet, and fetchBannerAd relies on that to decide whether to
     * request one.
     */
    private val bannerAdRequestData = MutableLiveData<BannerAdRequest>()
    val bannerAdRequest: LiveData<BannerAdRequest> = bannerAdRequestData
    /**
     * A Unit event on failure; the last loaded ad in bannerAdRequestData is left as it is.
     */
    private val bannerAdRequestErrorData = MutableLiveData<Unit>()
    val bannerAdRequestError: LiveData<Unit> = bannerAdRequestErrorData

    private val overlayBannerAdRequestData = MutableLiveData<BannerAdRequest>()
    val overlayBannerAdRequest: LiveData<BannerAdRequest> = overlayBannerAdRequestData
    private val overlayBannerAdRequestErrorData = MutableLiveData<Unit>()
    val overlayBannerAdRequestError: LiveData<Unit> = overlayBannerAdRequestErrorData

    init {
        // Success posts the ad, Failure posts an error event and logs it, and in-progress states
        // are ignored.
        compositeSubscription.add(
            bannerAdRequestUseCase.bannerAdRequest
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> bannerAdRequestData.postValue(resource.data)
                        is Resource.Failure -> {
                            bannerAdRequestErrorData.postValue(Unit)
                            Timber.e(resource.error)
                        }

                        else -> {
                            // in progress
                        }
                    }
                }
        )

        // Same handling as above for the overlay stream, which succeeds or fails independently of
        // the main banner.
        compositeSubscription.add(
            bannerAdRequestUseCase.overLayBannerAdRequest
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> overlayBannerAdRequestData.postValue(resource.data)
                        is Resource.Failure -> {
                            overlayBannerAdRequestErrorData.postValue(Unit)
                            Timber.e(resource.error)
                        }

                        else -> {
                            // in progress
                        }
                    }
                }
        )
    }

    /**
     * The result arrives through banner, not as a return value.
     */
    fun fetchBanner() {
        weightBannerUseCase.fetch()
    }

    /**
     * The upstream is subscribed only while the LiveData has an active observer, and each Resource
     * becomes one WeightBanner state; a failure keeps both the error and its message.
     */
    val banner: LiveData<WeightBanner> = LiveDataReactiveStreams.fromPublisher(weightBannerUseCase.getBanner()
        .map { resource ->
            when (resource) {
                is Resource.Success -> WeightBanner.BannerSuccess(resource.data)
                is Resource.Failure -> WeightBanner.BannerFail(resource.error, resource.message)
                is Resource.InProgress -> WeightBanner.BannerLoading
            }
        })

    /**
     * The result arrives through bodyCompositionPanelStatus.
     */
    fun fetchBodyComposition() {
        bodyCompositionUseCase.fetch()
    }

    val bodyCompositionPanelStatus: LiveData<BodyCompositionBoardStatus> = LiveDataReactiveStreams.fromPublisher(
        bodyCompositionUseCase.getBodyCompositionBoard()
            .map { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // The payload's type picks the state: a usable board gives DisplayPanel,
                        // an unusable one gives UnusableContent, and any other payload gives None,
                        // the same state as while loading.
                        when (resource.data) {
                            is BodyCompositionBoard -> BodyCompositionBoardStatus.DisplayPanel(
                                resource.data.toViewObject()
                            )

                            is BodyCompositionUnusableBoard -> BodyCompositionBoardStatus.UnusableContent(
                                resource.data.toViewObject()
                            )

                            else -> BodyCompositionBoardStatus.None
                        }
                    }

                    is Resource.Failure -> BodyCompositionBoardStatus.Error
                    is Resource.InProgress -> BodyCompositionBoardStatus.None
                }
            }
    )

    /**
     * The position name is fixed, and the action type and banner name come from the tapped
     * banner's action.
     */
    fun sendLogOnBannerClick(action: Banner.Action) {
        val log = ClickEventLog(SCREEN_NAME, "banner").apply {
            appendExtra("position_name", "mypage_weight_home")
            appendExtra("action_type", action.actionType)
            appendExtra("banner_name", action.bannerName)
        }
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    /**
     * Carries the same extras as the click log, but as a view event.
     */
    fun sendLogOnBannerView(action: Banner.Action) {
        val log = ViewEventLog(SCREEN_NAME, "banner").apply {
            appendExtra("position_name", "mypage_weight_home")
            appendExtra("action_type", action.actionType)
            appendExtra("banner_name", action.bannerName)
        }
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    /**
     * Both the event name and the extras come from the action's own log data, with the params
     * copied into a mutable map.
     */
    fun sendLogOnBodyCompositionClick(action: BodyCompositionActionViewObject) {
        val log = ClickEventLog(SCREEN_NAME, action.actionLog.actionName).apply {
            appendExtras(action.actionLog.params.toMutableMap())
        }
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    /**
     * Called only from sendLogIfBodyCompositionPanelRecognized, which limits it to transitions
     * into visibility.
     */
    private fun sendLogOnBodyCompositionView() {
        val log = ViewEventLog(SCREEN_NAME, "body_composition_board")
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    /**
     * Each ad is requested only while its LiveData holds no value, so repeated calls do not reload
     * an ad already shown; a failure never sets a value, so the next call tries again.
     */
    fun fetchBannerAd() {
        if (bannerAdRequestData.value == null) {
            bannerAdRequestUseCase.fetch(BannerAdRequest.BannerUnitName.WEIGHT.id)
        }
        if (overlayBannerAdRequestData.value == null) {
            bannerAdRequestUseCase.fetchOverlay(BannerAdRequest.BannerUnitName.WEIGHT_OVERLAY.id)
        }
    }

    /** Clears the current ads and requests them again. */
    fun refreshBannerAd() {
        // Set directly rather than posted so the null is in place before fetchBannerAd checks it;
        // this must run on the main thread, and observers receive the null.
        bannerAdRequestData.value = null
        overlayBannerAdRequestData.value = null
        fetchBannerAd()
    }

    /**
     * Null means no popup is waiting to be shown.
     */
    private val informationViewNotificationViewData = MutableLiveData<InformationViewNotificationViewData?>()
    val popupNotification: LiveData<InformationViewNotificationViewData?> = informationViewNotificationViewData

    /**
     * The result comes back on informationViewUseCase.informationView, which is only observed once
     * subscribePopup has been called.
     */
    fun fetchPopUpAction() {
        informationViewUseCase.fetch("weight_board_shown")
    }

    /**
     * Every call replaces the two subscriptions of the previous call, so only the latest context is
     * held.
     */
    fun subscribePopup(context: Context) {
        // clear disposes the previous subscriptions but, unlike dispose, leaves the container
        // usable for the new ones.
        popupSubscription.clear()
        popupSubscription.add(
            popupNotificationRepository
                .observer
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    { notification ->
                        when (notification.type) {
                            // Only GENERAL notifications are shown, and the cast relies on them
                            // being InformationView instances.
                            PopupNotification.Type.GENERAL -> {
                                // The context is used to build the view data, which is why
                                // subscribePopup holds on to it.
                                val informationView = (notification as InformationView).toPopUpViewData(context)
                                // Posted rather than set because this runs on the io scheduler
                                // with no observeOn.
                                informationViewNotificationViewData.postValue(
                                    InformationViewNotificationViewData.GeneralInformationView(informationView))
                            }

                            else -> {
                                // no notification
                            }
                        }
                    },
                    { Timber.e(it) }
                )
        )

        // A fetched popup is first reported as opened, then handed to the repository, whose
        // observer above turns it into view data.
        popupSubscription.add(
            informationViewUseCase.informationView
                .subscribeOn(schedulerProvider.io())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            informationViewUseCase.openedPopupNotifyRequest(resource.data.id.toLong())
                            popupNotificationRepository.loadPopup(resource.data)
                        }

                        is Resource.Failure -> Timber.e(resource.error)
                        else -> {
                            // no action
                        }
                    }
                }
        )
    }

    /**
     * Resetting to null keeps a returning observer from receiving, and showing again, the popup it
     * already displayed, since LiveData redelivers its last value.
     */
    fun onShowPopupNotification() {
        informationViewNotificationViewData.postValue(null)
    }

    /**
     * The review type response is passed through without any mapping.
     */
    val reviewTypeData =
        LiveDataReactiveStreams.fromPublisher(
            reviewTypeUseCase.response
        )

    /**
     * Always asks with the weight-recorded event, so the result concerns reviews after recording
     * weight.
     */
    fun fetchReviewType() {
        reviewTypeUseCase.fetchReviewType(request = ReviewEventType.UserWeightRecordedEvent)
    }

    /**
     * For the calls false, true, true, false, true, the log is sent on the second and the fifth
     * call only.
     */
    fun sendLogIfBodyCompositionPanelRecognized(newVisibility: Boolean) {
        if (!previousVisibilityOfBodyCompositionPanelView && newVisibility) {
            sendLogOnBodyCompositionView()
        }
        previousVisibilityOfBodyCompositionPanelView = newVisibility
    }

    /**
     * The popup subscriptions are disposed here, which also releases the context they hold; the
     * review use case is cleared rather than disposed.
     */
    override fun onCleared() {
        weightBannerUseCase.dispose()
        informationViewUseCase.dispose()
        bannerAdRequestUseCase.dispose()
        bodyCompositionUseCase.dispose()
        compositeSubscription.dispose()
        popupSubscription.dispose()
        reviewTypeUseCase.clear()
        super.onCleared()
    }

    companion object {
        /**
         * Every click and view log from this model uses this screen name.
         */
        private val SCREEN_NAME = Screen.MyPage().string
    }
}

/*
 * Backs the menstruation calendar screen by subscribing to native-ad, two banner-ad and popup
 * streams and republishing their results as LiveData for the view. The ad streams are wired in
 * init and their results arrive through postValue. The fetch methods only trigger the use cases,
 * and they skip a request when a value is already stored unless the matching refresh method first
 * nulls it. Popups pass through two stages: informationView results are handed to the repository,
 * and the repository's observer emits notifications that are mapped to view data.
 * onShowPopupNotification then advances the repository and clears the shown item, and onCleared
 * disposes both subscription groups and two of the use cases.
 */
package jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.jp.lanvonor.domain.popupnotification.ConciergeScenarioPopupNotification
import co.jp.lanvonor.domain.popupnotification.PopupNotification
import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository
import com.lanvonor.domain.ads.BannerAdRequest
import com.lanvonor.domain.ads.BannerAdRequestUseCase
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.nativeAd.NativeAdItems
import com.lanvonor.domain.nativeAd.NativeAdListUseCase
import com.lanvonor.domain.popup.InformationView
import com.lanvonor.domain.popup.InformationViewUseCase
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import jp.co.lanvonor.fincapp.domain.model.menstruation.MenstruationPeriodType
import jp.co.lanvonor.fincapp.ui.popup.InformationViewNotificationViewData
import jp.co.lanvonor.fincapp.ui.popup.toPopUpViewData
import timber.log.Timber

/**
 * Two separate BannerAdRequestUseCase instances serve the overlay and rectangle units, and each
 * one's overLayBannerAdRequest stream feeds its own pair of request and error LiveData.
 */
class MenstruationViewModel(
    private val nativeAdListUseCase: NativeAdListUseCase,
    private val bannerAdRequestUseCase: BannerAdRequestUseCase,
    private val bannerAdRectangleRequestUseCase: BannerAdRequestUseCase,
    private val informationViewUseCase: InformationViewUseCase,
    private val popupNotificationRepository: PopupNotificationRepository,
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {

    companion object {
        /**
         * All four carousel unit names are sent together in a single fetchNativeAds call.
         */
        private val NATIVE_AD_UNIT_NAMES = listOf(
            "mypage_menstruation_carousel1",
            "mypage_menstruation_carousel2",
            "mypage_menstruation_carousel3",
            "mypage_menstruation_carousel4"
        )
    }

    /**
     * Holds the ad subscriptions created in init, and lives until onCleared.
     */
    private val compositeSubscription = CompositeDisposable()
    /**
     * Kept apart from compositeSubscription so that subscribePopup can clear and resubscribe
     * without touching the ad streams.
     */
    private val popupSubscription = CompositeDisposable()
    /**
     * Null means no popup is pending, and it is reset to null once a popup has been shown.
     */
    private val informationViewNotificationViewData = MutableLiveData<InformationViewNotificationViewData?>()
    val popupNotification: LiveData<InformationViewNotificationViewData?> = informationViewNotificationViewData

    private val nativeAdListData = MutableLiveData<Resource<NativeAdItems>?>()
    val nativeAdList: LiveData<Resource<NativeAdItems>?> = nativeAdListData

    private val overlayBannerAdRequestData = MutableLiveData<BannerAdRequest?>()
    val overlayBannerAdRequest: LiveData<BannerAdRequest?> = overlayBannerAdRequestData

    private val overlayBannerAdRectangleRequestData = MutableLiveData<BannerAdRequest?>()
    val overlayBannerAdRectangleRequest: LiveData<BannerAdRequest?> = overlayBannerAdRectangleRequestData

    /**
     * The error LiveData only signal that a failure happened: the posted value is always Unit, and
     * the error itself goes to the log.
     */
    private val overlayBannerAdRequestErrorData = MutableLiveData<Any?>()
    val overlayBannerAdRequestError: LiveData<Any?> = overlayBannerAdRequestErrorData

    private val overlayBannerAdRectangleRequestErrorData = MutableLiveData<Any?>()
    val overlayBannerAdRectangleRequestError: LiveData<Any?> = overlayBannerAdRectangleRequestErrorData

    init {
        compositeSubscription.add(
            nativeAdListUseCase.nativeAdList
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe {
                    // The stored value doubles as a cache, because fetchMenstruationRecommendation
                    // refetches only while it is null or a Failure.
                    nativeAdListData.postValue(it)
                }
        )
        compositeSubscription.add(
            bannerAdRequestUseCase.overLayBannerAdRequest
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { respond ->
                    when (respond) {
                        is Resource.Success -> {
                            // A non-null value here makes fetchBannerAd skip the overlay request
                            // until refreshBannerAd clears it.
                            overlayBannerAdRequestData.postValue(respond.data)
                        }
                        is Resource.Failure -> {
                            // A failure leaves overlayBannerAdRequestData untouched, so an earlier
                            // success still suppresses refetching, while a still-null value lets
                            // the next fetchBannerAd retry.
                            overlayBannerAdRequestErrorData.postValue(Unit)
                            Timber.e(respond.error)
                        }
                        is Resource.InProgress -> {
                        }
                    }
                })
        compositeSubscription.add(
            bannerAdRectangleRequestUseCase.overLayBannerAdRequest
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { respond ->
                    when (respond) {
                        is Resource.Success -> {
                            // Same caching role as the overlay value, but for the rectangle unit
                            // checked in fetchBannerAd.
                            overlayBannerAdRectangleRequestData.postValue(respond.data)
                        }
                        is Resource.Failure -> {
                            overlayBannerAdRectangleRequestErrorData.postValue(Unit)
                            Timber.e(respond.error)
                        }
                        is Resource.InProgress -> {
                        }
                    }
                })
        compositeSubscription.add(
            bannerAdRectangleRequestUseCase.overLayBannerAdRequest
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { respond ->
                    when (respond) {
                        is Resource.Success -> {
                            overlayBannerAdRectangleRequestData.postValue(respond.data)
                        }
                        is Resource.Failure -> {
                            overlayBannerAdRectangleRequestErrorData.postValue(Unit)
                            Timber.e(respond.error)
                        }
                        is Resource.InProgress -> {
                        }
                    }
                })
    }

    /**
     * The context is captured by the observer lambda and is used only to build view data for
     * GENERAL popups.
     */
    fun subscribePopup(context: Context) {
        // Each call replaces the two subscriptions of the previous call.
        popupSubscription.clear()
        popupSubscription.add(
            informationViewUseCase.informationView.subscribeOn(schedulerProvider.io())
                .subscribe { resourceNotification ->
                    when (resourceNotification) {
                        is Resource.Success -> {
                            // Reports the popup id as opened, then passes the data on to the
                            // repository through loadPopup.
                            informationViewUseCase.openedPopupNotifyRequest(resourceNotification.data.id.toLong())
                            popupNotificationRepository.loadPopup(resourceNotification.data)
                        }
                        is Resource.Failure -> {
                            Timber.e(resourceNotification.error)
                        }
                        else -> {}
                    }
                }
        )

        // Maps each repository notification to view data, and any type without a mapping yields
        // null and is dropped by the return@subscribe below.
        popupSubscription.add(
            popupNotificationRepository.observer
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    { popupNotification ->
                        val data = when (popupNotification.type) {
                            PopupNotification.Type.GENERAL -> {
                                (popupNotification as InformationView).toPopUpViewData(context).let { viewData ->
                                    InformationViewNotificationViewData.GeneralInformationView(viewData)
                                }
                            }
                            PopupNotification.Type.CONCIERGE_SCENARIO -> {
                                // Only the menstruation_calendar_tutorial scenario produces view
                                // data, and any other scenario name maps to null and posts
                                // nothing.
                                if ("menstruation_calendar_tutorial" == (popupNotification as ConciergeScenarioPopupNotification).scenarioName) {
                                    InformationViewNotificationViewData.ConciergeScenarioInformationView(
                                        "menstruation_calendar_tutorial",
                                        100
                                    )
                                } else {
                                    null
                                }
                            }
                            else -> null
                        } ?: return@subscribe
                        // Null results never reach this line, so a null in this LiveData can only
                        // come from onShowPopupNotification.
                        informationViewNotificationViewData.postValue(data)
                    },
                    { error ->
                        Timber.e(error)
                    }
                )
        )
    }

    /**
     * Requests ads only when nothing is stored or the last result was a Failure, so an in-progress
     * or successful Resource suppresses a new request. For example, once a Failure has been
     * posted, calling this again re-requests all four units, with menstruationPeriodType.value
     * sent as the menstruation_type parameter.
     */
    fun fetchMenstruationRecommendation(menstruationPeriodType: MenstruationPeriodType) {
        if (nativeAdListData.value == null || nativeAdListData.value is Resource.Failure) {
            nativeAdListUseCase.fetchNativeAds(
                NATIVE_AD_UNIT_NAMES,
                mapOf("menstruation_type" to menstruationPeriodType.value)
            )
        }
    }

    fun refreshMenstruationRecommendation(menstruationPeriodType: MenstruationPeriodType) {
        // Setting value directly (on the main thread) clears the cache at once, so the check in
        // fetchMenstruationRecommendation passes.
        nativeAdListData.value = null
        fetchMenstruationRecommendation(menstruationPeriodType)
    }

    fun fetchBannerAd() {
        // Each unit is checked on its own, so a cached overlay does not block the rectangle fetch,
        // and the rectangle does not block the overlay.
        if (overlayBannerAdRequestData.value == null) {
            bannerAdRequestUseCase.fetchOverlay(BannerAdRequest.BannerUnitName.MENSTRUATION_OVERLAY.id)
        }

        if (overlayBannerAdRectangleRequestData.value == null) {
            bannerAdRectangleRequestUseCase.fetchOverlay(BannerAdRequest.BannerUnitName.MENSTRUATION_RECTANGLE.id)
        }
    }

    fun refreshBannerAd() {
        // Both units are cleared together, so both are re-requested.
        overlayBannerAdRequestData.value = null
        overlayBannerAdRectangleRequestData.value = null
        fetchBannerAd()
    }

    fun fetchPopUpAction() {
        // The result is delivered on informationViewUseCase.informationView, which subscribePopup
        // listens to.
        informationViewUseCase.fetch("menstruation_board_shown")
    }

    fun loadConciergeScenario() {
        // Requests the same scenario name that the CONCIERGE_SCENARIO filter in subscribePopup
        // accepts.
        popupNotificationRepository.loadConciergeScenario("menstruation_calendar_tutorial")
    }

    fun onShowPopupNotification() {
        // The repository is advanced first, and then the current popup is cleared so the view
        // stops showing it.
        popupNotificationRepository.next()
        informationViewNotificationViewData.postValue(null)
    }

    /**
     * dispose, unlike clear, leaves both groups unusable, so any subscription added later by
     * subscribePopup is disposed immediately.
     */
    override fun onCleared() {
        super.onCleared()
        nativeAdListUseCase.dispose()
        informationViewUseCase.dispose()
        compositeSubscription.dispose()
        popupSubscription.dispose()
    }
}

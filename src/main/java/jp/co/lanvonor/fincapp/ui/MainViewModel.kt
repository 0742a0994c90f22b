/*
 * Turns domain use cases and Rx streams into LiveData that the main screen observes: unrecorded
 * meal types, the chat count, the promotion banner, bottom navigation refresh signals, OAuth
 * prompts, popup notifications and a flag for new items in the other menu. Lifecycle callbacks
 * from the UI push into processors or trigger fetches. The two init blocks subscribe to those
 * processors and to the use case streams, and results come back as LiveData posts. Every
 * subscription goes into one CompositeDisposable, which onCleared disposes before releasing the
 * use cases. The click and view log methods build ClickEventLog or ViewEventLog entries and send
 * them through the KinesisFirehoseTracker singleton.
 */
package jp.co.lanvonor.fincapp.ui

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.jp.lanvonor.domain.coupon.CouponCount
import co.jp.lanvonor.domain.coupon.CouponCountUseCase
import co.jp.lanvonor.domain.popupnotification.PopupNotification
import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository

import com.lanvonor.data.promotion.banner.toPromotionBanner
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.fichat.ChatCountUseCase
import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.meal.UserMealUseCase
import com.lanvonor.domain.oauth.OAuthAuthenticationFlowHandler
import com.lanvonor.domain.onboarding.OnboradingCompleteEvent
import com.lanvonor.domain.personaldata.PersonalData
import com.lanvonor.domain.popup.InformationView
import com.lanvonor.domain.popup.InformationViewUseCase
import com.lanvonor.domain.promotion.banner.PromotionBanner
import com.lanvonor.domain.promotion.banner.PromotionBannerUseCase
import com.lanvonor.domain.step.FitnessApiHelper
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import java.time.LocalDate
import java.util.Date
import java.util.Locale

import jp.co.lanvonor.analytics.tracking.models.appsflyer.Events
import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent
import jp.co.lanvonor.fincapp.ui.promotion.banner.PromotionBannerViewData
import jp.co.lanvonor.fincapp.ui.promotion.banner.PromotionBannerViewData.Status.FAILURE
import jp.co.lanvonor.fincapp.ui.promotion.banner.PromotionBannerViewData.Status.IN_PROGRESS
import jp.co.lanvonor.fincapp.ui.promotion.banner.PromotionBannerViewData.Status.SUCCESS

import timber.log.Timber

/**
 * Kotlin runs property initializers and init blocks in source order, so any field an init block
 * reads must be declared above that block. Otherwise it would still be null when the block
 * subscribes.
 */
class MainViewModel(
    private val userMealUseCase: UserMealUseCase,
    private val promotionBannerUseCase: PromotionBannerUseCase,
    private val couponCountUseCase: CouponCountUseCase,
    private val chatCountUseCase: ChatCountUseCase,

    private val schedulerProvider: SchedulerProvider,
    private val context: Context,
    private val oAuthAuthenticationFlowHandler: OAuthAuthenticationFlowHandler,
    private val fitnessApiHelper: FitnessApiHelper,
    private val informationViewUseCase: InformationViewUseCase,
    private val popupNotificationRepository: PopupNotificationRepository
) : ViewModel() {
    private val bottomSheetOptionsLiveData = SingleLiveEvent<List<UserMeal.Type>>()
    /**
     * Exposed as read-only LiveData so that only this class posts meal choices.
     */
    val bottomSheetOptions: LiveData<List<UserMeal.Type>> = bottomSheetOptionsLiveData

    private val disposable = CompositeDisposable()

    /**
     * Drops InProgress and Failure resources and casts the data of each Success to CouponCount, so
     * observers only ever see real counts.
     */
    private val couponCount = LiveDataReactiveStreams.fromPublisher(couponCountUseCase.couponCount
            .filter { it is Resource.Success }
            .map { (it as Resource.Success).data as CouponCount })

    val chatCount = LiveDataReactiveStreams.fromPublisher(chatCountUseCase.chatCount)

    private val promotionBannerData = MutableLiveData<PromotionBannerViewData>()
    val promotionBanner: LiveData<PromotionBannerViewData> = promotionBannerData

    /**
     * PublishProcessors keep no value, so an emission reaches combineLatest only because the
     * subscription is made during construction.
     */
    private val isOnboardingCompletedProcessor = PublishProcessor.create<Boolean>()
    private val personalDataProcessor = PublishProcessor.create<PersonalData>()

    val oAuthAuthentication = SingleLiveEvent<Any>()

    /**
     * BehaviorProcessors replay their latest Unit, so the combineLatest in init sees both signals
     * whichever of onResumed and onInitialized fires first.
     */
    private val onResumedProcessor = BehaviorProcessor.create<Unit>()
    private val onInitializedProcessor = BehaviorProcessor.create<Unit>()

    private val updateBottomNavigationInfoLiveData = SingleLiveEvent<Unit>()
    val updateBottomNavigationInfo: LiveData<Unit> = updateBottomNavigationInfoLiveData

    private val informationViewSingle = SingleLiveEvent<InformationView>()
    val informationView: LiveData<InformationView>
        get() = informationViewSingle

    /**
     * The result does not come back here. It arrives through the informationView subscription in
     * init, which hands each successful result to the popup repository.
     */
    fun onEnteredForeground() {
        informationViewUseCase.fetch("backed_to_foreground")
    }

    fun onResumed() {
        onResumedProcessor.onNext(Unit)
    }

    fun onInitialized() {
        onInitializedProcessor.onNext(Unit)
    }

    /**
     * Holds the latest meal subscription so that the next chooser request can drop it before
     * subscribing again.
     */
    private var mealNotRecordedDisposable: Disposable? = null

    /**
     * Asks for today's unrecorded meal types, then replaces the previous observer.
     * CompositeDisposable.remove also disposes the old subscription, so repeated taps never stack
     * observers that would each post the same list.
     */
    fun openMealsBottomSheetChooser() {
        userMealUseCase.fetchNotRecordedMealType(LocalDate.now())
        mealNotRecordedDisposable?.let { disposable.remove(it) }
        return toDisposable(
                userMealUseCase.mealNotRecordedTodayObserver
            .subscribe({ bottomSheetOptionsLiveData.postValue(it) }, { Timber.e(it) })
            .also { mealNotRecordedDisposable = it })
    }

    /**
     * After onCleared has disposed the composite, any disposable added here is disposed at once
     * instead of being kept.
     */
    private fun toDisposable(disposable: Disposable) {
        this.disposable.add(disposable)
    }

    fun onCreated() {
        informationViewUseCase.fetch("app_launched")
    }

    /**
     * Local subscriptions are disposed before the use cases, so no observer here is still
     * listening when their streams are released.
     */
    override fun onCleared() {
        disposable.dispose()
        oAuthAuthenticationFlowHandler.clear()
        promotionBannerUseCase.dispose()
        couponCountUseCase.dispose()
        userMealUseCase.dispose()
        chatCountUseCase.dispose()
        fitnessApiHelper.onDestroy()
        super.onCleared()
    }

    private fun getScreenValueShop(): String {
        // Locale.ENGLISH keeps the lowercased screen name independent of the device locale, for
        // example the Turkish dotted and dotless i.
        return Screen.Shop().string.lowercase(Locale.ENGLISH)
    }

    /**
     * Shop sends its lowercased name and MyPage sends its string unchanged. Every other screen
     * leaves screenValue null, so no log is sent.
     */
    fun savePointClickLog(screen: Screen) {
        var screenValue: String? = null
        if (screen is Screen.Shop) {
            screenValue = getScreenValueShop()
        } else if (screen is Screen.MyPage) {
            screenValue = screen.string
        }
        if (screenValue != null) {
            val fincAppActionLog = ClickEventLog(screenValue, "header")
            fincAppActionLog.appendExtra(
                "item_name",
                "point_detail"
            )
            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(fincAppActionLog)
        }
    }

    companion object

    /**
     * Only MyPage produces a setting click log. Other screens send nothing.
     */
    fun saveSettingClickLog(screen: Screen) {
        var screenValue: String? = null
        if (screen is Screen.MyPage) {
            screenValue = screen.string
        }
        if (screenValue != null) {
            val fincAppActionLog = ClickEventLog(screenValue, "header")
            fincAppActionLog.appendExtra(
                "item_name",
                "setting"
            )
            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(fincAppActionLog)
        }
    }

    /**
     * Same pattern as the setting log, with the chat item name. Only MyPage is logged.
     */
    fun saveChatClickLog(screen: Screen) {
        var screenValue: String? = null
        if (screen is Screen.MyPage) {
            screenValue = screen.string
        }
        if (screenValue != null) {
            val fincAppActionLog = ClickEventLog(screenValue, "header")
            fincAppActionLog.appendExtra(
                "item_name",
                "chat"
            )
            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(fincAppActionLog)
        }
    }

    fun updateCouponIcon() {
        couponCountUseCase.fetch()
    }

    /**
     * Fetches the banners for the "top" screen and maps the response to the domain model.
     * defaultIfEmpty turns a response with no item into PromotionBanner.Empty, so the use case
     * still receives a Success. Each wrapped resource goes into promotionBannerOnNext, and the
     * banner stream subscribed in init turns it into view data.
     */
    fun fetchPromotionBanner(context: Context) {
        toDisposable(
            FincServiceFactory.getInstance(context)
                .createTryService()
                .getPromotionBannersByScreen("top")
                .map {
                    it.toPromotionBanner()
                }
                .defaultIfEmpty(PromotionBanner.Empty)
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe {
                    promotionBannerUseCase.promotionBannerOnNext(it)
                })
    }

    init {
        // Maps banner resources to view data while keeping the current visibility
        toDisposable(promotionBannerUseCase
            .promotionBanner
            .map {
                // Carries over the visibility last set by updatePromotionVisibility or
                // sendPromotionBannerReaction. It is null until the first value exists.
                val visible = promotionBannerData.value?.isVisible
                when (it) {
                    is Resource.Success -> {
                        // A Success whose data is not TextContent, such as PromotionBanner.Empty,
                        // yields a null banner with SUCCESS status.
                        val content = it.data as? PromotionBanner.TextContent
                        PromotionBannerViewData(visible, SUCCESS, content)
                    }
                    is Resource.Failure -> {
                        Timber.e(it.error)
                        PromotionBannerViewData(visible, FAILURE, null)
                    }
                    is Resource.InProgress -> PromotionBannerViewData(visible, IN_PROGRESS, null)
                }
            }
            .subscribeOn(schedulerProvider.io())
            .subscribe { promotionBannerData.value = it })
    }

    /**
     * Hides the banner right away with null content while the reaction is being sent.
     */
    fun sendPromotionBannerReaction() {
        promotionBannerUseCase.sendReaction()
        promotionBannerData.value = PromotionBannerViewData(false, SUCCESS, null)
    }

    /**
     * Replaces only the visibility and keeps status and banner. With no earlier value, both status
     * and banner become null.
     */
    fun updatePromotionVisibility(visible: Boolean) {
        val current = promotionBannerData.value
        promotionBannerData.value = PromotionBannerViewData(visible, current?.status, promotionBannerData.value?.banner)
    }

    fun sendPromotionBannerActionClickCloseLog(promotionBannerViewData: PromotionBannerViewData) {
        // The screen name is empty. The banner is identified only by the key from getLogKeyText.
        val fincActionLog = ClickEventLog("", "promotion_banner_close_button")
        fincActionLog.appendExtra("key", promotionBannerViewData.getLogKeyText())
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(fincActionLog)
    }

    fun sendPromotionBannerActionClickBannerLog(promotionBannerViewData: PromotionBannerViewData) {
        val fincActionLog = ClickEventLog("", "promotion_banner")
        fincActionLog.appendExtra("key", promotionBannerViewData.getLogKeyText())
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(fincActionLog)
    }

    fun sendPromotionBannerActionViewLog(promotionBannerViewData: PromotionBannerViewData) {
        val fincActionLog = ViewEventLog("", "promotion_banner")
        fincActionLog.appendExtra("key", promotionBannerViewData.getLogKeyText())
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(fincActionLog)
    }

    fun onOnboardingCompleted() {
        isOnboardingCompletedProcessor.onNext(true)
    }

    fun onUpdatePersonalData(personalData: PersonalData) {
        personalDataProcessor.onNext(personalData)
    }

    init {
        // combineLatest emits only after onboarding completion and personal data have each arrived
        // at least once, then again on each later emission of either. For example,
        // onOnboardingCompleted followed by two onUpdatePersonalData calls produces two events,
        // each carrying the latest age or null. A null event list tracks nothing, and otherwise
        // each event name goes to Events.track.
        disposable.add(Flowable.combineLatest(isOnboardingCompletedProcessor, personalDataProcessor,
            BiFunction<Boolean, PersonalData, OnboradingCompleteEvent> { isOnboardingCompleted, personalData ->
                OnboradingCompleteEvent(isOnboardingCompleted, personalData.ageOrNull)
            })
            .subscribeOn(schedulerProvider.io())
            .subscribe({ event: OnboradingCompleteEvent ->
                event.getEvents()?.map { Events.track(context, it.eventName) }
            }, { throwable: Throwable -> Timber.e(throwable) }))

        // The refresh is posted inside the combiner, and subscribe has no error handler. Once both
        // signals exist, every later onResumed posts another refresh. For example, onInitialized
        // then onResumed posts once, and each following resume posts again.
        disposable.add(Flowable.combineLatest(onResumedProcessor, onInitializedProcessor,
                BiFunction<Unit, Unit, Unit> { _, _ -> updateBottomNavigationInfoLiveData.postValue(Unit) })
            .subscribeOn(schedulerProvider.io())
            .subscribe())

        // Only a Success carrying RequestedShowAuthentication passes the filter. The whole
        // Resource is posted, not only the event.
        disposable.add(oAuthAuthenticationFlowHandler.eventHandler
            .filter { it is Resource.Success && it.data is OAuthAuthenticationFlowHandler.Event.RequestedShowAuthentication }
            .subscribeOn(schedulerProvider.io())
            .subscribe({ oAuthAuthentication.postValue(it) }, { Timber.e(it) }))

        disposable.add(informationViewUseCase.informationView
            .subscribeOn(schedulerProvider.io())
            .subscribe {
                // Success data is cast to PopupNotification before loading. InProgress is
                // deliberately ignored.
                when (it) {
                    is Resource.Success<*> -> {
                        popupNotificationRepository.loadPopup(it.data as PopupNotification)
                    }
                    is Resource.Failure -> Timber.e(it.error)
                    is Resource.InProgress -> {
                    }
                }
            })

        disposable.add(popupNotificationRepository.observer
            .subscribeOn(schedulerProvider.io())
            .subscribe {
                // Only GENERAL popups are shown. A null emission or any other type falls into the
                // empty branch.
                when (it?.type) {
                    PopupNotification.Type.GENERAL -> {
                        it as InformationView
                        // Reports the popup as opened by its numeric id before posting it for
                        // display.
                        informationViewUseCase.openedPopupNotifyRequest(it.id.toLong())
                        informationViewSingle.postValue(it)
                    }
                    else -> {
                    }
                }
            })
    }

    fun fetchOAuthAuthentication() {
        oAuthAuthenticationFlowHandler.fetch()
    }

    fun syncGoogleFitStep() {
        fitnessApiHelper.onCreate()
    }

    fun reSyncGoogleFitStep() {
        fitnessApiHelper.onResume()
    }

    /**
     * Starts false, so the menu badge stays hidden until a fetch reports new arrivals.
     */
    private val hasOtherMenuNotificationLiveData = MutableLiveData(false)
    val hasOtherMenuNotification: LiveData<Boolean>
        get() = hasOtherMenuNotificationLiveData

    /**
     * A null date is passed on unchanged to the repository. The result is posted as a LiveData
     * value even though it is observed on the UI scheduler.
     */
    fun fetchUnconfirmedAdminCount(date: Date?) {
        disposable.add(DomainRegistry.networkRepository()
            .fetchUnconfirmedAdminCount(context, date)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                hasOtherMenuNotificationLiveData.postValue(it.hasNewArrivals())
            }, { Timber.e(it) }))
    }

    fun fetchChatUnreadCount() {
        chatCountUseCase.fetchUnreadCount()
    }

    /**
     * The response value is ignored. Only errors are logged.
     */
    fun fetchAuthentificateStatus() {
        toDisposable(
        FincServiceFactory.getInstance(context)
            .createDietCoachService()
            .authentificateStatus
            .subscribeOn(schedulerProvider.io())
            .subscribe({}, { Timber.e(it) })

        )
    }
}

/*
 * Exposes the meal section of my page to its view by turning the use cases' Rx streams into
 * LiveData and sending user actions back to those use cases. Date navigation and refresh calls go
 * to the meal top and meal advice use cases together, so both streams stay on the same day. Ad
 * streams are subscribed once in init and split into data and error LiveData, while profile, diet
 * course and popup flows subscribe on demand. Diet course status is pushed into a processor and
 * combined with the first-shown flag to choose which dialog opens. Subscriptions live in two
 * CompositeDisposables, which onCleared releases along with the use cases.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import co.jp.lanvonor.domain.popupnotification.PopupNotification
import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository
import com.lanvonor.domain.ads.BannerAdRequest
import com.lanvonor.domain.ads.BannerAdRequestUseCase
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.meal.DietCourse
import com.lanvonor.domain.meal.NutrientActionLog
import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.meal.UserMealProfile
import com.lanvonor.domain.meal.UserMealUseCase
import com.lanvonor.domain.meal.advice.MealAdvicesUseCase
import com.lanvonor.domain.meal.top.MealTopUseCase
import com.lanvonor.domain.nativeAd.NativeAdItems
import com.lanvonor.domain.nativeAd.NativeAdListUseCase
import com.lanvonor.domain.popup.InformationView
import com.lanvonor.domain.popup.InformationViewUseCase
import com.lanvonor.domain.review.ReviewEventType
import com.lanvonor.domain.review.ReviewTypeUseCase
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.PublishProcessor
import java.time.LocalDate
import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.FincAppActionLog
import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent
import jp.co.lanvonor.fincapp.ui.mypage.meal.advice.ClickNotificationClickAction
import jp.co.lanvonor.fincapp.ui.mypage.meal.advice.MealAdvicesViewObject
import jp.co.lanvonor.fincapp.ui.mypage.meal.advice.toViewObject as toMealAdvicesViewObject
import jp.co.lanvonor.fincapp.ui.mypage.meal.top.MealTopViewObject
import jp.co.lanvonor.fincapp.ui.mypage.meal.top.toViewObject
import jp.co.lanvonor.fincapp.ui.popup.InformationViewNotificationViewData
import jp.co.lanvonor.fincapp.ui.popup.toPopUpViewData
import retrofit2.HttpException
import timber.log.Timber

/**
 * onCleared disposes or clears every use case passed here; only the popup repository and the
 * scheduler provider are left untouched.
 */
class UserMealViewModel(
    private val mealTopUseCase: MealTopUseCase,
    private val mealAdvicesUseCase: MealAdvicesUseCase,
    private val userMealUseCase: UserMealUseCase,
    private val bannerAdRequestUseCase: BannerAdRequestUseCase,
    private val nativeAdListUseCase: NativeAdListUseCase,
    private val informationViewUseCase: InformationViewUseCase,
    private val popupNotificationRepository: PopupNotificationRepository,
    private val schedulerProvider: SchedulerProvider,
    private val reviewTypeUseCase: ReviewTypeUseCase
) : ViewModel() {

    /**
     * Each ad stream has a separate data and error LiveData, so a failure signal does not
     * overwrite the last request the view received.
     */
    private val bannerAdRequestData = MutableLiveData<BannerAdRequest?>()
    private val _bannerAdRequestError = MutableLiveData<Unit>()
    private val overlayBannerAdRequestData = MutableLiveData<BannerAdRequest?>()
    private val _overlayBannerAdRequestError = MutableLiveData<Unit>()
    private val nativeAdListData = MutableLiveData<NativeAdItems>()
    /**
     * Read-only view of nativeAdListData, which only the init subscription writes.
     */
    val nativeAdList: LiveData<NativeAdItems> = nativeAdListData as LiveData<NativeAdItems>
    private val _nativeAdListDataError = MutableLiveData<Unit>()
    /**
     * Holds the init ad subscriptions plus those made by openBottomSheetChooser, saveProfile and
     * saveDietCourse; onCleared disposes it.
     */
    private val disposable = CompositeDisposable()
    /**
     * Remembers the current chooser subscription so the next openBottomSheetChooser call can
     * remove it.
     */
    private var notRecordedMealTypeDisposable: Disposable? = null

    /**
     * Maps each Resource to its view-object form and keeps a failure's message and error;
     * toLiveData subscribes to the stream only while the LiveData has an active observer.
     */
    val mealTop: LiveData<Resource<MealTopViewObject>> = mealTopUseCase.mealTop.map {
        when (it) {
            is Resource.Success -> Resource.success(it.data.toViewObject())
            is Resource.InProgress -> Resource.inProgress()
            is Resource.Failure -> Resource.failure<MealTopViewObject>(it.message, it.error)
        }
    }.toLiveData()

    val mealAdvices: LiveData<MealAdvicesViewObject> =
        mealAdvicesUseCase.mealAdvices.map { it.toMealAdvicesViewObject() }.toLiveData()
    /**
     * Last visibility passed to visibilityOfRecommendStandardNavigation, used to detect a change
     * from false to true.
     */
    private var previousVisibilityOfRecommendStandardNavigation = false

    /**
     * Receives the outcome of onClickAdviceNotification: content to show or DoNothing.
     */
    val adviceNotificationClickAction: SingleLiveEvent<ClickNotificationClickAction> =
        SingleLiveEvent<ClickNotificationClickAction>()

    val reviewTypeData = reviewTypeUseCase.response.toLiveData()

    val loading = mealTopUseCase.loading.toLiveData()
    /**
     * Written by onPageSelected and handed out as mutable by getViewPagerPosition.
     */
    private val viewPagerPositionMutable = MutableLiveData<Int>()

    init {
        // Kotlin runs property initializers and init blocks in source order, and this block reads
        // the ad LiveData and disposable, so it must stay below them. Each stream subscribes on io
        // and observes on ui. Success posts the data, Failure posts Unit to the matching error
        // LiveData and logs, and InProgress is ignored.
        disposable.add(
            bannerAdRequestUseCase.bannerAdRequest
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> bannerAdRequestData.postValue(resource.data)
                        is Resource.Failure -> {
                            _bannerAdRequestError.postValue(Unit)
                            Timber.e(resource.error)
                        }
                        is Resource.InProgress -> Unit
                    }
                }
        )
        // Same handling for the overlay unit, which fetchOverlay in fetchBannerAd feeds.
        disposable.add(
            bannerAdRequestUseCase.overLayBannerAdRequest
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> overlayBannerAdRequestData.postValue(resource.data)
                        is Resource.Failure -> {
                            _overlayBannerAdRequestError.postValue(Unit)
                            Timber.e(resource.error)
                        }
                        is Resource.InProgress -> Unit
                    }
                }
        )
        disposable.add(
            nativeAdListUseCase.nativeAdList
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> nativeAdListData.postValue(resource.data)
                        is Resource.Failure -> {
                            _nativeAdListDataError.postValue(Unit)
                            Timber.e(resource.error)
                        }
                        is Resource.InProgress -> Unit
                    }
                }
        )
    }

    /**
     * Filled by openBottomSheetChooser with the meal types not yet recorded for the chosen date.
     */
    private val bottomSheetOptionsLiveData: SingleLiveEvent<List<UserMeal.Type>> =
        SingleLiveEvent()
    val bottomSheetOptions: LiveData<List<UserMeal.Type>> = bottomSheetOptionsLiveData

    private val profileSaveStateLiveData: MutableLiveData<Resource<Unit>> = MutableLiveData()
    val profileSaveState: LiveData<Resource<Unit>> = profileSaveStateLiveData

    private val paceSaveStateLiveData: MutableLiveData<Resource<Unit>> = MutableLiveData()
    val paceSaveState: LiveData<Resource<Unit>> = paceSaveStateLiveData

    /**
     * Kept apart from disposable so subscribePopup can clear the popup subscriptions without
     * ending the ad and save subscriptions.
     */
    private val compositeSubscription = CompositeDisposable()
    private val informationViewNotificationViewData =
        MutableLiveData<InformationViewNotificationViewData?>()
    val popupNotification: LiveData<InformationViewNotificationViewData?> =
        informationViewNotificationViewData

    val profile: LiveData<Resource<UserMealProfile>> = userMealUseCase.profileObserver.toLiveData()
    val dietCourseChoices: LiveData<Resource<DietCourseChoices>> = userMealUseCase.dietCourseChoicesObserver.toLiveData()
    /**
     * Must stay declared above the combineLatest properties below, which read it during
     * construction; declared lower, it would still be null when they run.
     */
    private val isFirstShown = userMealUseCase.isFirstShownObserver

    enum class DietCourseStatus {
        REGISTERED, UNREGISTERED
    }

    /**
     * A PublishProcessor stores no value, so a status emitted while no combined stream below is
     * subscribed is lost. fetchDietCourseRegisteredStatus should therefore run after the view
     * observes these LiveData.
     */
    private val dietCourseStatusProcessor: PublishProcessor<DietCourseStatus> =
        PublishProcessor.create()
    private var dietCourseStatusObservable: Flowable<DietCourseStatus> = dietCourseStatusProcessor
    /**
     * combineLatest emits nothing until both the processor and isFirstShown have produced a value,
     * then emits again on every later change of either.
     */
    val dietCourseStatus = Flowable.combineLatest(
        dietCourseStatusProcessor,
        isFirstShown,
        BiFunction { dietCourseStatus: DietCourseStatus, isFirstShown: Boolean ->
            Pair(dietCourseStatus, isFirstShown)
        }
    ).toLiveData()

    /**
     * first keeps only the first combined value and then completes, emitting false if the source
     * completes empty. Example: UNREGISTERED with firstShown true gives true here and false in
     * showMessageDialog; REGISTERED gives false in both.
     */
    val showEditProfileDialog = Flowable.combineLatest(dietCourseStatusObservable, isFirstShown,
        BiFunction { dietCourse: DietCourseStatus, firstShown: Boolean ->
            dietCourse == DietCourseStatus.UNREGISTERED && firstShown
        }).first(false).toFlowable().toLiveData()

    /**
     * Counterpart for an UNREGISTERED course when firstShown is false, so for any one pair at most
     * one of the two dialogs is true.
     */
    val showMessageDialog = Flowable.combineLatest(dietCourseStatusObservable, isFirstShown,
        BiFunction { dietCourse: DietCourseStatus, firstShown: Boolean ->
            dietCourse == DietCourseStatus.UNREGISTERED && firstShown.not()
        }).first(false).toFlowable().toLiveData()

    /**
     * Reads the current LiveData value instead of subscribing, so a click before mealAdvices has
     * an observer and a value does nothing.
     */
    fun onClickAdviceNotification() {
        val currentMealAdvices = mealAdvices.value ?: return
        when (currentMealAdvices) {
            is MealAdvicesViewObject.Success -> {
                val advice = currentMealAdvices.advices.currentAdvice()

                // Advice with content opens that content; advice without content opens the
                // meal-type chooser for the advice's own date.
                if (advice.content != null) {
                    adviceNotificationClickAction.postValue(
                        ClickNotificationClickAction.ShowContent(
                            advice.content
                        )
                    )
                } else {
                    openBottomSheetChooser(advice.date)
                }
            }
            is MealAdvicesViewObject.Failure,
            MealAdvicesViewObject.Loading -> {
                // DoNothing is still posted while advices are loading or failed, so the view gets
                // an answer to every click that passes the null check.
                adviceNotificationClickAction.postValue(
                    ClickNotificationClickAction.DoNothing
                )
            }
        }
    }

    fun fetchInitial() {
        mealTopUseCase.fetchInitial()
        mealAdvicesUseCase.fetchInitial()
    }

    /**
     * moveToTargetDate only changes the date; moveToTargetDateWithUpdate calls the update variants
     * on both use cases.
     */
    fun moveToTargetDate(localDate: LocalDate) {
        mealTopUseCase.moveToTargetDate(localDate)
        mealAdvicesUseCase.moveToTargetDate(localDate)
    }

    fun moveToTargetDateWithUpdate(localDate: LocalDate) {
        mealTopUseCase.moveToTargetDateWithUpdate(localDate)
        mealAdvicesUseCase.moveToTargetDateWithUpdate(localDate)
    }

    fun updateCurrent() {
        mealTopUseCase.updateCurrent()
        mealAdvicesUseCase.updateCurrent()
    }

    fun moveNextDate() {
        mealTopUseCase.nextDate()
        mealAdvicesUseCase.nextDate()
    }

    fun movePrevDate() {
        // Unlike moveNextDate, going back calls the pre-fetching variant on both use cases.
        mealTopUseCase.prevDateWithPreFetchIfNeeded()
        mealAdvicesUseCase.prevDateWithPreFetchIfNeeded()
    }

    fun onPageSelected(position: Int) {
        viewPagerPositionMutable.postValue(position)
    }

    fun saveLogOnClickNavigateToHelp() {
        // The event is written to the debug log and then sent through saveLog.
        ClickEventLog(
            "mypage_meal_nutrients_graph",
            "nutrients_help_button"
        ).let {
            Timber.d(it.toString())
            saveLog(it)
        }
    }

    private fun saveLogOnViewNavigateToNutrientStateDetailHelp() {
        // Private and called only from visibilityOfRecommendStandardNavigation, so it fires once
        // per appearance of the navigation.
        ViewEventLog(
            "mypage_meal_nutrients_graph",
            "nutrients_help_button"
        ).let {
            Timber.d(it.toString())
            saveLog(it)
        }
    }

    fun saveLogOnClickNutrientItem(actionLog: NutrientActionLog) {
        ClickEventLog(
            "mypage_meal_home",
            "meal_graph_item"
        ).apply {
            // The nutrient name and action type from the caller ride along as extras on the click
            // event.
            appendExtra("nutrient_identifier", actionLog.nutrientName)
            appendExtra("action_type", actionLog.actionType)
        }.let {
            Timber.d(it.toString())
            saveLog(it)
        }
    }

    private fun saveLog(fincAppActionLog: FincAppActionLog) {
        // All three logging methods end here, on the shared tracker instance.
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(fincAppActionLog)
    }

    /**
     * Each call replaces the previous subscription, so only one subscriber posts to the event.
     */
    fun openBottomSheetChooser(date: LocalDate) {
        // CompositeDisposable.remove also disposes what it removes, so the previous chooser stream
        // stops posting.
        notRecordedMealTypeDisposable?.let { disposable.remove(it) }
        // The fetch is started before the result stream is subscribed to.
        userMealUseCase.fetchNotRecordedMealType(date)
        // also keeps the Disposable in the field and adds it to disposable, so onCleared releases
        // it as well.
        notRecordedMealTypeDisposable = userMealUseCase.mealNotRecordedTodayObserver
            .subscribe({
                bottomSheetOptionsLiveData.postValue(it)
            }, { Timber.e(it) }).also { it.toDisposable() }
    }

    fun fetchProfile() {
        userMealUseCase.fetchProfile()
    }

    fun fetchRecommendedNutrient() {
        userMealUseCase.fetchRecommendedNutrient()
    }

    fun editProfileHeight(height: Float) {
        userMealUseCase.editProfileHeight(height)
    }

    fun editProfileWeight(weight: Float) {
        userMealUseCase.editProfileWeight(weight)
    }

    fun editProfileGoalWeight(goalWeight: Float) {
        userMealUseCase.editGoalWeight(goalWeight)
    }

    fun editProfileActivity(activity: Int) {
        userMealUseCase.editActivityLevel(activity)
    }

    fun saveProfile() {
        // The save state is subscribed to before saveProfile runs, so states emitted by the save
        // reach profileSaveState.
        userMealUseCase.profileSaveStateObserver
            .subscribe({
                profileSaveStateLiveData.postValue(it)
            }, { Timber.e(it) }).toDisposable()
        userMealUseCase.saveProfile()
    }

    fun resetProfileState() {
        // Uses setValue, so this must be called on the main thread; observers then receive null
        // and should treat it as no pending state.
        profileSaveStateLiveData.value = null
    }

    fun fetchDietCourseChoices() {
        userMealUseCase.fetchDietCourseChoices()
    }

    fun fetchUserDietCourse() {
        userMealUseCase.fetchDietCourse()
    }

    fun editDietCourse(data: DietCourse) {
        userMealUseCase.editDietCourse(data)
    }

    fun saveDietCourse() {
        // Same order as saveProfile: subscribe first, then start the save, with states going to
        // paceSaveState.
        userMealUseCase.dietCourseSaveStateObserver
            .subscribe({
                paceSaveStateLiveData.postValue(it)
            }, { Timber.e(it) }).toDisposable()
        userMealUseCase.saveDietCourse()
    }

    fun resetDietCourseSaveState() {
        // Same main-thread rule as resetProfileState.
        paceSaveStateLiveData.value = null
    }

    /**
     * The returned Disposable goes into neither composite, so the caller must dispose it. Success
     * maps to REGISTERED, while a Failure other than HTTP 404 emits nothing and leaves the dialog
     * streams waiting.
     */
    fun fetchDietCourseRegisteredStatus(): Disposable =
        userMealUseCase.dietCourseRegisteredStatusObserver
            .subscribe({ resource ->
                when (resource) {
                    is Resource.Success -> dietCourseStatusProcessor.onNext(DietCourseStatus.REGISTERED)
                    is Resource.Failure -> {
                        // A 404 means no diet course has been registered yet
                        resource.error.let { throwable ->
                            if (throwable is HttpException && throwable.code() == 404) {
                                dietCourseStatusProcessor.onNext(DietCourseStatus.UNREGISTERED)
                            }
                        }
                    }
                    is Resource.InProgress -> Unit
                }
            }, { Timber.e(it) })

    fun fetchIsFirstShown() {
        userMealUseCase.fetchIsFirstShown()
    }

    fun saveIsFirstShown(isFirstShown: Boolean) {
        userMealUseCase.saveIsFirstShown(isFirstShown)
    }

    fun fetchBannerAd() {
        // The results of both requests come back through the init subscriptions into
        // bannerAdRequest and overlayBannerAdRequest.
        bannerAdRequestUseCase.fetch(BannerAdRequest.BannerUnitName.MEAL.id)
        bannerAdRequestUseCase.fetchOverlay(BannerAdRequest.BannerUnitName.MEAL_OVERLAY.id)
    }

    fun fetchNativeAds() {
        // Requests all four carousel units in one call.
        nativeAdListUseCase.fetchNativeAds(NATIVE_AD_UNIT_NAMES)
    }

    fun onRefresh() {
        // updateCurrent refreshes both date streams. The popup fetch reaches the view only if
        // subscribePopup has been called.
        updateCurrent()
        fetchBannerAd()
        fetchPopUpAction()
        fetchNativeAds()
    }

    fun visibilityOfRecommendStandardNavigation(visibility: Boolean) {
        // Logs only on a change from false to true. Example: reports of true, true, false, true
        // log twice.
        if (!previousVisibilityOfRecommendStandardNavigation && visibility) {
            saveLogOnViewNavigateToNutrientStateDetailHelp()
        }
        previousVisibilityOfRecommendStandardNavigation = visibility
    }

    /**
     * Despite the name it returns nothing; it adds the receiver to disposable.
     */
    private fun Disposable.toDisposable() {
        disposable.add(this)
    }

    /**
     * Returns the mutable instance, so callers can write the position as well as read it.
     */
    fun getViewPagerPosition(): MutableLiveData<Int> = viewPagerPositionMutable

    val bannerAdRequest: LiveData<BannerAdRequest?> get() = bannerAdRequestData

    val bannerAdRequestError: LiveData<Unit> get() = _bannerAdRequestError

    val overlayBannerAdRequest: LiveData<BannerAdRequest?> get() = overlayBannerAdRequestData

    val overlayBannerAdRequestError: LiveData<Unit> get() = _overlayBannerAdRequestError

    val nativeAdListDataError: LiveData<Unit> get() = _nativeAdListDataError

    fun fetchPopUpAction() {
        // The result arrives through informationViewUseCase.informationView, which only
        // subscribePopup listens to.
        informationViewUseCase.fetch("meal_board_shown")
    }

    /**
     * There is no observeOn here, so postValue is what lets the emissions update LiveData from the
     * io thread. Each call replaces both subscriptions in compositeSubscription.
     */
    fun subscribePopup(context: Context) {
        // clear disposes the earlier popup subscriptions but keeps the container usable, unlike
        // dispose in onCleared.
        compositeSubscription.clear()
        val informationViewDisposable = informationViewUseCase.informationView
            .subscribeOn(schedulerProvider.io())
            .subscribe { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // Reports the popup as opened by its id, then gives it to the repository,
                        // whose observer below delivers it to the view.
                        informationViewUseCase.openedPopupNotifyRequest(resource.data.id.toLong())
                        popupNotificationRepository.loadPopup(resource.data)
                    }
                    is Resource.Failure -> {
                        Timber.e(resource.error)
                    }
                    is Resource.InProgress -> Unit
                }
            }
        compositeSubscription.add(informationViewDisposable)

        compositeSubscription.add(
            popupNotificationRepository.observer.subscribeOn(schedulerProvider.io())
                .subscribe({ notification ->
                    when (notification.type) {
                        // Only GENERAL notifications are turned into view data, using the given
                        // context; all other types are ignored.
                        PopupNotification.Type.GENERAL -> {
                            (notification as InformationView).toPopUpViewData(context).let {
                                informationViewNotificationViewData.postValue(
                                    InformationViewNotificationViewData.GeneralInformationView(it)
                                )
                            }
                        }
                        else -> Unit
                    }
                }, { Timber.e(it) })
        )
    }

    fun onShowPopupNotification() {
        // LiveData hands its latest value to each new observer, so clearing it stops a re-attached
        // view from showing the same popup again.
        informationViewNotificationViewData.postValue(null)
    }

    companion object {
        private val NATIVE_AD_UNIT_NAMES =
            listOf(
                "mypage_meal_carousel1",
                "mypage_meal_carousel2",
                "mypage_meal_carousel3",
                "mypage_meal_carousel4"
            )
    }

    fun fetchReviewType() {
        // The result arrives through reviewTypeData.
        reviewTypeUseCase.fetchReviewType(ReviewEventType.UserFoodRecordedEvent)
    }

    override fun onCleared() {
        // Disposes both composites and the use cases; reviewTypeUseCase is cleared instead. The
        // Disposable returned by fetchDietCourseRegisteredStatus is not among them.
        super.onCleared()
        userMealUseCase.dispose()
        disposable.dispose()
        bannerAdRequestUseCase.dispose()
        informationViewUseCase.dispose()
        compositeSubscription.dispose()
        mealTopUseCase.dispose()
        mealAdvicesUseCase.dispose()
        reviewTypeUseCase.clear()
        nativeAdListUseCase.dispose()
    }
}

/*
 * Holds the state of a day-by-day activity log screen: the date being viewed, the user's
 * activities for that date, favorite activities, a native ad list and two overlay banner ads.
 * Use-case streams become LiveData through LiveDataReactiveStreams, so the request methods only
 * start loads and the results arrive through those streams. fetchAll drives a full load, while the
 * date buttons shift the date and reload only that day's activities. onCleared disposes the use
 * cases and the banner subscriptions started in init.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanvonor.domain.ads.BannerAdRequest
import com.lanvonor.domain.ads.BannerAdRequestUseCase
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchFavoriteCalorieConsumingActivitiesUseCase
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchUserCalorieConsumingActivitiesUseCase
import com.lanvonor.domain.nativeAd.NativeAdListUseCase
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import timber.log.Timber

class CalorieConsumingActivitiesViewModel(
    private val fetchUserCalorieConsumingActivitiesUseCase: FetchUserCalorieConsumingActivitiesUseCase,
    private val fetchFavoriteCalorieConsumingActivitiesUseCase: FetchFavoriteCalorieConsumingActivitiesUseCase,
    private val nativeAdListUseCase: NativeAdListUseCase,
    private val bannerAdRequestUseCase: BannerAdRequestUseCase,
    private val bannerAdRectangleRequestUseCase: BannerAdRequestUseCase,
    schedulerProvider: SchedulerProvider
) : ViewModel() {

    companion object {
        /**
         * Passed as one list to fetchNativeAds on every fetchAll, including each refresh.
         */
        private val NATIVE_AD_UNIT_NAMES = listOf(
            "mypage_calorie_carousel1",
            "mypage_calorie_carousel2",
            "mypage_calorie_carousel3",
            "mypage_calorie_carousel4"
        )
    }

    /**
     * Collects the banner subscriptions made in init so onCleared can end them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts out holding today's date, so the non-null assertion in currentRequestDate holds from
     * construction on.
     */
    private val _requestDate = MutableLiveData(RequestDateViewData())
    val requestDate: LiveData<RequestDateViewData>
        get() = _requestDate

    /**
     * Each Resource from the use case is mapped to view data; LiveDataReactiveStreams keeps the
     * upstream subscription only while this LiveData has an active observer.
     */
    val userActivityListViewLiveData = LiveDataReactiveStreams.fromPublisher(
        fetchUserCalorieConsumingActivitiesUseCase.userActivities
            .map { UserCalorieConsumingActivitiesViewData.createFromResource(it) }
    )

    val favoriteActivities = LiveDataReactiveStreams.fromPublisher(
        fetchFavoriteCalorieConsumingActivitiesUseCase.favoriteActivities
            .map { FavoriteActivityListViewData.createFromResource(it) }
    )

    /**
     * Forwards the use case's emissions without mapping them.
     */
    val nativeAdList = LiveDataReactiveStreams.fromPublisher(nativeAdListUseCase.nativeAdList)

    /**
     * Keeps the last successful banner result; requestBannerAd checks it for null before it
     * fetches again.
     */
    private val _overlayBannerAdRequest = MutableLiveData<Any>()

    val overlayBannerAdRequest: LiveData<Any>
        get() = _overlayBannerAdRequest

    private val _overlayBannerAdRectangleRequest = MutableLiveData<Any>()

    val overlayBannerAdRectangleRequest: LiveData<Any>
        get() = _overlayBannerAdRectangleRequest

    /**
     * Emits Unit on each failure, so the view learns that a failure happened but not what the
     * error was.
     */
    private val _overlayBannerAdRequestError = MutableLiveData<Unit>()
    val overlayBannerAdRequestError: LiveData<Unit>
        get() = _overlayBannerAdRequestError

    private val _overlayBannerAdRectangleRequestError = MutableLiveData<Unit>()
    val overlayBannerAdRectangleRequestError: LiveData<Unit>
        get() = _overlayBannerAdRectangleRequestError

    init {
        // Loading runs on the io scheduler and results are delivered on the ui scheduler;
        // InProgress emissions change nothing.
        compositeDisposable.add(
            bannerAdRequestUseCase.overLayBannerAdRequest
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            _overlayBannerAdRequest.postValue(resource.data)
                        }
                        is Resource.Failure -> {
                            // The error LiveData fires before logging, and the last successful
                            // value stays as it is.
                            _overlayBannerAdRequestError.postValue(Unit)
                            Timber.e(resource.error)
                        }
                        is Resource.InProgress -> {
                        }
                    }
                }
        )

        compositeDisposable.add(
            bannerAdRectangleRequestUseCase.overLayBannerAdRequest
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            _overlayBannerAdRectangleRequest.postValue(resource.data)
                        }
                        is Resource.Failure -> {
                            _overlayBannerAdRectangleRequestError.postValue(Unit)
                            Timber.e(resource.error)
                        }
                        is Resource.InProgress -> {
                        }
                    }
                }
        )

        compositeDisposable.add(
            bannerAdRectangleRequestUseCase.overLayBannerAdRequest
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            _overlayBannerAdRectangleRequest.postValue(resource.data)
                        }
                        is Resource.Failure -> {
                            _overlayBannerAdRectangleRequestError.postValue(Unit)
                            Timber.e(resource.error)
                        }
                        is Resource.InProgress -> {
                        }
                    }
                }
        )
    }

    /**
     * Throws if the date LiveData ever holds null.
     */
    val currentRequestDate: RequestDateViewData
        get() = requestDate.value!!

    /**
     * clear, unlike dispose, leaves the CompositeDisposable usable, and super.onCleared runs last.
     */
    override fun onCleared() {
        fetchUserCalorieConsumingActivitiesUseCase.dispose()
        fetchFavoriteCalorieConsumingActivitiesUseCase.dispose()
        nativeAdListUseCase.dispose()
        compositeDisposable.clear()
        super.onCleared()
    }

    fun onDateLeftButtonClicked() {
        // Sets the value synchronously so requestUserActivities reads the new date; viewing day D,
        // this click loads D minus one.
        _requestDate.value = currentRequestDate.minusDays(1L)
        requestUserActivities()
    }

    fun onDateRightButtonClicked() {
        _requestDate.value = currentRequestDate.plusDays(1L)
        requestUserActivities()
    }

    /**
     * The date is re-posted before any load, and the two banner requests are skipped once they
     * hold a result, while the other loads run every time.
     */
    fun fetchAll() {
        updateRequestDate()
        requestUserActivities()
        requestFavoriteActivities()
        requestNativeAds()
        requestBannerAd()
        requestBannerAdRectangle()
    }

    fun onRefresh() {
        fetchAll()
    }

    fun updateRequestDate() {
        // Re-posts the same date so observers redraw; because postValue is asynchronous,
        // requestUserActivities still reads the date directly.
        _requestDate.postValue(currentRequestDate)
    }

    fun requestUserActivities() {
        // Passes the bare LocalDate; the results come back through userActivityListViewLiveData.
        fetchUserCalorieConsumingActivitiesUseCase.fetch(currentRequestDate.value)
    }

    fun requestFavoriteActivities() {
        fetchFavoriteCalorieConsumingActivitiesUseCase.fetch()
    }

    private fun requestNativeAds() {
        nativeAdListUseCase.fetchNativeAds(NATIVE_AD_UNIT_NAMES)
    }

    private fun requestBannerAd() {
        // A stored banner is reused on refresh; after a failure the value stays null, so the next
        // fetchAll tries again.
        if (_overlayBannerAdRequest.value == null) {
            bannerAdRequestUseCase.fetchOverlay(BannerAdRequest.BannerUnitName.CALORIE_OVERLAY.id)
        }
    }

    private fun requestBannerAdRectangle() {
        if (_overlayBannerAdRectangleRequest.value == null) {
            bannerAdRectangleRequestUseCase.fetchOverlay(BannerAdRequest.BannerUnitName.CALORIE_OVERLAY_300x250.id)
        }
    }

    /**
     * 表示する日付を扱うクラス
     */
    data class RequestDateViewData(
        val value: LocalDate = LocalDate.now()
    ) {
        /**
         * Computed once when the instance is built; E takes the day name from the default locale,
         * and M and d are not zero-padded, so the fifth of March shows as 3 and 5.
         */
        val dateString: String = value.format(DateTimeFormatter.ofPattern("M月d日(E)の運動記録"))

        /**
         * Compares with the clock at call time, so an instance made before midnight stops counting
         * as today after midnight.
         */
        fun isToday(): Boolean = value == LocalDate.now()

        /**
         * Returns a new instance with a freshly computed dateString and leaves this one unchanged.
         */
        fun plusDays(daysToAdd: Long): RequestDateViewData = copy(value = value.plusDays(daysToAdd))

        fun minusDays(daysToSubtract: Long): RequestDateViewData = copy(value = value.minusDays(daysToSubtract))
    }
}

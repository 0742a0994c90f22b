/*
 * Turns the sleep board screen's use case streams into LiveData that the view observes. The init
 * block subscribes once to the sleep board, goal wake time, banner ad, overlay ad, native ad and
 * data source streams. Public methods such as onResume, onSwipeRefresh and the click handlers only
 * trigger use cases, and their results come back through those subscriptions rather than as return
 * values. Popups use a separate path: subscribePopup chains the information view stream into
 * PopupNotificationRepository and turns the repository's GENERAL items into view data. onCleared
 * disposes every use case and both subscription containers.
 */
package jp.co.lanvonor.fincapp.ui.mypage.sleep

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.jp.lanvonor.domain.popupnotification.PopupNotification
import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository

import com.lanvonor.domain.ads.BannerAdRequest
import com.lanvonor.domain.ads.BannerAdRequestUseCase
import com.lanvonor.domain.common.arch.Resource as ArchResource
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelog.datasource.Exist
import com.lanvonor.domain.lifelog.datasource.SleepVisibleDataSources
import com.lanvonor.domain.lifelog.sleep.SleepBoard
import com.lanvonor.domain.lifelog.sleep.SleepBoardUseCase
import com.lanvonor.domain.lifelog.sleep.SleepGoalGetUpTimeUseCase
import com.lanvonor.domain.lifelog.sleep.SleepVisibleDataSourcesUseCase
import com.lanvonor.domain.nativeAd.NativeAdItems
import com.lanvonor.domain.nativeAd.NativeAdListUseCase
import com.lanvonor.domain.popup.InformationView
import com.lanvonor.domain.popup.InformationViewUseCase
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import jp.co.lanvonor.fincapp.ui.mypage.sleep.SleepBoardViewData.SleepBoardStatus
import jp.co.lanvonor.fincapp.ui.popup.InformationViewNotificationViewData
import jp.co.lanvonor.fincapp.ui.popup.toPopUpViewData

import timber.log.Timber

class SleepBoardViewModel(
        private val schedulerProvider: SchedulerProvider,
        private val sleepBoardUseCase: SleepBoardUseCase,
        private val sleepGoalGetUpTimeUseCase: SleepGoalGetUpTimeUseCase,
        private val selectableDataSourcesUseCase: SleepVisibleDataSourcesUseCase,
        private val bannerAdRequestUseCase: BannerAdRequestUseCase,
        private val nativeAdListUseCase: NativeAdListUseCase,
        private val informationViewUseCase: InformationViewUseCase,
        private val popupNotificationRepository: PopupNotificationRepository,
) : ViewModel() {

    /**
     * Holds the subscriptions made in init until onCleared, while popupSubscription is kept apart
     * so subscribePopup can replace its own subscriptions without touching these.
     */
    private val compositeSubscription = CompositeDisposable()
    private val popupSubscription = CompositeDisposable()
    val sleepBoardViewData = MutableLiveData<SleepBoardViewData>()

    /**
     * A null value means no popup is pending, and onShowPopupNotification sets it back to null
     * once the view has shown one.
     */
    internal val informationViewNotificationViewData = MutableLiveData<InformationViewNotificationViewData?>()
    val popupNotification: LiveData<InformationViewNotificationViewData?>
        get() {
            return informationViewNotificationViewData
        }

    private val bannerAdRequestData = MutableLiveData<BannerAdRequest?>()

    val bannerAdRequest: LiveData<BannerAdRequest?>
        get() {
            return bannerAdRequestData
        }

    /**
     * Only receives Unit when a Failure arrives, so observers learn that the banner failed but get
     * no detail, and the error itself is only logged.
     */
    private val _bannerAdRequestError = MutableLiveData<Unit>()

    val bannerAdRequestError: LiveData<Unit>
        get() {
            return _bannerAdRequestError
        }

    private val overlayBannerAdRequestData = MutableLiveData<BannerAdRequest?>()

    val overlayBannerAdRequest: LiveData<BannerAdRequest?>
        get() {
            return overlayBannerAdRequestData
        }
    private val overlayBannerAdRequestErrorData = MutableLiveData<Unit>()

    val overlayBannerAdRequestError: LiveData<Unit>
        get() {
            return overlayBannerAdRequestErrorData
        }

    private val nativeAdListData = MutableLiveData<NativeAdItems>()

    val nativeAdList: LiveData<NativeAdItems>
        get() {
            return nativeAdListData
        }

    private val _nativeAdListDataError = MutableLiveData<Unit>()

    val nativeAdListDataError: LiveData<Unit>
        get() {
            return _nativeAdListDataError
        }

    init {
        val sleepGoalGetUpTimeObservable = sleepGoalGetUpTimeUseCase.goalGetUpTime
        val sleepBoardObservable = sleepBoardUseCase.sleep
        // combineLatest emits nothing until both the goal and the sleep streams have produced at
        // least once, and after that any emission from either rebuilds the view data with the
        // latest value of the other. For example, a goal arrives, then sleep InProgress gives
        // status Progress with a null board, then sleep Success gives status Success with its
        // board and the same goal.
        Flowable.combineLatest(
                sleepGoalGetUpTimeObservable,
                sleepBoardObservable
        ) { goal, sleep ->
            val (sleepBoardStatus, sleepBoard) = when(sleep){
                is ArchResource.InProgress -> SleepBoardStatus.Progress to null
                is ArchResource.Success -> SleepBoardStatus.Success to sleep.data as SleepBoard
                is ArchResource.Failure -> SleepBoardStatus.Error to null
            }

            SleepBoardViewData(
                    board = sleepBoard,
                    goalWakeTime = goal.goalGetUpTime,
                    status = sleepBoardStatus)
        }.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { sleepBoardViewData.value = it },
                        Timber::e)
                .also(compositeSubscription::add)

        // InProgress is ignored, so the banner LiveData keeps its last value while a new request
        // is running.
        bannerAdRequestUseCase.bannerAdRequest
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result: Resource<BannerAdRequest> ->
                when (result) {
                    is Resource.Success -> {
                        bannerAdRequestData.postValue(result.data)
                    }
                    is Resource.InProgress -> {

                    }
                    is Resource.Failure -> {
                        _bannerAdRequestError.postValue(Unit)
                        Timber.e(result.error)
                    }
                }
            }
            .also(compositeSubscription::add)

        // Follows the same pattern as the main banner but with its own data and error LiveData, so
        // the two ad slots succeed or fail independently.
        bannerAdRequestUseCase.overLayBannerAdRequest
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result: Resource<BannerAdRequest> ->
                when (result) {
                    is Resource.Success -> {
                        overlayBannerAdRequestData.postValue(result.data)
                    }
                    is Resource.InProgress -> {

                    }
                    is Resource.Failure -> {
                        overlayBannerAdRequestErrorData.postValue(Unit)
                        Timber.e(result.error)
                    }
                }
            }
            .also(compositeSubscription::add)

        // Follows the same Success/Failure split as the banners, and the result reflects the unit
        // names passed in fetchNativeAds.
        nativeAdListUseCase.nativeAdList
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result: Resource<NativeAdItems> ->
                when (result) {
                    is Resource.Success -> {
                        nativeAdListData.postValue(result.data)
                    }
                    is Resource.InProgress -> {

                    }
                    is Resource.Failure -> {
                        _nativeAdListDataError.postValue(Unit)
                        Timber.e(result.error)
                    }
                }
            }
            .also(compositeSubscription::add)
        // There is no subscribeOn or observeOn here, and the code uses value rather than
        // postValue, so the publisher must emit on the main thread.
        Flowable.fromPublisher(selectableDataSourcesUseCase.sleepVisibleDataSources)
            .subscribe { _sleepVisibleDataSources.value = it }
            .also(compositeSubscription::add)

    }

    /**
     * Only starts the fetch, and the result reaches sleepBoardViewData through the sleep stream
     * combined in init.
     */
    fun fetchSleepBoard() {
        sleepBoardUseCase.fetch()
    }

    private fun fetchGoalGetUpTime() {
        sleepGoalGetUpTimeUseCase.fetch()

    }

    private val _sleepVisibleDataSources = MutableLiveData<ArchResource<SleepVisibleDataSources, *>>()
    val sleepVisibleDataSources: LiveData<ArchResource<SleepVisibleDataSources, *>>
        get() {
            return _sleepVisibleDataSources
        }

    /**
     * Refetches the goal, popup and ads but not the sleep board itself.
     */
    fun onResume() {
        fetchGoalGetUpTime()
        // ポップアップ情報取得
        fetchPopUpAction()
        // データ取得
        fetchBannerAd()
        // ネイティブ広告取得
        fetchNativeAds()

        // 現在のデータソース情報を再通知する
        sleepVisibleDataSources.value?.run {
            // Assigning the current value again makes LiveData notify its observers once more, so
            // the view re-applies the data source state. When no value has arrived yet, nothing is
            // sent.
            _sleepVisibleDataSources.value = this
        }
    }

    /**
     * The position is handed to the use case as is, and any board change comes back through the
     * sleep stream.
     */
    fun onChangePosition(position: Int) {
        sleepBoardUseCase.commitPosition(position)
    }

    fun onClickToWeekButton() {
        sleepBoardUseCase.toWeek()
    }
    fun onClickToMonthButton() {
        sleepBoardUseCase.toMonth()
    }

    /**
     * 睡眠計測に利用するデータソースを取得する
     */
    fun fetchSelectableDataSources() {
        selectableDataSourcesUseCase.fetch()
    }


    /**
     * 選択した[dataSource]を送信する
     */
    fun requestChangeDataSource(dataSource: Exist) {
        selectableDataSourcesUseCase.post(dataSource)
    }

    /**
     * hour and minute are passed on without range checks, and the updated goal reaches the view
     * through the goal stream combined in init.
     */
    fun putGoalWakeTime(hour: Int, minute: Int) {
        sleepGoalGetUpTimeUseCase.putGoalWakeUpTime(hour, minute)
    }

    /**
     * 睡眠ボードを更新する
     */
    fun refresh() {
        sleepBoardUseCase.refresh()
    }

    fun initializeSleepBoard() {
        sleepBoardUseCase.initializeSleepBoard()
    }

    fun onClickFab() {
        sleepBoardUseCase.onClickFab()
    }

    private fun fetchNativeAds() {
        // Requests all four carousel units in one call, in the order listed in
        // NATIVE_AD_UNIT_NAMES.
        nativeAdListUseCase.fetchNativeAds(NATIVE_AD_UNIT_NAMES)
    }

    private fun fetchBannerAd(){
        // The two unit ids feed separate use case streams, which fill bannerAdRequest and
        // overlayBannerAdRequest.
        bannerAdRequestUseCase.fetch(BannerAdRequest.BannerUnitName.SLEEP.id)
        bannerAdRequestUseCase.fetchOverlay(BannerAdRequest.BannerUnitName.SLEEP_OVERLAY.id)

    }

    /**
     * Does the same as onResume plus a sleep board fetch, but does not re-send the data source
     * value.
     */
    fun onSwipeRefresh() {
        fetchSleepBoard()
        fetchGoalGetUpTime()
        // ポップアップ情報取得
        fetchPopUpAction()
        // データ取得
        fetchBannerAd()
        // ネイティブ広告取得
        fetchNativeAds()
    }

    /**
     * The fetched popup is delivered on informationViewUseCase.informationView, which only
     * subscribePopup consumes.
     */
    private fun fetchPopUpAction() {
        // ポップアップ情報取得
        informationViewUseCase
                .fetch(FRAGMENT_NAME_FOR_POPUP)
    }

    /**
     * Each call replaces the two subscriptions of the previous call. The context is held by the
     * second one until the next call or onCleared.
     */
    fun subscribePopup(context: Context) {
        // clear disposes the previous pair of subscriptions but leaves the container usable for
        // the new ones.
        popupSubscription.clear()
        // No observeOn is applied because results leave this chain only through postValue and use
        // case calls.
        informationViewUseCase.informationView.subscribeOn(schedulerProvider.io())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // 通知モデルが取得できた場合のみ開封を通知する
                            val id = resource.data.id.toLong()
                            // The id is converted to Long before the opened report, and that
                            // report is sent before the repository receives the popup.
                            informationViewUseCase.openedPopupNotifyRequest(id)
                            // 次に、このモデルをPopupNotificationRepositoryに読み込ませる
                            popupNotificationRepository.loadPopup(resource.data)
                        }
                        is Resource.InProgress -> {

                        }
                        is Resource.Failure -> {
                            Timber.e(resource.error)
                        }

                    }
                }
                .also(popupSubscription::add)
        // This subscription captures context, which is why the previous one is cleared first. Only
        // GENERAL items are converted, with a cast to InformationView, and other types are
        // ignored.
        popupNotificationRepository.observer.subscribeOn(schedulerProvider.io())
                .subscribe({
                    when (it.type) {
                        PopupNotification.Type.GENERAL -> {
                            val event = (it as InformationView).toPopUpViewData(context)
                            informationViewNotificationViewData
                                    .postValue(
                                            InformationViewNotificationViewData.GeneralInformationView(
                                                    event
                                            )
                                    )
                        }
                        else -> {

                        }
                    }
                }, Timber::e)
                .also(popupSubscription::add)

    }

    /**
     * Resetting to null means an observer that attaches later, such as after a configuration
     * change, receives null instead of the popup that was already shown.
     */
    fun onShowPopupNotification() {
        informationViewNotificationViewData.postValue(null)
    }

    /**
     * Each use case is disposed along with both containers. After dispose a CompositeDisposable
     * disposes anything added to it, so subscribePopup has no lasting effect once this has run.
     */
    override fun onCleared() {
        super.onCleared()
        sleepGoalGetUpTimeUseCase.dispose()
        sleepBoardUseCase.dispose()
        selectableDataSourcesUseCase.dispose()
        bannerAdRequestUseCase.dispose()
        informationViewUseCase.dispose()
        compositeSubscription.dispose()
        popupSubscription.dispose()
        nativeAdListUseCase.dispose()
    }


    companion object {
        /**
         * popup取得時に利用するfragmentName
         * @see [onResume]
         */
        private const val FRAGMENT_NAME_FOR_POPUP: String = "sleep_board_shown"

        /**
         * NativeAdのユニット名
         */
        private val NATIVE_AD_UNIT_NAMES: List<String> = listOf(
                "mypage_sleep_carousel1",
                "mypage_sleep_carousel2",
                "mypage_sleep_carousel3",
                "mypage_sleep_carousel4"
        )
    }
}

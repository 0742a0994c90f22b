/*
 * Backs the notification screen by subscribing, in the constructor, to four use-case streams:
 * items, filters, a native ad and a rectangle banner. Each result is merged into one
 * NotificationViewItems LiveData by copying the current value, so the parts can arrive in any
 * order without overwriting each other. Load and error states from the item and filter streams
 * drive the progress and error LiveData. User actions go back to NavigatorUseCase with the current
 * filter id, and analytics logs collect in a list until sendLog flushes them; onCleared ends every
 * subscription.
 */
package jp.co.lanvonor.fincapp.ui.notification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvonor.domain.ads.BannerAdRequestUseCase
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.nativeAd.NativeAdItem
import com.lanvonor.domain.nativeAd.NativeAdUseCase
import com.lanvonor.domain.navigator.NavigatorItem
import com.lanvonor.domain.navigator.NavigatorUseCase
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.FincAppActionLog
import jp.co.lanvonor.analytics.tracking.models.internal.ImpressionEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.Screen
import timber.log.Timber

class NotificationViewModel(
    private val navigatorUseCase: NavigatorUseCase,
    private val bannerAdRectangleUseCase: BannerAdRequestUseCase,
    context: Application,
    private val nativeAdUseCase: NativeAdUseCase,
    schedulerProvider: SchedulerProvider
) : AndroidViewModel(context) {

    /**
     * Current filter id; null and an empty string both mean no filter, since getSelectedFilter
     * maps null to an empty string and deselecting stores an empty string.
     */
    private var selectedFilter: String? = null

    private val disposable = CompositeDisposable()

    val navigatorFilterWithItems: LiveData<NotificationViewItems>
        get() = navigatorFilterWithItemList

    val disablingNavigatorItem: LiveData<NavigatorItem>
        get() = disablingNavigatorItemLiveData

    val nativeAd: LiveData<NativeAdItem>
        get() = nativeAdLiveData

    val onError: LiveData<Boolean>
        get() = onErrorLiveData

    val progressBarVisibility: LiveData<Boolean>
        get() = progressBarVisibilityLiveData

    private val progressBarVisibilityLiveData = MutableLiveData<Boolean>()
    /**
     * Starts non-null so the copy calls in the subscriptions have a value to merge onto from the
     * first emission.
     */
    private val navigatorFilterWithItemList = MutableLiveData(NotificationViewItems())
    private val disablingNavigatorItemLiveData = MutableLiveData<NavigatorItem>()
    /**
     * Logs are only buffered here; nothing reaches the tracker until sendLog is called.
     */
    private val navigatorLogs = mutableListOf<FincAppActionLog>()
    private val onErrorLiveData = MutableLiveData<Boolean>()
    private val nativeAdLiveData = MutableLiveData<NativeAdItem>()

    companion object {
        private val SCREEN_NAME = Screen.Navigator().string
    }

    init {
        disposable.add(
            navigatorUseCase.observable
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            progressBarVisibilityLiveData.value = false
                            // The items replace the whole previous list rather than being
                            // appended.
                            val newNotificationList = resource.data.navigatorItemList.map {
                                NotificationContent(it)
                            }
                            // One impression log per delivered item, tagged with the filter
                            // selected at the moment the data arrives.
                            sendImpressionLogs(resource.data.navigatorItemList)
                            // Only navigationItem changes, so a filter row or ad that is already
                            // shown stays in place.
                            navigatorFilterWithItemList.value = navigatorFilterWithItemList.value?.copy(
                                navigationItem = newNotificationList.toList()
                            )
                        }
                        is Resource.InProgress -> {
                            // A new load clears the error flag left by an earlier failure.
                            onErrorLiveData.value = false
                            progressBarVisibilityLiveData.value = true
                        }
                        is Resource.Failure -> {
                            onErrorLiveData.value = true
                            progressBarVisibilityLiveData.value = false
                            Timber.e(resource.error)
                        }
                    }
                }
        )

        disposable.add(
            navigatorUseCase.filterObservable
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            progressBarVisibilityLiveData.value = false
                            // This local shadows the field, so the checks below compare against a
                            // non-null string.
                            val selectedFilter = getSelectedFilter()
                            // Only filters whose id equals the current selection are marked
                            // checked.
                            val newFilters =
                                resource.data.navigatorFilter.map {
                                    FilterContent(
                                        it,
                                        it.id == selectedFilter
                                    )
                                }
                            navigatorFilterWithItemList.value
                                ?.copy(
                                    navigatorFilterContent = NavigatorFilterContent(
                                        newFilters
                                    )
                                )?.let {
                                    navigatorFilterWithItemList.value = it
                                }
                        }
                        is Resource.InProgress -> {
                            onErrorLiveData.value = false
                            progressBarVisibilityLiveData.value = true
                        }
                        is Resource.Failure -> {
                            onErrorLiveData.value = true
                            progressBarVisibilityLiveData.value = false
                            Timber.e(resource.error)
                        }
                    }
                }
        )

        disposable.add(
            nativeAdUseCase.nativeAd
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe {
                    // Any status other than SUCCESS is dropped, so the previously published ad
                    // stays.
                    if (it.processStatus == NativeAdItem.Status.SUCCESS) {
                        nativeAdLiveData.postValue(it)
                    }
                }
        )

        disposable.add(
            bannerAdRectangleUseCase.overLayBannerAdRequest
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe {
                    // A response without a value is ignored; otherwise the ad is merged into the
                    // current items.
                    it.value()?.let { adResponse ->
                        navigatorFilterWithItems.value?.let { items ->
                            navigatorFilterWithItemList.value = items.copy(
                                rectangleAd = NotificationViewItem.RectangleAd(adResponse)
                            )
                        }
                    }
                }
        )
    }

    private fun sendImpressionLogs(navigatorItems: List<NavigatorItem>){
        for (navigatorItem in navigatorItems){
            sendLogListShow(navigatorItem.id)
        }
    }

    /**
     * Clearing to an empty NotificationViewItems also removes the filter row and the ad until
     * their streams deliver again.
     */
    fun refresh() {
        navigatorFilterWithItemList.value = NotificationViewItems()
        val filter = getSelectedFilter()
        // The filter is passed as an empty string, not null, when nothing is selected.
        navigatorUseCase.refresh(filter)
        fetchNativeAd()
        selectedFilter = filter
    }

    /**
     * Unlike refresh, this leaves the shown items in place and drops any selected filter.
     */
    fun refreshDefault() {
        navigatorUseCase.refresh(null)
        selectedFilter = null
        fetchNativeAd()
    }

    fun notifyRead(navigatorItem: NavigatorItem) {
        // The request is skipped for items already read.
        if (!navigatorItem.isRead) {
            navigatorUseCase.notifyRead(navigatorItem.id)
        }
    }

    fun disableNotification(navigatorItem: NavigatorItem) {
        navigatorUseCase.disableNotification(navigatorItem)
    }

    fun showOption(navigatorItem: NavigatorItem) {
        // Only publishes the item so the view can offer options; disableNotification does the
        // actual disabling.
        disablingNavigatorItemLiveData.value = navigatorItem
    }

    /**
     * Both ad requests use fixed slot names; their results arrive through the subscriptions set up
     * in init.
     */
    private fun fetchNativeAd() {
        nativeAdUseCase.fetchNativeAd("notification_head_native_01")
        bannerAdRectangleUseCase.fetchOverlay("notification_top_banner_300x250")
    }

    private fun sendLogOnFilterClick(fromFilterName: String, toFilterName: String) {
        ClickEventLog(SCREEN_NAME, "filter_change").apply {
            appendExtra("screen_name", "navi")
            appendExtra("from_filter_name", fromFilterName)
            appendExtra("to_filter_name", toFilterName)
        }.also {
            navigatorLogs.add(it)
        }
    }

    private fun sendLogListShow(notificationId: Long) {
        ImpressionEventLog(SCREEN_NAME, "notification").apply {
            appendExtra("screen_name", "navi")
            appendExtra("filter_name", getSelectedFilter())
            appendExtra("notification_id", notificationId.toString())
        }.also {
            navigatorLogs.add(it)
        }
    }

    fun sendLogOnItemClick(notificationId: Long) {
        ClickEventLog(SCREEN_NAME, "view_notification").apply {
            appendExtra("screen_name", "navi")
            appendExtra("filter_name", getSelectedFilter())
            appendExtra("notification_id", notificationId.toString())
        }.also {
            navigatorLogs.add(it)
        }
    }
    /**
     * Logs are handed to the tracker in the order they were added, and the buffer is emptied
     * afterwards so none is sent twice.
     */
    fun sendLog() {
        navigatorLogs.forEach {
            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(it)
        }
        navigatorLogs.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the subscriptions stops further writes to the LiveData after the view model is
        // gone.
        disposable.clear()
        nativeAdUseCase.dispose()
    }

    fun selectedFilter(filterContent: FilterContent) {
        val fromFilter = getSelectedFilter()
        // Tapping a checked filter deselects it; for example, with "a" checked, tapping "a" logs a
        // change from "a" to "" and stores "".
        val selectedFilter = if (filterContent.isChecked) "" else filterContent.navigatorFilter.id
        sendLogOnFilterClick(fromFilter, selectedFilter)
        this.selectedFilter = selectedFilter
        // A new filter with a real selection is handed to updateFilterAndItems; deselecting or
        // choosing a known filter re-marks the chips locally and fetches the items.
        if (filterContent.navigatorFilter.isNew && selectedFilter.isNotEmpty()) {
            navigatorUseCase.updateFilterAndItems(selectedFilter)
        } else {
            val navigatorFilterContent = navigatorFilterWithItemList.value
            // Chip states are only rebuilt when the filter row exists and has entries.
            if (navigatorFilterContent?.isFilterEmpty() == false) {
                val newNavigatorFilterContent =
                    navigatorFilterWithItemList
                        .value
                        ?.navigatorFilterContent
                        ?.navigatorFilters
                        ?.map {
                            // Each chip is rebuilt with a check only if its id matches the new
                            // selection, so with "b" chosen, a previously checked "a" becomes
                            // unchecked.
                            FilterContent(
                                it.navigatorFilter,
                                it.navigatorFilter.id == selectedFilter
                            )
                        }.orEmpty().let {
                            NavigatorFilterContent(it)
                        }

                // The current items are cleared until the filtered ones are fetched
                navigatorFilterWithItemList.value
                    ?.copy(
                        navigatorFilterContent = newNavigatorFilterContent,
                        navigationItem = null
                    )?.let {
                        navigatorFilterWithItemList.value = it
                    }
            }
            // Fetching restarts at page 1 with the new selection, which is an empty string after
            // deselecting.
            navigatorUseCase.fetchItems(selectedFilter, page = 1)
        }
    }

    /**
     * Gives an empty string when no filter is set, so log extras and requests never receive null.
     */
    private fun getSelectedFilter() = selectedFilter ?: ""
}

/*
 * Loads glycometabolism records one page at a time through a repository on an IO thread, then
 * publishes the latest page, a load status, an end-of-list flag and a selected item id as
 * LiveData. loadFirstDataList and reload clear the held page and fetch with a null cursor, while
 * loadMore reuses the cursor of the held page. Every fetch goes through fetchDataList, whose
 * result is applied on the main thread and replaces the held page rather than adding to it. All
 * subscriptions share one CompositeDisposable, which onCleared disposes.
 */
package jp.co.lanvonor.fincapp.ui.mydata.glycometabolism

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.jp.lanvonor.data.glycometabolism.GlycometabolismRepositoryImpl
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismDataSet

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.api.FincServiceFactory

import timber.log.Timber

class GlycometabolismMyDataViewModel(val appContext: Application) : AndroidViewModel(appContext) {

    private val dataSetLiveData = MutableLiveData<FincGlycometabolismDataSet?>()

    private val statusLiveData = MutableLiveData<Status>()
    private val isPageEndLiveData = MutableLiveData<Boolean>()

    private val selectedItemIdLiveData = MutableLiveData<Int>()

    private val compositeSubscription = CompositeDisposable()

    val dataSet: LiveData<FincGlycometabolismDataSet?>
        get() = dataSetLiveData

    val selectedItemId: LiveData<Int>
        get() = selectedItemIdLiveData
    val status: LiveData<Status>
        get() = statusLiveData

    val isPageEnd: LiveData<Boolean>
        get() = isPageEndLiveData

    /**
     * LOADING is set by first-page and next-page loads, and RELOADING only by reload.
     */
    enum class Status {
        NONE, LOADING,
        RELOADING,
        SUCCESS_WITH_DATA,
        SUCCESS_WITH_NO_DATA,
        ERROR
    }


    /**
     * Fetches one page from the given cursor, where null means the first page. On error only the
     * status changes to ERROR, and the held page stays as it was.
     */
    fun fetchDataList(cursor: String?, limit: Int) {
        compositeSubscription.add(
            Observable.just(0)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // A new service and repository are built on each call, inside flatMap, so the
                    // request runs on the IO scheduler chosen by subscribeOn.
                    val glycometabolismService = FincServiceFactory.getInstance(appContext).createGlycometabolismService()
                    val repository = GlycometabolismRepositoryImpl.create(glycometabolismService = glycometabolismService)
                    repository.getGlycometabolismDataList(cursor, limit)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    result.dataSet?.dataList?.sortedByDescending { it.measuredAt }
                    // A null cursor, or a null dataSet, marks the last page, and loadMore then
                    // returns without fetching.
                    isPageEndLiveData.value = (result.dataSet?.cursor == null)

                    // 1-1.データ無し
                    if (result.dataSet?.dataList?.isEmpty() == true) {
                        // For an empty page, the status is SUCCESS_WITH_NO_DATA only when no rows
                        // are held, for example after clear(). If rows are held, the empty result
                        // still replaces them and the status is SUCCESS_WITH_DATA.
                        when (dataSetLiveData.value?.dataSet?.dataList.isNullOrEmpty()) {
                            // 1-1-1 保持データが無い
                            true -> statusLiveData.value = Status.SUCCESS_WITH_NO_DATA

                            // 1-1-1 前ページの読み込み
                            false -> {
                                dataSetLiveData.value = result
                                statusLiveData.value = Status.SUCCESS_WITH_DATA
                            }
                        }
                    } else {
                        // 1-2.データ有り
                        dataSetLiveData.value = result
                        statusLiveData.value = Status.SUCCESS_WITH_DATA
                    }
                }, { error ->
                    statusLiveData.value = Status.ERROR
                    Timber.e(error)
                })
        )
    }

    companion object {
        private const val DEFAULT_LIMIT_BY_PAGE = 20
    }

    fun loadFirstDataList() {
        // A recreated fragment view calls this while a page is still held: dropping it keeps its
        // new observer from receiving that page before the first.
        clear()
        statusLiveData.value = Status.LOADING
        fetchDataList(cursor = null, limit = DEFAULT_LIMIT_BY_PAGE)
    }

    fun loadMore() {
        // The cursor comes from the held page, so it is null after clear() or once the last page
        // has arrived.
        val cursor = dataSet.value?.dataSet?.cursor
        if (cursor == null) return
        statusLiveData.value = Status.LOADING
        fetchDataList(cursor = cursor, limit = DEFAULT_LIMIT_BY_PAGE)
    }

    fun selectItem(selectedItemId: Int) {
        selectedItemIdLiveData.value = selectedItemId
    }

    /**
     * Clearing first makes observers see null before the first page arrives under the RELOADING
     * status.
     */
    fun reload() {
        clear()
        reloadDataList()
    }

    private fun reloadDataList() {
        statusLiveData.value = Status.RELOADING
        fetchDataList(cursor = null, limit = DEFAULT_LIMIT_BY_PAGE)
    }

    private fun clear() {
        dataSetLiveData.value = null
    }

    override fun onCleared() {
        // Disposing cancels fetches still in flight, so their callbacks no longer write to
        // LiveData after the ViewModel is cleared.
        compositeSubscription.dispose()
        super.onCleared()
    }
}

/*
 * Loads pages of menstruation data from the network repository. It exposes the latest page, a load
 * status and an end-of-pages flag as LiveData. loadDataList and reloadDataList start at the
 * current time as the cursor; reload also clears the held page first. loadMore continues from the
 * held page's cursor and does nothing when there is none. Results arrive on the main thread, and
 * each subscription goes into one CompositeDisposable that onCleared disposes.
 */
package jp.co.lanvonor.fincapp.ui.mydata.menstruation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.common.model.menstruation.FincMenstruationDataSet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import org.joda.time.DateTime
import timber.log.Timber

class MyDataMenstruationViewModel : ViewModel() {
    private val dataSetLiveData = MutableLiveData<FincMenstruationDataSet>()
    private val compositeSubscription = CompositeDisposable()
    private val statusLiveData = MutableLiveData<Status>()
    private val isPageEndLiveData = MutableLiveData<Boolean>()
    /**
     * The page size used when the caller gives none.
     */
    private val DEFAULT_PAGE_COUNT = 20

    enum class Status {
        NONE,
        RELOADING,
        LOADING,
        SUCCESS_WITH_LIST,
        SUCCESS_NO_DATA,
        ERROR;
    }

    fun fetchDataList(
        cursor: String? = DateTime.now().toString(),
        pageCount: Int? = DEFAULT_PAGE_COUNT,
    ) {
        DomainRegistry
            .networkRepository()
            .getMenstruationDataSet(cursor, pageCount)
            .observeOn(AndroidSchedulers.mainThread())
            .let {
                compositeSubscription.add(
                    it.subscribe(
                        { dataSet ->
                            isPageEndLiveData.value = dataSet.cursor == null
                            // An empty page leaves dataSetLiveData unchanged, so the previous page
                            // and its cursor stay in place.
                            if (dataSet.menstruationPeriods.isEmpty()) {
                                statusLiveData.value = Status.SUCCESS_NO_DATA
                            } else {
                                dataSetLiveData.value = dataSet
                                statusLiveData.value = Status.SUCCESS_WITH_LIST
                            }
                        },
                        {
                            statusLiveData.value = Status.ERROR
                            // The error is printed and also logged through Timber.
                            it.printStackTrace()
                            Timber.e(it)
                        }
                    )
                )
            }
    }

    fun loadDataList() {
        statusLiveData.value = Status.LOADING
        fetchDataList()
    }

    fun reloadDataList() {
        statusLiveData.value = Status.RELOADING
        // Clearing the page means loadMore cannot use the old cursor until a new response arrives.
        dataSetLiveData.value = null
        fetchDataList()
    }

    fun loadMore() {
        // With no held page or a null cursor, no request is made and the status is left unchanged.
        dataSetLiveData.value?.cursor?.let {
            statusLiveData.value = Status.LOADING
            fetchDataList(it)
        }
    }

    /**
     * These are returned as mutable LiveData, so observers can also write to them.
     */
    val dataSet: MutableLiveData<FincMenstruationDataSet> get() = dataSetLiveData
    val status: MutableLiveData<Status> get() = statusLiveData
    val isPageEnd: MutableLiveData<Boolean> get() = isPageEndLiveData

    override fun onCleared() {
        // Disposing drops any pending request, so its callbacks no longer update LiveData after
        // the ViewModel is cleared.
        compositeSubscription.dispose()
        super.onCleared()
    }
}

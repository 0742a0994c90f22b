/*
 * Backs the glycometabolism entry screen: it loads or builds one FincGlycometabolismData record,
 * lets the caller edit its date, time and value, then sends it as a new record or as an update.
 * The record is held in one LiveData, and progress is reported through a second LiveData of State:
 * first CONNECTING, then GET_SUCCESS, POST_SUCCESS or ERROR. getCachedGlycometabolismData must run
 * first, because it fills the record and, for an existing entry, sets the dataId field that
 * postInputData checks later. The last value sent is kept in the default shared preferences and
 * becomes the starting value of the next new entry.
 */
package jp.co.lanvonor.fincapp.ui.mydata.glycometabolism

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager

import co.jp.lanvonor.data.glycometabolism.GlycometabolismRepositoryImpl
import co.jp.lanvonor.data.popupnotification.PopupNotificationRepositoryImpl
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismData
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismPatchData
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismPostData
import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.api.FincServiceFactory

import org.joda.time.DateTime

import timber.log.Timber

class GlycometabolismPostMyDataViewModel(val appContext: Application) : AndroidViewModel(appContext) {

    enum class State {
        NONE,
        CONNECTING,
        GET_SUCCESS,
        POST_SUCCESS,
        ERROR
    }

    companion object {
        /**
         * Sentinel id: 0 means a new record to be created, and any other id means an existing
         * record to be patched.
         */
        private const val POST_DATA_ID = 0
        private const val DEFAULT_VALUE = 0f
        private const val PREFERENCE_KEY = "com.lanvonor.preference.key.glycometabolism_data_input"
    }

    /**
     * Id that decides between post and patch. It stays 0 until a loaded existing record replaces
     * it, so postInputData creates a new record by default.
     */
    private var dataId = POST_DATA_ID


    private val data = MutableLiveData<FincGlycometabolismData>()
    private val stateLiveData = MutableLiveData<State>()
    private val compositeSubscription = CompositeDisposable()
    /**
     * Lazy, so the preferences are opened only on the first read or write of the last input value.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(appContext)
    }

    private val popupNotificationRepository: PopupNotificationRepository by lazy {
        PopupNotificationRepositoryImpl.Factory.create(
            popupNotificationSet = FincApplication.getInstance().popupNotificationSet,
            currentSet = FincApplication.getInstance().currentSet
        )
    }

    /**
     * For a non-zero id the record is fetched through the repository. For 0 a new record is built
     * at once with the current time and the last stored value; for example, a stored "5.6" gives
     * 5.6f, and nothing stored gives 0.0f.
     */
    fun getCachedGlycometabolismData(dataId: Int) {
        stateLiveData.value = State.CONNECTING
        if (isPatch(dataId)) {
            // Observable.just(0) only triggers the callback. Because of observeOn, the service and
            // repository lookup inside the success callback run on the main thread, which is why
            // the LiveData can be set through value.
            compositeSubscription.add(Observable.just(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // 接続成功
                    val service = FincServiceFactory.getInstance(appContext).createGlycometabolismService()
                    val glycometabolismRepository =
                        GlycometabolismRepositoryImpl.Factory.create(service)
                    data.value = glycometabolismRepository.getGlycometabolismData(dataId)
                    // Copies the loaded record's id into the field, so a later post patches that
                    // record.
                    data.value?.let { this.dataId = it.id }
                    stateLiveData.value = State.GET_SUCCESS
                }, { e ->
                    // 接続失敗
                    stateLiveData.value = State.ERROR
                    Timber.e(e)
                }))
        } else {
            data.value =
                FincGlycometabolismData(dataId, DateTime.now().toString(), loadLastInputValue().toFloat())
            stateLiveData.value = State.GET_SUCCESS
        }
    }

    fun requestPost(measuredValue: String) {
        postInputData(measuredValue)
    }

    fun postInputData(measuredValue: String) {
        // Saved before sending, so the value is remembered as the next default even if the request
        // then fails.
        storeLastInputValue(measuredValue)
        stateLiveData.value = State.CONNECTING
        // If no record has been loaded or built yet, nothing is sent.
        data.value?.let { data ->
            compositeSubscription.add(
                Observable.just(0)
                    .subscribeOn(Schedulers.io())
                    .flatMap { accessToken ->
                        val service =
                            FincServiceFactory.getInstance(appContext).createGlycometabolismService()
                        val glycometabolismRepository =
                            GlycometabolismRepositoryImpl.Factory.create(service)
                        // Decided by the dataId field, not by data.id. While the field is still 0
                        // a new record is posted, carrying only the value and measuredAt_2.
                        if (!isPatch(dataId)) {
                            glycometabolismRepository.storeGlycometabolismData(
                                FincGlycometabolismPostData(
                                measuredValue = measuredValue,
                                measuredAt = data.measuredAt_2
                            )
                            )
                        } else {
                            glycometabolismRepository.updateGlycometabolismData(
                                FincGlycometabolismPatchData(
                                    measuredValue = measuredValue,
                                    id = data.id,
                                    measuredAt = data.measuredAt_2
                                )
                            )
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        stateLiveData.value = State.POST_SUCCESS
                    }, { e ->
                        // 接続失敗
                        stateLiveData.value = State.ERROR
                        Timber.e(e)
                    })
            )
        }
    }

    /**
     * month is taken as zero-based and shifted for Joda, so month 0 becomes January (1). The hour
     * and minute of the current measuredAt are kept, and seconds become 0.
     */
    fun setMeasuredDate(year: Int, month: Int, dayOfMonth: Int) {
        data.value = data.value?.let {
            val measuredAt = it.measuredAt
            val dateTime = DateTime(
                year, month + 1, dayOfMonth,
                measuredAt.hourOfDay, measuredAt.minuteOfHour
            )
            it.copy(id = it.id, measuredAt_2 = dateTime.toString(), measuredValue = it.measuredValue)
        }
    }

    /**
     * Keeps the year, month and day of the current measuredAt and replaces the hour and minute;
     * seconds become 0. While no record exists the LiveData stays null.
     */
    fun setMeasuredTime(hourOfDay: Int, minute: Int) {
        data.value = data.value?.let {
            val measuredAt = it.measuredAt
            val dateTime = DateTime(
                measuredAt.year, measuredAt.monthOfYear, measuredAt.dayOfMonth,
                hourOfDay, minute
            )
            it.copy(id = it.id, measuredAt_2 = dateTime.toString(), measuredValue = it.measuredValue)
        }
    }

    /**
     * toFloat throws NumberFormatException for text that is not a number, such as "abc".
     */
    fun setMeasuredValue(measuredValue: String) {
        data.value = data.value?.let {
            it.copy(id = it.id, measuredAt_2 = it.measuredAt_2, measuredValue = measuredValue.toFloat())
        }
    }

    fun getGlycometabolismData(): LiveData<FincGlycometabolismData> {
        return data
    }

    fun getState(): LiveData<State> {
        return stateLiveData
    }

    /**
     * 0 means a new record, so isPatch(0) is false and isPatch(12) is true.
     */
    fun isPatch(dataId: Int): Boolean {
        return dataId != POST_DATA_ID
    }

    fun nextPopup() {
        popupNotificationRepository.next()
    }

    fun storeLastInputValue(value: String) {
        sharedPreferences.edit().putString(PREFERENCE_KEY, value).apply()
    }

    /**
     * Falls back to "0.0", the string form of DEFAULT_VALUE, when nothing has been stored.
     */
    fun loadLastInputValue(): String {
        return sharedPreferences.getString(PREFERENCE_KEY, DEFAULT_VALUE.toString()) ?: DEFAULT_VALUE.toString()
    }

    /**
     * Disposing cancels pending loads and posts, so their callbacks no longer write to the
     * LiveData once the view model is cleared.
     */
    override fun onCleared() {
        compositeSubscription.dispose()

        super.onCleared()
    }
}

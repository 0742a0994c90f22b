/*
 * Drives a screen that records one night's sleep for a given date. It proposes default bed and
 * wake times, loads any record the server already has for that day, lets the user adjust the times
 * and quality, and sends the result back. All screen data lives in one immutable Status pushed
 * through a LiveData, and each action builds the next value by copying the current one, so start()
 * must run first or every copy yields null and nothing is emitted. Requests run on the io
 * scheduler, deliver on the main thread and are held in one CompositeDisposable. The server
 * record's id decides whether saving creates or updates.
 */
package jp.co.lanvonor.fincapp.ui.mydata.sleep

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse
import com.lanvonor.domain.common.model.sleep.FincSleepRecordByDay
import com.lanvonor.domain.common.model.sleep.FincSleepRecordByDayResponse
import com.lanvonor.domain.common.model.sleep.FincSleepRecordRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.network.graphql.GraphQLParameter
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

class PostAutomaticSleepViewModel(
    application: Application,
    val date: Date,
    private val audienceHidden: Boolean
) : AndroidViewModel(application) {

    /**
     * Phases and one-shot events for the observer; after each request completes the state drops
     * back to NONE, so observers see short sequences such as LOADED then NONE.
     */
    enum class State {
        NONE,
        LOADED,
        SHOW_INPUT_ALERT_DIALOG,
        SUCCESS,
        ERROR_LOADING,
        ERROR_POSTING,
        CLOSE
    }

    /**
     * Snapshot of the form. objectId is the server record id, null when none exists yet, and
     * selects POST versus PATCH when saving. distanceHour and distanceMinute are recomputed from
     * the two Calendars whenever those change. sleepQuality defaults to 2 and is set back to 2
     * when the server has no record.
     */
    data class Status(
        val state: State,
        val objectId: Int?,
        val beginDateTime: Calendar,
        val endDateTime: Calendar,
        val distanceHour: Int,
        val distanceMinute: Int,
        val isLoading: Boolean = false,
        val sleepQuality: Int = 2,
        val error: Throwable? = null
    )

    private val statusLiveData = MutableLiveData<Status>()
    val status: LiveData<Status> = statusLiveData

    /**
     * Holds every request subscription so onCleared can cancel them together, which keeps a late
     * response from writing into a cleared ViewModel.
     */
    private val compositeSubscription = CompositeDisposable()

    override fun onCleared() {
        compositeSubscription.dispose()
        super.onCleared()
    }

    /**
     * Seeds Status with a default night from the day before at 22:00 to the given date at 07:30, a
     * span shown as 9 h 30 min, with isLoading true. It then replaces those values with the
     * server's record if one exists.
     */
    fun start() {
        val beginDateTime = Calendar.getInstance()
        beginDateTime.time = date
        beginDateTime.add(Calendar.DAY_OF_YEAR, -1)
        beginDateTime.set(Calendar.HOUR_OF_DAY, 22)
        beginDateTime.set(Calendar.MINUTE, 0)
        beginDateTime.set(Calendar.MILLISECOND, 0)
        val endDateTime = Calendar.getInstance()
        endDateTime.time = date
        endDateTime.set(Calendar.HOUR_OF_DAY, 7)
        endDateTime.set(Calendar.MINUTE, 30)
        endDateTime.set(Calendar.MILLISECOND, 0)
        val distance = getDistance(beginDateTime.timeInMillis, endDateTime.timeInMillis)
        statusLiveData.value = Status(
            State.NONE, null, beginDateTime, endDateTime, getDistanceHour(distance),
            getDistanceMinute(distance), true
        )

        compositeSubscription.add(loadSleepTime()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The cast assumes the data is a FincSleepRecordByDayResponse; any other type
                // throws inside this handler, and RxJava routes that to the error handler below,
                // giving ERROR_LOADING.
                val sleepRecordByDay =
                    (it.data as FincSleepRecordByDayResponse).sleepRecordByDay
                // A missing record, or one without both times, keeps the default night; only the
                // state, id and quality change.
                if (sleepRecordByDay == null || sleepRecordByDay.startedAt.isNullOrEmpty() || sleepRecordByDay.endedAt.isNullOrEmpty()) {
                    statusLiveData.value = statusLiveData.value?.copy(
                        state = State.LOADED,
                        objectId = null,
                        sleepQuality = 2
                    )
                    return@subscribe
                }
                // Server timestamps must carry milliseconds and an offset such as +09:00; a string
                // in another shape makes parseMillis throw, which also ends in ERROR_LOADING.
                val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
                val beginDateTime = Calendar.getInstance()
                beginDateTime.time = Date(formatter.parseMillis(sleepRecordByDay.startedAt))
                val endDateTime = Calendar.getInstance()
                endDateTime.time = Date(formatter.parseMillis(sleepRecordByDay.endedAt))
                val distance = getDistance(beginDateTime.timeInMillis, endDateTime.timeInMillis)
                // isLoading stays true here; the completion handler below clears it and sets the
                // state to NONE right after LOADED.
                statusLiveData.value = statusLiveData.value?.copy(
                    state = State.LOADED,
                    objectId = sleepRecordByDay.id,
                    beginDateTime = beginDateTime,
                    endDateTime = endDateTime,
                    distanceHour = getDistanceHour(distance),
                    distanceMinute = getDistanceMinute(distance),
                    sleepQuality = sleepRecordByDay.feeling
                )
            }, {
                Timber.e(it)
                statusLiveData.value =
                    statusLiveData.value?.copy(state = State.ERROR_LOADING, isLoading = false, error = it)
            }, {
                statusLiveData.value =
                    statusLiveData.value?.copy(state = State.NONE, isLoading = false)
            }))
    }

    fun close() {
        statusLiveData.value = statusLiveData.value?.copy(state = State.CLOSE)
    }

    /**
     * isLoading is set first so that applyDateTime and applySleepQuality ignore input while the
     * request runs.
     */
    fun ok() {
        statusLiveData.value = statusLiveData.value?.copy(isLoading = true)

        // A negative quality stops the save and asks the screen to show an alert instead;
        // isLoading is cleared so editing can resume.
        if (!validate()) {
            statusLiveData.value =
                statusLiveData.value?.copy(state = State.SHOW_INPUT_ALERT_DIALOG, isLoading = false)
            return
        }

        compositeSubscription.add(postSleepTime()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // SUCCESS and CLOSE are set back to back on the main thread; each setValue reaches
                // active observers before the next, so the screen can react to both.
                statusLiveData.value = statusLiveData.value?.copy(state = State.SUCCESS)
                statusLiveData.value = statusLiveData.value?.copy(state = State.CLOSE)
            }, {
                Timber.e(it)
                statusLiveData.value =
                    statusLiveData.value?.copy(state = State.ERROR_POSTING, isLoading = false, error = it)
            }, {
                statusLiveData.value =
                    statusLiveData.value?.copy(state = State.NONE, isLoading = false)
            }))
    }

    /**
     * Same save as ok() but without the quality check, and it resets the state to NONE before
     * sending.
     */
    fun post() {
        statusLiveData.value = statusLiveData.value?.copy(state = State.NONE, isLoading = true)

        compositeSubscription.add(postSleepTime()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                statusLiveData.value = statusLiveData.value?.copy(state = State.SUCCESS)
                statusLiveData.value = statusLiveData.value?.copy(state = State.CLOSE)
            }, {
                Timber.e(it)
                statusLiveData.value =
                    statusLiveData.value?.copy(state = State.ERROR_POSTING, isLoading = false, error = it)
            }, {
                statusLiveData.value =
                    statusLiveData.value?.copy(state = State.NONE, isLoading = false)
            }))
    }

    /**
     * Ignored while a request is running or before start(). The existing Calendar objects are
     * updated in place rather than replaced, so the previous Status snapshot changes too. Example:
     * 23:00 to 06:45 gives 27,900,000 ms, shown as 7 h 45 min.
     */
    fun applyDateTime(startMillis: Long, endMillis: Long) {
        val status = statusLiveData.value ?: return
        if (statusLiveData.value?.isLoading == true) {
            return
        }

        val distance = getDistance(startMillis, endMillis)
        val beginDateTime = status.beginDateTime
        beginDateTime.timeInMillis = startMillis
        val endDateTime = status.endDateTime
        endDateTime.timeInMillis = endMillis
        statusLiveData.value = statusLiveData.value?.copy(
            beginDateTime = beginDateTime,
            endDateTime = endDateTime,
            distanceHour = getDistanceHour(distance),
            distanceMinute = getDistanceMinute(distance)
        )
    }

    /**
     * Integer division truncates, so 9 h 59 min gives 9. When end precedes start, a span of -90
     * min truncates toward zero and gives -1.
     */
    private fun getDistanceHour(milliSeconds: Long): Int {
        return (milliSeconds / (1 * 60 * 60 * 1000)).toInt()
    }

    /**
     * Minutes left after whole hours: 34,200,000 ms % 3,600,000 = 1,800,000, and / 60,000 = 30.
     * For a span of -90 min the result is -30.
     */
    private fun getDistanceMinute(milliSeconds: Long): Int {
        return ((milliSeconds % (1 * 60 * 60 * 1000)) / (1 * 60 * 1000)).toInt()
    }

    fun applySleepQuality(sleepQuality: Int) {
        if (statusLiveData.value?.isLoading == true) {
            return
        }

        statusLiveData.value = statusLiveData.value?.copy(sleepQuality = sleepQuality)
    }

    /**
     * Returns the state to NONE once the screen has handled a one-shot event, keeping every other
     * field.
     */
    fun reset() {
        statusLiveData.value = statusLiveData.value?.copy(state = State.NONE)
    }

    /**
     * Rejects only a negative quality; with no Status yet, the check passes.
     */
    private fun validate(): Boolean {
        return statusLiveData.value?.let {
            val sleepQuality = it.sleepQuality
            sleepQuality >= 0
        } ?: true
    }

    /**
     * Asks the GraphQL front service for the record of the given date; subscribeOn moves the
     * request to the io scheduler.
     */
    private fun loadSleepTime(): Observable<GraphqlBaseResponse<FincSleepRecordByDayResponse>> {
        val context = getApplication<FincApplication>().applicationContext

        return FincServiceFactory.getInstance(context)
            .createFrontService()
            .getSleepRecordByDay(
                GraphQLParameter.getSleepRecordByDay(context, date)
            )
            .subscribeOn(Schedulers.io())
    }

    private fun postSleepTime(): Observable<FincSleepRecordByDay> {
        val context = getApplication<FincApplication>().applicationContext
        // just(0).flatMap defers reading Status until subscription, so the values are read on the
        // io scheduler when the save starts rather than when the stream is built.
        return Observable.just(0)
            .flatMap {

                // With no Status the stream completes empty, so only the completion handler runs.
                val status = statusLiveData.value ?: run {
                    return@flatMap Observable.empty<FincSleepRecordByDay>()
                }

                // Times are sent without milliseconds, unlike the pattern used when loading, with
                // the offset of the formatter's default zone.
                val dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ")
                val startDateTime: String = dateTimeFormatter.print(status.beginDateTime.timeInMillis)
                val endDateTime: String = dateTimeFormatter.print(status.endDateTime.timeInMillis)

                // A record without an id is new and gets posted; an existing one gets patched
                val request = if (status.objectId == null) {
                    FincServiceFactory.getInstance(context).createFrontService()
                        .postSleepRecords(
                            FincSleepRecordRequest(startDateTime, endDateTime, status.sleepQuality)
                        )
                } else {
                    FincServiceFactory.getInstance(context).createFrontService()
                        .patchSleepRecords(
                            status.objectId, FincSleepRecordRequest(startDateTime, endDateTime, status.sleepQuality)
                        )
                }

                return@flatMap request
            }
            .subscribeOn(Schedulers.io())
    }

    private fun getDistance(startMillis: Long, endMillis: Long) = endMillis - startMillis

    /**
     * Passes the date and flag to each new instance; it returns this type whatever modelClass is
     * asked for, hence the unchecked cast.
     */
    class Factory(
        private val application: FincApplication,
        private val date: Date,
        private val audienceHidden: Boolean
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PostAutomaticSleepViewModel(application, date, audienceHidden) as T
        }
    }

    companion object
}

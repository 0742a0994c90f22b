/*
 * Loads menstruation calendar data for the configured date range from the repository and writes
 * the mapped result, the loading flag and any error into `MenstruationCalendarViewModel`. At
 * construction it subscribes to the event bus, and each `FincMenstruationPostData` event reloads
 * the calendar. `unbind` cancels pending loads and the bus subscription, while `onViewDestroyed`
 * only drops the stored calendar. The repository is built lazily on an IO thread and needs a
 * non-null context.
 */
package jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar

import android.content.Context

import co.jp.lanvonor.data.menstruation.MenstruationRepositoryImpl
import co.jp.lanvonor.domain.menstruation.FincMenstruationPostData
import co.jp.lanvonor.domain.menstruation.MenstruationRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Date

import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.FincRxBusEventSubscriber
import jp.co.lanvonor.fincapp.domain.FincRxEventSubscription
import jp.co.lanvonor.fincapp.domain.network.MenstruationCalendarMapper

import org.joda.time.DateTime
import org.joda.time.Interval

import timber.log.Timber

class MenstruationCalendarPresenterImpl(private val context: Context?,
                                        calendarView: MenstruationCalendarView,
                                        private val calendarRangeFrom: Date,
                                        private val calendarRangeTo: Date) {

    /**
     * Collects load subscriptions so that `unbind` can cancel any that are still running.
     */
    private val compositeSubscription = CompositeDisposable()
    private val eventSubscription = FincRxEventSubscription()
    private val calendarViewModel: MenstruationCalendarViewModel = MenstruationCalendarViewModel(calendarView)

    /**
     * First evaluated inside `Observable.fromCallable` in `requestRepository`, on the IO
     * scheduler. A null context therefore throws there, and the stream delivers that exception as
     * an error to `calendarViewModel.error` instead of letting it escape.
     */
    private val repo: MenstruationRepositoryImpl by lazy {
        if(context == null){
            throw NullPointerException("context must not be null.")
        }

        val service = FincServiceFactory.getInstance(context).createMenstruationService()
        return@lazy MenstruationRepositoryImpl.create(service)
    }

    /**
     * Only `FincMenstruationPostData` events trigger a reload; any other status is ignored.
     */
    private val calendarChangesSubscriber = FincRxBusEventSubscriber { status ->
        when (status) {
            is FincMenstruationPostData -> {
                refresh()
            }
        }
    }

    /**
     * Because the bus subscription starts here, a posted event can trigger a load even before
     * `loadCalendar` is called. It lasts until `unbind`.
     */
    init {
        eventSubscription.subscribeToStatusChanges(calendarChangesSubscriber)
    }

    /**
     * Runs the request with the repository as receiver on the IO scheduler, and switches delivery
     * of the results to the main thread.
     */
    private fun <T> requestRepository(request: MenstruationRepository.() -> Observable<T>): Observable<T> {
        return Observable.fromCallable { repo }
                .subscribeOn(Schedulers.io())
                .flatMap { request(it) }
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun refresh() {
        loadCalendar()
    }

    fun onViewDestroyed() {
        calendarViewModel.calendar = null
    }

    /**
     * `clear` disposes the current subscriptions but leaves the composite usable, so later loads
     * can still be added.
     */
    fun unbind() {
        compositeSubscription.clear()
        eventSubscription.unSubscribe()
    }

    fun loadCalendar() {
        // Load one extra month on each side of the displayed range
        val from = DateTime(calendarRangeFrom).minusMonths(1)
        val to = DateTime(calendarRangeTo).plusMonths(1)
        val interval = Interval(from, to)

        // Each call adds its own subscription. The mapper runs on the main thread, because it
        // comes after the `observeOn` inside `requestRepository`.
        compositeSubscription.add(requestRepository { getMenstruationCalendar(interval) }
                .map(MenstruationCalendarMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    calendarViewModel.loading = true
                }
                .doOnError {
                    calendarViewModel.loading = false
                    Timber.e(it)
                }
                .doOnComplete {
                    calendarViewModel.loading = false
                }
                .subscribe(
                        Consumer {
                            calendarViewModel.calendar = it
                        },
                        Consumer {
                            calendarViewModel.error = it
                        }
                ))
    }
}

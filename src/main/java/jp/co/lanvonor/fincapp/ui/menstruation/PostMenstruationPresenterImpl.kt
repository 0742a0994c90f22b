/*
 * Presenter for one day's menstruation record, keyed by selectedDate. loadData fetches that day's
 * data through the repository, caches it in menstruationData and shows it. post turns the view's
 * current edit state into a FincMenstruationPostData and stores it. Both requests go through
 * requestRepository, which builds the repository on an IO thread and delivers results on the main
 * thread; their subscriptions share one CompositeDisposable that unbind clears. The period helpers
 * compare the initial and current edit states and read the cached menstruationData, so post needs
 * a successful loadData first, or the lateinit read throws.
 */
package jp.co.lanvonor.fincapp.ui.menstruation

import android.text.TextUtils

import co.jp.lanvonor.data.menstruation.MenstruationRepositoryImpl
import co.jp.lanvonor.domain.menstruation.FincBasalBodyTemperature
import co.jp.lanvonor.domain.menstruation.FincDailyNotes
import co.jp.lanvonor.domain.menstruation.FincMenstruationPostData
import co.jp.lanvonor.domain.menstruation.FincMenstruationPostInterval
import co.jp.lanvonor.domain.menstruation.FincSexualIntercourse
import co.jp.lanvonor.domain.menstruation.MenstruationRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Date

import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.model.menstruation.MenstruationDailyData
import jp.co.lanvonor.fincapp.domain.network.MenstruationDailyDataMapper
import jp.co.lanvonor.fincapp.ui.RxBusProvider
import jp.co.lanvonor.fincapp.ui.legacy.presenter.Presenter

import org.joda.time.DateTime
import org.joda.time.base.AbstractInstant

import timber.log.Timber

class PostMenstruationPresenterImpl(
        private val menstruationView: MenstruationView,
        private val selectedDate: DateTime)
    : Presenter {

    /**
     * Collects every subscription started by post and loadData so that unbind can dispose them
     * together.
     */
    private val compositeSubscription = CompositeDisposable()
    /**
     * Assigned only in the success callbacks of loadData and post; read by the period helpers and
     * by toPostData.
     */
    private lateinit var menstruationData: MenstruationDailyData

    /**
     * Create [MenstruationRepositoryImpl] instance lazily.
     */
    private val repo: MenstruationRepositoryImpl by lazy {
        // The lazy block first runs inside requestRepository's callable on the io scheduler, so a
        // missing context becomes an onError for that request rather than a crash on the caller's
        // thread.
        val context = menstruationView.getContext() ?: throw NullPointerException("context must not be null.")
        val menstruationService = FincServiceFactory.getInstance(context).createMenstruationService()
        MenstruationRepositoryImpl.Factory.create(menstruationService)
    }

    /**
     * Request a function using repository in emittance scheduling order.
     * @param request A function using repository. Return an [Observable].
     * @return [Observable] result of [request] scheduled in a proper order.
     * The value will be emitted at Main thread (UI thread).
     */
    private fun <T : Any> requestRepository(request: (MenstruationRepository) -> Observable<T>): Observable<T> {
        // fromCallable defers building the repository until subscription, so both the construction
        // and the request start on Schedulers.io().
        return Observable.fromCallable { repo }
                .subscribeOn(Schedulers.io())
                .flatMap(request)
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun post() {
        // With no current edit state, nothing is built or sent.
        val postData = toPostData(menstruationView.currentEditUIState ?: return)
        requestRepository { repo -> repo.storeDailyMenstruationData(postData) }
                .map(MenstruationDailyDataMapper())
                .doOnSubscribe { menstruationView.showLoadingIndicator(true) }
                .doOnError { menstruationView.showNetworkError() }
                .subscribe(
                        { dailyData ->
                            this.menstruationData = dailyData
                            // The posted data is broadcast on the bus only after the store
                            // succeeds and the cache is refreshed.
                            RxBusProvider.getInstance().send(postData)
                            menstruationView.onPostSucceded(menstruationData)
                        },
                        { error ->
                            Timber.e(error)
                        }
                )
                .let(compositeSubscription::add)
    }

    // Nothing is loaded on resume; the screen asks for its data through loadData.
    override fun resume() = Unit

    override fun unbind() {
        // clear disposes the running requests but leaves the container usable, so later post or
        // loadData calls are still tracked.
        compositeSubscription.clear()
    }

    fun loadData() {
        requestRepository { repo -> repo.getMenstruationDailyData(DateTime(selectedDate)) }
                .map(MenstruationDailyDataMapper())
                .doOnSubscribe { menstruationView.showLoadingIndicator(true) }
                .doOnError { menstruationView.showNetworkError() }
                .doOnComplete { menstruationView.showLoadingIndicator(false) }
                .subscribe(
                        { dailyData ->
                            this.menstruationData = dailyData
                            menstruationView.displayMenstruationData(menstruationData)
                        },
                        { error ->
                            Timber.e(error)
                        }
                )
                .let(compositeSubscription::add)
    }

    /**
     * Chosen by getPeriodPostType from what changed between the view's initial and current edit
     * states.
     */
    private enum class PeriodPostType {
        POST_START_DATE,
        POST_END_DATE,
        POST_BOTH,
        REMOVE_START_DATE,
        REMOVE_END_DATE,
        REMOVE_BOTH,
        PERIOD_NOT_MODIFIED
    }

    /**
     * Posting a start date, alone or with the end, sends no period id. Posting only an end date
     * targets the current period, or the previous one when there is none. Every other case,
     * including removals, targets the current period.
     */
    private fun getTargetPeriodId(editUIState: MenstruationView.EditUIState): Int? {
        return when (getPeriodPostType(editUIState)) {
            PeriodPostType.POST_START_DATE,
            PeriodPostType.POST_BOTH -> null
            // Example: no period on the selected day but one earlier: the end date is attached to
            // that previous period's id.
            PeriodPostType.POST_END_DATE ->
                if (menstruationData.menstruationPeriod != null) {
                    menstruationData.menstruationPeriod?.id
                } else {
                    menstruationData.previousMenstruationPeriod?.id
                }
            else -> menstruationData.menstruationPeriod?.id
        }
    }

    /**
     * Example for POST_END_DATE with no current period: the id and start come from the previous
     * period and the end is selectedDate, which closes that earlier period.
     */
    private fun getPostStartDate(editUIState: MenstruationView.EditUIState): Date? {
        val postStartDate: AbstractInstant? = when (getPeriodPostType(editUIState)) {
            PeriodPostType.POST_START_DATE -> selectedDate
            PeriodPostType.POST_END_DATE -> {
                if (menstruationData.menstruationPeriod != null) {
                    menstruationData.menstruationPeriod?.startDate
                } else {
                    menstruationData.previousMenstruationPeriod?.startDate
                }
            }
            PeriodPostType.POST_BOTH -> selectedDate
            // Removals send a null start, and getPostEndDate also returns a null end for them, so
            // the interval carries only the period id.
            PeriodPostType.REMOVE_START_DATE,
            PeriodPostType.REMOVE_END_DATE,
            PeriodPostType.REMOVE_BOTH -> null
            else -> menstruationData.menstruationPeriod?.startDate
        }
        return postStartDate?.toDate()
    }

    /**
     * Only end posts (alone or with the start) use selectedDate; an unchanged period resends its
     * stored end date.
     */
    private fun getPostEndDate(editUIState: MenstruationView.EditUIState): Date? {
        val postEndDate: AbstractInstant? = when (getPeriodPostType(editUIState)) {
            PeriodPostType.POST_START_DATE,
            PeriodPostType.REMOVE_START_DATE,
            PeriodPostType.REMOVE_END_DATE,
            PeriodPostType.REMOVE_BOTH -> null
            PeriodPostType.POST_END_DATE -> selectedDate
            PeriodPostType.POST_BOTH -> selectedDate
            else -> menstruationData.menstruationPeriod?.endDate
        }
        return postEndDate?.toDate()
    }

    /**
     * A missing initial state, or a change outside the three modified states, yields
     * PERIOD_NOT_MODIFIED. For BOTH_MODIFIED only startChecked decides between posting and
     * removing both dates.
     */
    private fun getPeriodPostType(editUIState: MenstruationView.EditUIState): PeriodPostType {
        val stateChange = menstruationView.initialEditUIState
                ?.getPeriodStateChange(editUIState)
        return when (stateChange) {
            MenstruationView.EditUIState.PeriodState.START_MODIFIED ->
                if (editUIState.startChecked) {
                    PeriodPostType.POST_START_DATE
                } else {
                    PeriodPostType.REMOVE_START_DATE
                }
            MenstruationView.EditUIState.PeriodState.END_MODIFIED ->
                if (editUIState.endChecked) {
                    PeriodPostType.POST_END_DATE
                } else {
                    PeriodPostType.REMOVE_END_DATE
                }
            MenstruationView.EditUIState.PeriodState.BOTH_MODIFIED ->
                if (editUIState.startChecked) {
                    PeriodPostType.POST_BOTH
                } else {
                    PeriodPostType.REMOVE_BOTH
                }
            else -> PeriodPostType.PERIOD_NOT_MODIFIED
        }
    }

    /**
     * The period type is derived three times here, once per interval field; all three calls see
     * the same edit state and cached data. The other three records are all dated selectedDate.
     */
    private fun toPostData(editUIState: MenstruationView.EditUIState): FincMenstruationPostData {
        return FincMenstruationPostData(
                FincMenstruationPostInterval(
                        getTargetPeriodId(editUIState),
                        getPostStartDate(editUIState),
                        getPostEndDate(editUIState)
                ),
                FincSexualIntercourse(selectedDate.toDate(), editUIState.intercourseChecked),
                FincDailyNotes(selectedDate.toDate(), editUIState.notesText),
                if (!TextUtils.isEmpty(editUIState.temperature)) {
                    // TextUtils.isEmpty covers both null and empty text, so the !! only runs on a
                    // non-empty string; text that is not a number throws here, before any request
                    // starts.
                    FincBasalBodyTemperature(selectedDate.toDate(), editUIState.temperature!!.toFloat())
                } else {
                    null
                },
                menstruationData.isEmpty
        )
    }

}

/*
 * Drives the my-page steps screen by merging the view model's step stream with the repository's
 * my-page data and publishing calories, distance-to-goal, progress, graph entries and ranking
 * results on separate subjects the view observes. resume starts the step sensor, subscribes the
 * combined stream, pushes a graph built from locally stored step records, then uploads pending
 * step counts and re-requests data three seconds after the upload succeeds. refresh repeats the
 * upload and the request, while unbind stops the sensor, clears every subscription and drops a
 * pending delayed request. The chosen day, week or month display type is shared state that picks
 * the aggregation unit, graph layout and goal text on each emission.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import android.content.Context
import android.os.Build
import android.os.Handler

import com.lanvonor.domain.common.model.ManualStepsCountDTO
import com.lanvonor.domain.common.model.MyPageStepsDTO
import com.lanvonor.domain.lifelogdatasource.LifelogDataSource
import com.lanvonor.domain.step.FitnessApiHelper
import com.lanvonor.domain.step.Step
import com.lanvonor.domain.step.TimeUnit

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.text.DecimalFormat
import java.time.DayOfWeek
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date

import jp.co.lanvonor.fincapp.BuildConfig
import jp.co.lanvonor.fincapp.domain.model.common.Failure
import jp.co.lanvonor.fincapp.domain.model.common.Response
import jp.co.lanvonor.fincapp.domain.model.common.Success
import jp.co.lanvonor.fincapp.domain.model.steps.StepsModel
import jp.co.lanvonor.fincapp.group.ranking.ui.list.RankingListActivity
import jp.co.lanvonor.fincapp.repositry.FincChunkStepCountRepository
import jp.co.lanvonor.fincapp.ui.chart.data.Entry
import jp.co.lanvonor.fincapp.ui.mydata.step.StepsActivity
import jp.co.lanvonor.fincapp.ui.mypage.steps.chart.DailyStepsChartRenderer
import jp.co.lanvonor.fincapp.ui.mypage.steps.chart.FincStepGraph
import jp.co.lanvonor.sensors.steps.StepSensorFacade
import jp.co.fincapp.R

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Turns step data into view data for the my-page steps screen and forwards lifecycle calls to the
 * sensor manager and fitness helper; the default sensor manager is built from the same context.
 */
class StepsPresenterImpl(
    private val context: Context,
    private val stepViewModel: StepViewModel,
    private val fitnessApiHelper: FitnessApiHelper,
    private val mypageStepsRepository: MypageStepsRepository,
    private val stepSensorManager: StepSensorManager = StepSensorManagerImpl(context)
) : StepsPresenter {

    /**
     * Last my-page DTO from the repository, replaced on every combined result and also written by
     * the sensor callback through renderSteps.
     */
    private var steps: MyPageStepsDTO? = null
    private val compositeSubscription = CompositeDisposable()
    /**
     * Kept separately so requestData can remove the previous combined subscription from the
     * composite before adding the new one.
     */
    private var stepsDisposable: Disposable? = null
    private var rankingDetailList: List<*>? = ArrayList<Any>()

    /**
     * The subjects are PublishSubjects, so they replay nothing: a view must subscribe before
     * resume or refresh, or it misses the values already pushed.
     */
    private val rankingSubject: PublishSubject<Response> = PublishSubject.create()
    private val caloriesSubject: PublishSubject<Response> = PublishSubject.create()
    private val diffToGoalSubject: PublishSubject<Response> = PublishSubject.create()
    private val progressStepsSubject: PublishSubject<Response> = PublishSubject.create()
    private val stepGraphViewDataSubject: PublishSubject<Response> = PublishSubject.create()

    /**
     * The no-argument Handler binds to the looper of the thread that builds the presenter, so the
     * delayed request runs on that thread.
     */
    private val handler = Handler()
    private val requestDataRunnable = Runnable { requestData(context) }
    private var stepDisplayType: FincStepGraph.StepDisplayType = FincStepGraph.StepDisplayType.DAY

    /**
     * The sensor callback and the fitness helper's onCreate are set up once here; the helper's
     * onResume and onDestroy follow in resume, refresh and unbind.
     */
    init {
        stepSensorManager.setCallback(::updateDisplaySteps)
        fitnessApiHelper.onCreate()
    }

    override fun resume() {
        stepSensorManager.startSensorUpdates()
        getData(stepDisplayType)
        // Runs after getData so the graph shows stored local records at once, with a goal of 0,
        // until the combined stream delivers server data.
        setHourlyGraphDataWithLocal()
        postStepData(context)
        fitnessApiHelper.onResume()
    }

    override fun refresh() {
        postStepData(context)
        requestData(context)
        fitnessApiHelper.onResume()
    }

    override fun unbind() {
        stepSensorManager.stopSensorUpdates()
        // clear, unlike dispose, leaves the composite usable, so a later resume can add new
        // subscriptions.
        compositeSubscription.clear()
        fitnessApiHelper.onDestroy()
        handler.removeCallbacks(requestDataRunnable)
    }

    override fun getCalories(): Observable<Response> {
        return caloriesSubject
    }

    override fun getStepGraphViewData(): Observable<Response> {
        return stepGraphViewDataSubject
    }

    override fun getDiffToGoal(): Observable<Response> {
        return diffToGoalSubject
    }

    override fun getProgressSteps(): Observable<Response> {
        return progressStepsSubject
    }

    override fun getRankings(): Observable<Response> {
        return rankingSubject
    }

    /**
     * True only for the daily view when the data source is MANUAL or DEVICE_DEFAULT; in that case
     * the server's todaysSteps is shown instead of a sum of the local Step aggregate.
     */
    private fun isTodaysDeviceSensorData(): Boolean {
        val isDailyTimeUnit = getTimeUnit() == TimeUnit.DAILY
        return (stepViewModel.dataSource.value?.first == LifelogDataSource.MANUAL ||
                stepViewModel.dataSource.value?.first ?: null == LifelogDataSource.DEVICE_DEFAULT)
            .let { isThisSources ->
                isThisSources && isDailyTimeUnit
            }
    }


    /**
     * Stores the type without requesting data; the new type takes effect on the next emission or
     * request.
     */
    override fun setDisplayType(displayType: FincStepGraph.StepDisplayType) {
        this.stepDisplayType = displayType
    }

    fun getData(type: FincStepGraph.StepDisplayType) {
        stepDisplayType = type
        requestData(context)
    }

    private fun getTimeUnit(): TimeUnit = when (stepDisplayType) {
        FincStepGraph.StepDisplayType.DAY -> TimeUnit.DAILY
        FincStepGraph.StepDisplayType.WEEK -> TimeUnit.WEEKLY
        FincStepGraph.StepDisplayType.MONTH -> TimeUnit.MONTHLY
    }

    private fun requestData(context: Context?) {
        // Each call replaces the previous combineLatest subscription, and unbind clears it. With a
        // null context nothing is subscribed, but server steps are still requested.
        context?.let { c ->
            stepsDisposable?.let { compositeSubscription.remove(it) }
            // combineLatest waits until both sources have emitted, then fires whenever either one
            // does; the 100 ms debounce keeps only the last result of a burst.
            stepsDisposable = Flowable.combineLatest(
                stepViewModel.stepObserver,
                mypageStepsRepository.getSteps(c),
                BiFunction<Step, StepsModel, MyPageStepData> { step, stepModel ->
                    MyPageStepData(step, stepModel)
                })
                .debounce(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ result ->
                    steps = result.stepsModel.myPageSteps
                    // Taken before the null check below, so the ranking list is published even
                    // when the DTO has no myPageSteps.
                    rankingDetailList = result.stepsModel?.rankingDetailList
                    steps?.let {
                        // For example, in the weekly view this sums every aggregated WEEKLY count,
                        // giving the total for the week rather than for today.
                        val steps = if (isTodaysDeviceSensorData()) {
                            it.todaysSteps
                        } else {
                            result.step.aggregateNow(getTimeUnit()).sumBy { stepCount -> stepCount.stepCount }
                        }

                        val calories = getCalories(
                            it,
                            steps
                        )
                        caloriesSubject.onNext(Success(calories))

                        // Denominator of the goal text: 7 for a week, otherwise the number of days
                        // in the current month (for example 30), and unused by the daily branch.
                        val goalStepCountValue = if (stepDisplayType == FincStepGraph.StepDisplayType.WEEK) {
                            7
                        } else {
                            DateTime(Date()).dayOfMonth().maximumValue
                        }

                        val diffToGoalViewData = getDiffToGoalViewData(
                            result.step,
                            this.steps?.goalStep?.steps ?: 0,
                            steps,
                            goalStepCountValue,
                            stepDisplayType
                        )
                        diffToGoalSubject.onNext(Success(diffToGoalViewData))
                        progressStepsSubject.onNext(Success(ProgressSteps(it.goalStep?.steps ?: 0, steps)))

                        // 歩数グラフデータ
                        val stackedDataList: List<Entry> = getStepEntries(result.step)
                        val stepGraphViewData =
                            StepGraphViewData(
                                stackedDataList,
                                it.goalStep?.steps ?: 0,
                                result.step.max()?.stepCount ?: 0,
                                result.step.latest()?.stepCount ?: 0)
                        stepGraphViewDataSubject.onNext(Success(stepGraphViewData))
                    }
                    rankingSubject.onNext(Success(rankingDetailList))
                }, { exception ->
                    Timber.d(exception)
                    // Errors reach only the ranking subject; the other subjects simply receive
                    // nothing for a failed stream.
                    rankingSubject.onNext(Failure(exception))
                })
            stepsDisposable?.let { compositeSubscription.add(it) }
        }
        // Called whether or not a context was given, so server steps are refreshed even without a
        // subscription.
        stepViewModel.getServerSteps()
    }

    private fun getStepEntries(step: Step): List<Entry> = when (stepDisplayType) {
        // Daily graph is cumulative: zero padding from X_MIN to -1, then one running total per
        // hour up to the hour of the latest record, or the current hour when there is none. Hourly
        // counts of 300 at 8 and 500 at 9 give 300 at 8 and 800 at 9.
        FincStepGraph.StepDisplayType.DAY -> {
            val stackedDataList: ArrayList<Entry> = ArrayList()
            (DailyStepsChartRenderer.X_MIN..-1).forEach {
                stackedDataList.add(Entry(it, 0f))
            }
            val stepDataList = step.aggregateNow(TimeUnit.DAILY)
            var totalSteps = 0f
            val latestTime = step.latest()?.dateTime ?: OffsetDateTime.now()
            for (hour in 0..23) {
                if (hour > latestTime.hour) {
                    break
                }

                // Only the first record for an hour counts; an hour with no record repeats the
                // previous total so the line stays flat.
                val stepCount = stepDataList.firstOrNull { date -> date.dateTime.hour == hour }

                if (stepCount != null) {
                    totalSteps += stepCount.stepCount
                    stackedDataList.add(Entry(stepCount.dateTime.hour, totalSteps))
                } else {
                    stackedDataList.add(Entry(hour, totalSteps))
                }
            }
            stackedDataList
        }
        // Weekly graph has one non-cumulative bar per day from Sunday (0) up to today, after a
        // zero anchor at x = -1.
        FincStepGraph.StepDisplayType.WEEK -> {
            val stackedDataList: ArrayList<Entry> = ArrayList()
            stackedDataList.add(Entry(-1f, 0f))
            val stepDataList = step.aggregateNow(TimeUnit.WEEKLY)
            val currentDayTime = OffsetDateTime.now()
            // getClosestSunday never moves forward, so this count is 0 to 6; on a Wednesday it is
            // 3 and produces entries for days 0 to 3.
            val daysBetweenSundayAndToday = ChronoUnit.DAYS.between(
                getClosestSunday(currentDayTime),
                currentDayTime
            ).toInt()

            if (daysBetweenSundayAndToday >= 0) {
                for (dayOfWeek in 0..daysBetweenSundayAndToday) {
                    // dayOfWeek.value runs 1 for Monday to 7 for Sunday, so modulo 7 maps Sunday
                    // to 0 and keeps Monday to Saturday as 1 to 6.
                    val stepCount = stepDataList.firstOrNull { date -> date.dateTime.dayOfWeek.value % 7 == dayOfWeek }
                    stackedDataList.add(Entry(dayOfWeek, stepCount?.stepCount?.toFloat() ?: 0f))
                }
            }
            stackedDataList
        }
        // Monthly graph has one bar per day from 1 to the day of the last aggregated record, or
        // today when none exist, after a zero anchor at x = 0.
        FincStepGraph.StepDisplayType.MONTH -> {
            val stackedDataList: ArrayList<Entry> = ArrayList()
            stackedDataList.add(Entry(0f, 0f))
            val stepDataList = step.aggregateNow(TimeUnit.MONTHLY)
            val dayOfMonth = stepDataList.lastOrNull()?.dateTime?.dayOfMonth ?: OffsetDateTime.now().dayOfMonth
            // The loop variable shadows the upper bound; days with no record get a zero bar.
            for (dayOfMonth in 1..dayOfMonth) {
                val stepCount = stepDataList.firstOrNull { date -> date.dateTime.dayOfMonth == dayOfMonth }
                if (stepCount != null) {
                    stackedDataList.add(Entry(stepCount.dateTime.dayOfMonth, stepCount.stepCount.toFloat()))
                } else {
                    stackedDataList.add(Entry(dayOfMonth, 0f))
                }
            }
            stackedDataList
        }
    }

    /**
     * Moves back to the Sunday that starts the week and keeps the time of day; a Thursday (value
     * 4) goes back 4 days.
     */
    private fun getClosestSunday(time: OffsetDateTime): OffsetDateTime {
        var offsetDateTime = time
        if (offsetDateTime.dayOfWeek != DayOfWeek.SUNDAY) {
            offsetDateTime = offsetDateTime.minusDays(offsetDateTime.dayOfWeek.value.toLong())
        }
        return offsetDateTime
    }

    /**
     * Returns "0" without calculating when either the height or the weight record is missing.
     */
    private fun getCalories(steps: MyPageStepsDTO, totalSteps: Int): String =
        if (steps.userCurrentHeight != null && steps.userCurrentWeight != null) {
            calculateCalories(totalSteps, steps.userCurrentHeight?.height, steps.userCurrentWeight?.weight)
        } else {
            "0"
        }

    /**
     * A zero or negative result, such as for a height below 100, is shown as "0".
     */
    private fun calculateCalories(steps: Int, height: Float?, weight: Float?): String =
        calculateTodayCalories(steps, height, weight).let {
            if (it > 0) {
                it.toString()
            } else {
                "0"
            }
        }

    override fun stepCountClicked() {
        context?.startActivity(StepsActivity.createIntent(context))
    }

    private fun postStepData(context: Context?) {
        context?.let { c ->
            compositeSubscription.add(
                FincChunkStepCountRepository.postStepCountsIfNeeded(c)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The repository call only needs to finish before the 3000 ms delay
                        // begins; unbind removes this runnable if it is still pending.
                        handler.postDelayed(requestDataRunnable, 3000)
                    }, { e ->
                        Timber.d(e)
                    })
            )
        }
    }

    /**
     * 消費カロリー
     * 消費カロリー = (step/1000)*(身長 - 100）/ 100 / 4.5 * 2.5 * 体重 * 1.05
     */
    private fun calculateTodayCalories(steps: Int, height: Float?, weight: Float?): Int =
        Math.round(steps.toDouble() * ((height ?: DEFAULT_HEIGHT) - 100) / 1000 / 100 / 4.5 * 2.5 * (weight ?: DEFAULT_WEIGHT) * 1.05).toInt()

    /**
     * Render Todays Steps.
     */
    private fun renderSteps() {
        // Only updates the cached DTO and emits nothing; the value is used when a later combined
        // result reads todaysSteps, and the DTO itself is replaced by each new result.
        steps?.todaysSteps = context?.let { StepSensorFacade.getTodaySteps(it) } ?: 0
    }

    /**
     * Builds the graph from locally stored step records for the current display type, with the
     * goal fixed at 0.
     */
    private fun setHourlyGraphDataWithLocal() {
        context?.let { c ->
            val stepList = createStepList(FincChunkStepCountRepository.getStoredStepList(c))

            val stackedDataList: List<Entry> = getStepEntries(stepList)
            val stepGraphViewData =
                StepGraphViewData(
                    stackedDataList,
                    0,
                    stepList.max()?.stepCount ?: 0,
                    stepList.latest()?.stepCount ?: 0)
            stepGraphViewDataSubject.onNext(Success(stepGraphViewData))
        }
    }

    /**
     * Converts stored records to Step counts in the system time zone; the epoch milliseconds serve
     * as both id and time, so records sharing a timestamp share an id.
     */
    fun createStepList(stepCountListInput: List<ManualStepsCountDTO>): Step {
        val stepsCountList = ArrayList<Step.StepsCount>(stepCountListInput.size)

        stepCountListInput.forEach {
            val dateTime = OffsetDateTime.ofInstant(Instant.ofEpochMilli(it.unixTimeMillis), ZoneId.systemDefault())
            stepsCountList.add(
                Step.StepsCount(
                    id = it.unixTimeMillis,
                    stepCount = it.step,
                    dateTime = dateTime)
            )
        }
        return Step(stepsCountList)
    }

    override fun onViewMoreRankingClicked() {
        context?.startActivity(RankingListActivity.createIntent(context))
    }

    // Called by the step sensor on each update; the count is re-read from the sensor facade.
    private fun updateDisplaySteps(count: Int) {
        renderSteps()
    }

    /**
     * A device counts as valid if it has a usable step sensor, or if it is an emulator that
     * isEmulator accepts.
     */
    override fun isValidDevice(context: Context): Boolean =
        StepSensorFacade.isValidStepSensorDevice(context) || isEmulator()

    /**
     * Matches common emulator build fingerprints, models, manufacturers and products; the match is
     * true only when BuildConfig.IS_DEBUG_MODE is set.
     */
    fun isEmulator(): Boolean =
        (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("robolectric")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk" == Build.PRODUCT)
            .run {
                // Making emulators work in debug version only.
                if (this) BuildConfig.IS_DEBUG_MODE else false
            }

    private fun getDiffToGoalViewData(
        step: Step,
        goalSteps: Int,
        todaysSteps: Int,
        goalStepCountValue: Int,
        type: FincStepGraph.StepDisplayType
    ): DiffToGoalViewData {
        val remainingStep = when (type) {
            FincStepGraph.StepDisplayType.DAY -> {
                // Sign is flipped so steps beyond the goal are positive: goal 8000 with 9200 steps
                // gives "+1,200", with 6500 steps "-1,500", and exactly on goal "0".
                val diffStep = (goalSteps - todaysSteps) * -1
                val remainingSteps = (if (diffStep > 0) "+" else "") + formatter.format(diffStep)
                DiffToGoalViewData(context?.getString(R.string.remaining_steps) ?: "", remainingSteps, context?.getString(R.string.steps) ?: "")
            }
            else -> {
                // Counts the days of the current period that reach the goal. With a goal of 0, every entry
                // counts.
                val totalAchievedGoal = step.aggregateNow(if (type == FincStepGraph.StepDisplayType.WEEK) TimeUnit.WEEKLY else TimeUnit.MONTHLY)
                    .count { stepCount -> stepCount.stepCount >= goalSteps }
                // For example, 4 goal days in a 30-day month gives "4/30"; a week shows "n/7".
                DiffToGoalViewData(context?.getString(R.string.goal_achieved) ?: "", "$totalAchievedGoal/$goalStepCountValue", context?.getString(R.string.goal_times) ?: "")
            }
        }
        return remainingStep
    }

    companion object {
        private const val DEFAULT_HEIGHT = 160f
        private const val DEFAULT_WEIGHT = 60f
        /**
         * Groups thousands with commas and has no decimal places, so 1200 is formatted as "1,200".
         */
        private val formatter = DecimalFormat("#,###")
    }
}

/*
 * Serves a simulated step page: values come from integer resources and hard-coded hours, not from
 * the network or sensors. resume pushes one Success into each of five PublishSubjects, which the
 * getters hand out as Observables; these subjects do not replay, so a view must subscribe before
 * resume. The graph is a cumulative hourly series built from five equal chunks.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import android.content.Context

import com.lanvonor.domain.step.Step
import com.lanvonor.domain.step.TimeUnit

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.time.OffsetDateTime
import java.util.ArrayList

import jp.co.lanvonor.fincapp.domain.model.common.Response
import jp.co.lanvonor.fincapp.domain.model.common.Success
import jp.co.lanvonor.fincapp.domain.model.ranking.MyPageRankingModel
import jp.co.lanvonor.fincapp.ui.chart.data.Entry
import jp.co.lanvonor.fincapp.ui.mypage.steps.chart.DailyStepsChartRenderer
import jp.co.lanvonor.fincapp.ui.mypage.steps.chart.FincStepGraph
import jp.co.fincapp.R

internal class SimulateStepsPresenterImpl(private val context: Context) : StepsPresenter {
    private val rankingSubject = PublishSubject.create<Response>()
    private val caloriesSubject = PublishSubject.create<Response>()
    private val diffToGoalSubject = PublishSubject.create<Response>()
    private val progressStepsSubject = PublishSubject.create<Response>()
    private val stepGraphViewDataSubject = PublishSubject.create<Response>()
    /**
     * Read from integer resources once, on first access, and reused by every emission.
     */
    private val fixedCurrentSteps by lazy {
        context.resources?.getInteger(R.integer.fixedCurrentSteps) as Int
    }
    private val fixedGoalSteps by lazy {
        context.resources?.getInteger(R.integer.fixedGoalSteps) as Int
    }
    private val fixedBurnedCalories by lazy {
        context.resources?.getInteger(R.integer.fixedBurnedCalories) as Int
    }

    /**
     * Each call re-emits the same fixed values, so repeated resumes send duplicates to current
     * subscribers.
     */
    override fun resume() {
        getData(FincStepGraph.StepDisplayType.DAY)
        caloriesSubject.onNext(Success(fixedBurnedCalories.toString()))
        diffToGoalSubject.onNext(Success(createDiffToGoalSubject()))
        progressStepsSubject.onNext(Success(ProgressSteps(fixedGoalSteps, fixedCurrentSteps)))
        stepGraphViewDataSubject.onNext(Success(createStepGraphViewData()))
    }

    override fun getRankings(): Observable<Response> {
        return rankingSubject
    }

    override fun getCalories(): Observable<Response> {
        return caloriesSubject
    }

    override fun getDiffToGoal(): Observable<Response> {
        return diffToGoalSubject
    }

    override fun getProgressSteps(): Observable<Response> {
        return progressStepsSubject
    }

    override fun getStepGraphViewData(): Observable<Response> = stepGraphViewDataSubject

    /**
     * Refresh and click handlers do nothing; values change only through resume.
     */
    override fun refresh() {

    }

    override fun onViewMoreRankingClicked() {

    }

    override fun setDisplayType(displayType: FincStepGraph.StepDisplayType) {
    }

    override fun stepCountClicked() {

    }

    override fun isValidDevice(context: Context): Boolean {
        return true
    }

    override fun unbind() {

    }

    /**
     * Splits the fixed current steps into five equal integer chunks at 8, 12, 15, 19 and 20
     * o'clock today; e.g. 10003 gives 2000 per hour, with the remainder of 3 dropped.
     */
    private fun createStepGraphViewData(): StepGraphViewData {
        val list = mutableListOf<Step.StepsCount>()
        listOf(8, 12, 15, 19, 20).forEach {
            val stepCount = fixedCurrentSteps / 5
            val dateTime = OffsetDateTime.now().withHour(it).withMinute(0).withSecond(0)
            list.add(Step.StepsCount(it.toLong(), stepCount, dateTime))
        }
        val step = Step(list)
        return StepGraphViewData(
            getStepEntries(step),
            fixedGoalSteps,
            step.max()?.stepCount ?: 0,
            step.latest()?.stepCount ?: 0
        )
    }

    /**
     *
     * コントラクトに準じた戻り値を生成。
     * 該当する時間の歩数が無い場合はそれまでの累計値のエントリを代入しておく
     */
    private fun getStepEntries(step: Step): List<Entry> {
        // Chart positions from X_MIN to -1 are padded with zero entries before hour 0.
        val ret = ArrayList<Entry>()

        (DailyStepsChartRenderer.X_MIN..-1).forEach { ret.add(Entry(it, 0f)) }

        var totalStepCount = 0f
        val hourly = step.aggregateNow(TimeUnit.DAILY)

        (0 until 24).forEach { hour ->

            if ((step.latest()?.dateTime?.hour!!) < hour) {
                // Stops after the latest sample's hour; with the sample data the series ends at
                // hour 20.
                return ret
            }

            // An hour with no bucket repeats the running total; e.g. with 2000-step buckets at the
            // sample hours, hours 0 to 7 are 0, 8 to 11 are 2000, and hour 12 is 4000.
            val hourlyStepsCount = hourly.find { it.dateTime.hour == hour }

            if (hourlyStepsCount != null) {
                totalStepCount += hourlyStepsCount.stepCount.toFloat()
                ret.add(
                    Entry(
                        x = hourlyStepsCount.dateTime.hour,
                        y = totalStepCount
                    )
                )
            } else {
                ret.add(Entry(hour, totalStepCount))
            }
        }

        return ret
    }

    /**
     * Remaining steps is goal minus current with no clamping; e.g. an 8000 goal and 10000 current
     * shows -2000.
     */
    private fun createDiffToGoalSubject() = with(context) {
        DiffToGoalViewData(
            getString(R.string.remaining_steps),
            "${fixedGoalSteps - fixedCurrentSteps}",
            getString(R.string.steps)
        )
    }

    /**
     * The display type is ignored, and an empty ranking list is emitted.
     */
    fun getData(type: FincStepGraph.StepDisplayType) {
        rankingSubject.onNext(Success(ArrayList<MyPageRankingModel>()))
    }
}

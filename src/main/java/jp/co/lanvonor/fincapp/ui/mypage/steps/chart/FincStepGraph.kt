/*
 * Hosts a step-count line chart with a pulsing current-position marker and five point badges, and
 * draws it only once the view has a size. render waits for the first global layout pass if needed.
 * renderGraph then sizes the chart, hides every badge, picks a day, week or month renderer by
 * display type and hands it the GraphData built by getData. The child views are looked up on each
 * property access rather than cached. Setting swipeGestureListener forwards it to the chart so
 * flings on the graph can be reported.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple
import java.util.Date
import jp.co.lanvonor.fincapp.ui.chart.charts.LineChart
import jp.co.lanvonor.fincapp.ui.chart.data.Entry
import jp.co.lanvonor.fincapp.ui.chart.highlight.Highlight
import jp.co.lanvonor.fincapp.ui.mypage.steps.StepGraphViewData
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R
import kotlin.math.max
import org.joda.time.DateTime

class FincStepGraph @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context)?.inflate(R.layout.view_step_graph, this, true)
        // This works before the property declarations below because they are computed getters with
        // no backing field, and inflation has already added the marker.
        currentPositionMarker?.startRipple()
    }

    private val lineChart: LineChart? get() = findViewById(R.id.step_chart)
    private val currentPositionMarker: ShapeRipple? get() = findViewById(R.id.current_position_marker)
    /**
     * A new list of the five badges is built on every access, in the order of the ids 1 to 5.
     */
    private val pointGetViews: MutableList<PointGetView> get() = mutableListOf(
        findViewById(R.id.point_get_1),
        findViewById(R.id.point_get_2),
        findViewById(R.id.point_get_3),
        findViewById(R.id.point_get_4),
        findViewById(R.id.point_get_5)
    )

    var swipeGestureListener: SwipeGraphGestureListener? = null
        set(value) {
            // Only a non-null value is passed to the chart, so assigning null leaves the chart's
            // current listener in place.
            value?.let { lineChart?.setOnChartGestureListener(it) }
            field = value
        }

    fun render(graphData: StepGraphViewData, stepDisplayType: StepDisplayType, animate: Boolean) {
        // Before the first layout the view has no width or height, so rendering is postponed
        // rather than done at zero size.
        if (isLaidOut) {
            renderGraph(graphData, stepDisplayType, animate)
        } else {
            // Wait for the first layout pass before rendering
            viewTreeObserver?.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Global layout fires on every layout pass, so the listener removes
                            // itself first and renders exactly once.
                            viewTreeObserver?.removeOnGlobalLayoutListener(this)
                            renderGraph(graphData, stepDisplayType, animate)
                        }
                    })
        }
    }

    private fun renderGraph(data: StepGraphViewData, type: StepDisplayType, animate: Boolean) {
        lineChart?.let {
            val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The chart height is half the screen width: a 1080 px wide display gives a 540 px
                // tall chart.
                height = DisplayUtils.getDisplayMetrics(context).widthPixels / 2
            }

            it.layoutParams = layoutParams

            // Every badge is hidden before each render, so badges from a previous display type do
            // not linger.
            pointGetViews.forEach {
                it.setVisible(false)
            }

            val chartRenderer = when (type) {
                StepDisplayType.DAY -> DailyStepsChartRenderer(it, currentPositionMarker,
                        showPointGetter = { index, point ->
                            pointGetViews[index % pointGetViews.size].apply {
                                setPointValue(point)
                            }
                        }
                )
                StepDisplayType.WEEK -> WeeklyStepsChartRenderer(it, currentPositionMarker)
                // Month and month length come from the device clock, not from the data: in
                // February of a non-leap year this passes 2 and 28.
                StepDisplayType.MONTH -> MonthlyStepsChartRenderer(it, currentPositionMarker,
                        monthOfYear = DateTime(Date()).monthOfYear,
                        lastDayOfMonth = DateTime(Date()).dayOfMonth().maximumValue
                )
            }

            chartRenderer.renderChart(getData(data.stepEntries, data.max, data.goal), animate)

        }
    }

    /**
     * Returns null when the goal is null. Otherwise it highlights the last entry on data set 0, or
     * has no highlight for an empty list. maxY is the larger of the data maximum and the goal, so
     * a max of 8000 with a goal of 10000 gives 10000.
     */
    private fun getData(list: List<Entry>, i: Int, integer: Int?) : GraphData? {
        return if (integer == null) {
            null
        } else {
            val entry = list.lastOrNull()
            val highlight1 = entry?.let {
                Highlight(it.x, it.y, 0)
            }
            GraphData(
                    list,
                    highlight1,
                    integer,
                    max(i, integer)
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pointGetViews.clear()
    }

    /**
     * When built by getData, maxY is never below goal.
     */
    data class GraphData(
            val steps: List<Entry>,
            val highlight: Highlight?,
            val goal: Int,
            val maxY: Int
    )

    enum class StepDisplayType {
        DAY, WEEK, MONTH
    }
}

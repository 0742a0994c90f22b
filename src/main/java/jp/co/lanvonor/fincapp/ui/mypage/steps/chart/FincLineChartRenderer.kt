/*
 * Turns a list of step entries into a filled, styled line on a LineChart. It also configures both
 * axes, a dashed goal line and an optional ripple marker for the current position. renderChart is
 * the only public entry point. It builds the data set through getData, which first densifies the
 * points with padSteps, then applies the chart flags, the axes and the marker style, and finally
 * highlights the current point. Subclasses supply the x range and label formatter, and may
 * override the label count, line mode and circle drawing. When animating, a listener stored on the
 * chart clears the highlight when the animation starts and restores it when it ends.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps.chart

import android.animation.Animator
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple
import jp.co.lanvonor.fincapp.ui.chart.charts.LineChart
import jp.co.lanvonor.fincapp.ui.chart.components.LimitLine
import jp.co.lanvonor.fincapp.ui.chart.components.XAxis
import jp.co.lanvonor.fincapp.ui.chart.components.YAxis
import jp.co.lanvonor.fincapp.ui.chart.data.Entry
import jp.co.lanvonor.fincapp.ui.chart.data.LineData
import jp.co.lanvonor.fincapp.ui.chart.data.LineDataSet
import jp.co.lanvonor.fincapp.ui.chart.formatter.FiNCYAxisValueFormatter
import jp.co.lanvonor.fincapp.ui.chart.formatter.IAxisValueFormatter
import jp.co.lanvonor.fincapp.ui.chart.highlight.Highlight
import jp.co.lanvonor.fincapp.ui.chart.interfaces.datasets.ILineDataSet
import jp.co.lanvonor.fincapp.ui.chart.utils.Utils
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

abstract class FincLineChartRenderer(
        private val chart: LineChart,
        private val currentPositionMarker: ShapeRipple?,
        private val pointGetViewCreator: ((LineChart, IAxisValueFormatter) -> Unit)? = null) {

    private val gridGray = Color.argb(204, 205, 205, 205)
    private val labelGray = Color.argb(255, 153, 153, 153)
    /**
     * Used twice: as the number of sub-points generated between each pair of entries, and as the
     * data set's own resolution.
     */
    private val stepResolution = 20

    abstract val xMin: Int
    abstract val xMax: Int
    protected open val xAxisLabelCount = 6
    protected open val lineMode = LineDataSet.Mode.CUBIC_BEZIER

    protected open val drawCircles: Boolean = false

    abstract val xValueFormatter: IAxisValueFormatter

    /**
     * Returns exactly one data set, which renderChart relies on when it reads dataSets[0] for the
     * ripple colour.
     */
    private fun getData(steps: List<Entry>): ArrayList<ILineDataSet> {
        val context = chart.context
        val color = ContextCompat.getColor(context, R.color.finc_accent)

        val dataSets = ArrayList<ILineDataSet>()

        val padSteps = padSteps(steps, stepResolution)

        val set1 = LineDataSet(padSteps, "")
        set1.isDrawIcons = false

        set1.color = color
        set1.setCircleColors(listOf(color))
        set1.lineWidth = 2f
        set1.valueTextSize = 9f
        set1.isDrawValues = false
        set1.isDrawFilled = true
        set1.isDrawCircles = drawCircles
        set1.mode = lineMode
        set1.setGradientColors(
                ContextCompat.getColor(context, R.color.start_color),
                color)
        set1.highLightColor = Color.argb(200, Color.red(color), Color.green(color), Color.blue(color))
        set1.resolution = stepResolution
        set1.cubicIntensity = 0.05f


        // On SDK 18 and above, a drawable fills the area under the line. Below that, a flat accent
        // colour is used. If the drawable lookup returns null, no fill drawable is assigned.
        if (Utils.getSDKInt() >= 18) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.background_step_chart)
            if (drawable != null) {
                set1.fillDrawable = drawable
            }
        } else {
            set1.fillColor = color
        }

        dataSets.add(set1)
        return dataSets
    }

    /**
     * For each adjacent pair, emits `resolution` points at t = 0, 0.05, …, 0.95. Both x control
     * points sit at the segment midpoint, and the y control points repeat the endpoints, so the
     * curve leaves and arrives flat. The last entry is appended only when there are at least two
     * entries, so zero or one entry yields an empty list. Example: (0,100) to (2,300) at t=0.5
     * gives x=1.0 and y=200.
     */
    private fun padSteps(steps: List<Entry>, resolution: Int): List<Entry> {

        return steps.pairwise()
                .flatMap { (start, end) ->
                    (0 until resolution)
                            .map { it.toFloat() / resolution }.map { t ->
                                val xCenter = start.x + (end.x - start.x) / 2
                                val x = cubicBezier(t, start.x, xCenter, xCenter, end.x)
                                val y = cubicBezier(t, start.y, start.y, end.y, end.y)
                                Entry(x, y)
                            }
                }.let { if (steps.size > 1) it + steps.last() else it }
    }

    /**
     * Pairs each element with its successor. The last element has no successor and is dropped, so
     * n items give n-1 pairs.
     */
    private fun <T> List<T>.pairwise(): List<Pair<T, T>> =
            mapIndexed { index, value -> Pair(value, getOrNull(index + 1)) }.filter {
                it.second != null
            }.map {
                Pair(it.first, it.second!!)
            }


    /**
     * A null argument leaves the chart untouched.
     */
    fun renderChart(data: FincStepGraph.GraphData?, animate: Boolean) {
        if (data != null) {
            val lineData = LineData(getData(data.steps))

            with(chart) {
                isDrawGridBackground = true
                isTouchEnabled = false
                isDragEnabled = false
                isScaleEnabled = false
                isPinchZoom = false
                isHardwareAccelerationEnabled = true

                axisRight.isEnabled = false
                isTouchEnabled = true

                isHighlightPerTapEnabled = false
                isHighlightPerDragEnabled = false

                isDoubleTapToZoomEnabled = false

                // Only the bottom edge keeps an offset, 20 dp, below the plot area.
                setViewPortOffsets(0f, 0f, 0f, context.dpToPx(20).toFloat())
                this.data = lineData

                gridBackgroundColor = Color.parseColor("#FAFAFA")
            }

            renderXAxis(xMin, xMax)
            renderYAxis(data.goal.toFloat(), data.maxY.toFloat())

            currentPositionMarker?.run {
                enableSingleRipple = true
                enableStrokeStyle = true
                rippleCount = 10
                // The ripple uses the line's highlight colour, which is the accent colour at alpha
                // 200.
                rippleColor = lineData.dataSets[0].highLightColor
                @Suppress("DEPRECATION")
                rippleMaximumRadius = 32f
                rippleInterpolator = AccelerateInterpolator()
                rippleStrokeWidth = 10
                setVisible(false)
            }

            // This runs before animateX, so the listener is already in place when the animation
            // starts.
            showCurrentPosition(data.highlight, animate)

            if (animate) {
                chart.animateX(550)
            }
        }

    }

    /**
     * With animation, the highlight is removed at the start and set again at the end. The
     * two-argument end callback forwards to the one-argument one, so both callback variants lead
     * to the same re-highlight.
     */
    private fun showCurrentPosition(highlight: Highlight?, animate: Boolean) {
        if (animate) {
            chart.animatorListener = object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    onAnimationEnd(animation)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    removeCurrentPosition()
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    showCurrentPosition(highlight)
                }

            }
        } else {
            showCurrentPosition(highlight)
        }
    }

    /**
     * A null highlight leaves any existing highlight as it is. Only removeCurrentPosition clears
     * it, by passing null to the chart.
     */
    private fun showCurrentPosition(highlight: Highlight?) {
        highlight?.let {
            chart.highlightValue(highlight, currentPositionMarker)
        }
    }

    private fun removeCurrentPosition() {
        chart.highlightValue(null, currentPositionMarker)
    }

    private fun renderXAxis(min: Int, max: Int) {
        with(chart.xAxis) {
            // Clearing first keeps repeated renders from stacking limit lines.
            removeAllLimitLines()
            textColor = labelGray
            position = XAxis.XAxisPosition.BOTTOM
            axisMinimum = min.toFloat()
            axisMaximum = max.toFloat()
            valueFormatter = xValueFormatter
            // false means the label count is a target rather than forced.
            setLabelCount(xAxisLabelCount, false)
            isDrawGridLines = false
            isDrawAxisLine = false
            axisLineColor = Color.TRANSPARENT
        }
    }

    /**
     * Example: a maxY of 9000 gives an axis maximum of 12000. That yields a granularity of 3000,
     * and the formatter receives 6000. The goal value becomes the only limit line.
     */
    private fun renderYAxis(goal: Float, maxY: Float) {
        val goalLimitLine = LimitLine(goal, "")
        goalLimitLine.apply {
            lineWidth = 1f
            enableDashedLine(3f, 3f, 3f)
        }
        val yAxisMaxValue = getYAxisMaxValue(maxY)
        with(chart.axisLeft) {
            position = YAxis.YAxisLabelPosition.INSIDE_CHART
            // Previous goal lines are removed so that only the current goal is shown after each
            // render.
            removeAllLimitLines()
            addLimitLine(goalLimitLine)
            textColor = labelGray
            granularity = yAxisMaxValue / 4
            setLabelCount(5, false)
            enableGridDashedLine(3f, 3f, 3f)
            axisMaximum = yAxisMaxValue
            // A minimum slightly below zero lifts the zero level off the bottom edge.
            axisMinimum = -50f
            yOffset = 10f
            gridColor = gridGray
            valueFormatter = FiNCYAxisValueFormatter(yAxisMaxValue / 2)
            // This call comes after the one above, so these 10/10/0 dash settings are the ones
            // that remain.
            enableGridDashedLine(10f, 10f, 0f)
            isDrawZeroLine = false
            isDrawLimitLinesBehindData = true
        }
    }

    /**
     * Bernstein form of a cubic Bézier, where `it` is 1 - t. At t=0 it returns v0, and at t=1 it
     * would return v3.
     */
    private fun cubicBezier(t: Float, v0: Float, v1: Float, v2: Float, v3: Float): Float {
        return (1 - t).let {
            val itSquared = it * it
            val tSquared = t * t
            v0 * (itSquared * it) + v1 * 3 * itSquared * t + v2 * 3 * it * tSquared + v3 * (tSquared * t)
        }
    }

    /**
     * Rounds the largest value up to a fixed ceiling with headroom, for example 8000 to 10000 and
     * 45000 to 60000. Anything above 90000 falls to the else branch and gets 100000 added, so
     * 95000 becomes 195000.
     */
    private fun getYAxisMaxValue(value: Float): Float =
            when (value) {
                in 0f..8000f -> 10000f
                in 8001f..10000f -> 12000f
                in 10001f..13000f -> 15000f
                in 13001f..16000f -> 20000f
                in 16001f..20000f -> 25000f
                in 20001f..25000f -> 30000f
                in 25001f..31000f -> 40000f
                in 31001f..40000f -> 50000f
                in 40001f..50000f -> 60000f
                in 50001f..60000f -> 70000f
                in 60001f..70000f -> 80000f
                in 70001f..80000f -> 90000f
                in 80001f..90000f -> 100000f
                else -> value + 100000
            }
}

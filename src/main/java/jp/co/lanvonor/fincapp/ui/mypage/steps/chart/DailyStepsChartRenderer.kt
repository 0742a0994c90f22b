/*
 * Sets up the shared step-chart renderer for a single day. The x-axis runs from -3 to 27 and asks
 * for 25 labels. Only the hours 0, 6, 12, 18 and 24 get text, such as "18:00". Every other tick
 * gets an empty label.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps.chart

import com.rodolfonavalon.shaperipplelibrary.ShapeRipple
import jp.co.lanvonor.fincapp.ui.chart.charts.LineChart
import jp.co.lanvonor.fincapp.ui.chart.formatter.IAxisValueFormatter

class DailyStepsChartRenderer(
        chart: LineChart,
        currentPositionMarker: ShapeRipple?,
        // Called with a point's index and value; the renderer itself draws no point views.
        showPointGetter: ((index: Int, point: Int) -> Unit)?) :
        FincLineChartRenderer(chart, currentPositionMarker) {
    companion object {
        val X_MIN = -3
    }

    private val labelRange = listOf(0, 6, 12, 18, 24)

    override val xAxisLabelCount: Int = 25

    override val xMin: Int = X_MIN
    override val xMax: Int = 27
    override val xValueFormatter: IAxisValueFormatter
        get() = IAxisValueFormatter { value, _ ->
            val intValue = value.toInt()
            // The value is truncated first, so 6.7 becomes 6 and is labelled, while 25 to 27 and
            // negative values stay blank.
            if (labelRange.contains(intValue)) {
                return@IAxisValueFormatter "$intValue:00"
            }
            ""
        }

}

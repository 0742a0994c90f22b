/*
 * Configures a line chart renderer for one week of step data, with an x axis from -1 to 7, cubic
 * Bezier lines with circles at the points, and day names from a string array resource as the
 * labels for x positions.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps.chart

import com.rodolfonavalon.shaperipplelibrary.ShapeRipple
import jp.co.lanvonor.fincapp.ui.chart.charts.LineChart
import jp.co.lanvonor.fincapp.ui.chart.data.LineDataSet
import jp.co.lanvonor.fincapp.ui.chart.formatter.IAxisValueFormatter
import jp.co.fincapp.R

class WeeklyStepsChartRenderer(
        chart: LineChart,
        coinRipple: ShapeRipple?): FincLineChartRenderer(chart, coinRipple) {

    override val xMin: Int = -1
    override val xMax: Int = 7
    override val lineMode: LineDataSet.Mode = LineDataSet.Mode.CUBIC_BEZIER
    override val drawCircles: Boolean = true

    private val dayLabels: Array<String> = chart.context.resources.getStringArray(R.array.graph_day_labels)

    override val xValueFormatter: IAxisValueFormatter get() = IAxisValueFormatter { value, _ ->
        val index : Int = value.toInt()
        if (index < 0 || index > dayLabels.size - 1) {
            ""
        } else {
            dayLabels[index % 7]
        }
    }
}

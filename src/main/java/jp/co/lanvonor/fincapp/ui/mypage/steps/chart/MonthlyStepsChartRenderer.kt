/*
 * Sets up the shared line chart renderer for a month of daily steps. The x axis runs from 0 to one
 * past the last day, with a label slot for each position and a curved line. Only the first day,
 * the last day and regularly spaced days between them get a month/day label.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps.chart

import com.rodolfonavalon.shaperipplelibrary.ShapeRipple
import jp.co.lanvonor.fincapp.ui.chart.charts.LineChart
import jp.co.lanvonor.fincapp.ui.chart.data.LineDataSet
import jp.co.lanvonor.fincapp.ui.chart.formatter.IAxisValueFormatter

class MonthlyStepsChartRenderer(chart: LineChart, ripple: ShapeRipple?,
                                private val monthOfYear: Int, // DateTime.getMonthOfYear()
                                private val lastDayOfMonth: Int // DateTime.dayOfMonth().getMaximumValue()
) : FincLineChartRenderer(chart, ripple) {

    override val xValueFormatter: IAxisValueFormatter get() = IAxisValueFormatter { f, _ ->
        when (val i = f.toInt()) {
            // The first and last day are always labelled, e.g. "5/1" and "5/31" for a 31-day May.
            1, lastDayOfMonth -> "$monthOfYear/$i"
            else -> {
                // For a 31-day month the step is 6, so days 1, 7, 13, 19, 25 and 31 are labelled.
                // For a 28-day month the step is 7, giving 1, 8, 15, 22 and 28.
                if (i % daysToSkip(lastDayOfMonth) == 1 && i+1 < lastDayOfMonth) {
                    // Show date every daysToSkip days unless it is right next to the last day
                    "$monthOfYear/$i"
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Months shorter than 30 days step by 7, longer ones by 6.
     */
    fun daysToSkip(i: Int) = if (i < 30) 7 else 6

    override val xMin = 0
    /**
     * The axis extends one unit past the last day, so a 31-day month spans 0 to 32.
     */
    override val xMax = lastDayOfMonth + 1
    /**
     * Asks for as many labels as the axis is wide, e.g. 32, and the formatter blanks most of them.
     */
    override val xAxisLabelCount = xMax
    override val lineMode = LineDataSet.Mode.CUBIC_BEZIER
}

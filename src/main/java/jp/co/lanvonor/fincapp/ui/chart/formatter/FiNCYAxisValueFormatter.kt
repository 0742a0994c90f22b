/*
 * Labels y-axis values for a chart whose grid follows a fixed interval, so that only exact steps
 * of that interval carry text and all other values get an empty, undrawn label.
 */
package jp.co.lanvonor.fincapp.ui.chart.formatter

import java.text.NumberFormat
import java.util.Locale
import jp.co.lanvonor.fincapp.ui.chart.components.AxisBase
import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * Labels only the non-negative multiples of interval, with digit grouping (e.g. 0, 6,000, 12,000).
 */
class FiNCYAxisValueFormatter(private val interval: Float) : IAxisValueFormatter {
    private val format = NumberFormat.getIntegerInstance(Locale.JAPAN)

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // Negative values, and any zero or negative interval, give no label.
        if (value < 0f || interval <= 0f) return ""
        val multiple = value / interval
        // The 1e-3 tolerance absorbs float error: with interval 6000, value 12000 gives multiple
        // 2.0 and the label "12,000", while 3000 gives 0.5 and "".
        return if (abs(multiple - multiple.roundToLong()) < 1e-3) format.format(value.roundToLong()) else ""
    }
}

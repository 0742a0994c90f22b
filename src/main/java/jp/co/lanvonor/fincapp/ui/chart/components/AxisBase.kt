package jp.co.lanvonor.fincapp.ui.chart.components

import android.graphics.Color
import android.graphics.DashPathEffect
import jp.co.lanvonor.fincapp.ui.chart.formatter.IAxisValueFormatter
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * An axis: its range, labels, grid lines and limit lines.
 */
abstract class AxisBase {
    var isEnabled = true
    var textColor = Color.BLACK
    var gridColor = Color.GRAY
    var axisLineColor = Color.GRAY
    var isDrawGridLines = true
    var isDrawAxisLine = true
    var isDrawLimitLinesBehindData = false
    var valueFormatter: IAxisValueFormatter = IAxisValueFormatter { value, _ -> value.roundToLong().toString() }

    /** Range of the axis in data units; null until set (the data's range is used then). */
    var axisMinimum: Float? = null
    var axisMaximum: Float? = null

    /** Smallest distance between two labels; 0 for none. */
    var granularity = 0f

    var labelCount = 6
        private set
    var isForceLabels = false
        private set

    var gridDashPathEffect: DashPathEffect? = null
        private set

    private val limits = mutableListOf<LimitLine>()
    val limitLines: List<LimitLine> get() = limits

    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count.coerceIn(2, 25)
        isForceLabels = force
    }

    fun enableGridDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        gridDashPathEffect = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }

    fun addLimitLine(limitLine: LimitLine) {
        limits.add(limitLine)
    }

    fun removeAllLimitLines() {
        limits.clear()
    }

    /**
     * The values that get a label and a grid line between min and max: labelCount values from
     * min to max when forced, else steps of a round interval (at least granularity).
     */
    fun computeLabelValues(min: Float, max: Float): List<Float> {
        val range = abs(max - min)
        if (range == 0f) return listOf(min)
        if (isForceLabels) {
            val step = range / (labelCount - 1)
            return (0 until labelCount).map { min + it * step }
        }
        var interval = roundToNextSignificant(range / labelCount)
        if (granularity > 0f && interval < granularity) interval = granularity
        val magnitude = roundToNextSignificant(10.0.pow(floor(log10(interval.toDouble()))).toFloat())
        if (magnitude > 0f && (interval / magnitude).toInt() > 5) interval = 10 * magnitude
        if (interval <= 0f) return emptyList()
        val first = ceil(min / interval) * interval
        val values = mutableListOf<Float>()
        var i = 0
        while (true) {
            var value = first + i * interval
            if (value > max + interval * 1e-4f) break
            // Keeps values such as 6.0 from arriving as 5.9999.
            val rounded = value.roundToLong().toFloat()
            if (abs(value - rounded) < interval * 1e-4f) value = rounded
            values.add(value)
            i++
        }
        return values
    }

    private fun roundToNextSignificant(number: Float): Float {
        if (number.isInfinite() || number.isNaN() || number == 0f) return 0f
        val d = ceil(log10(abs(number.toDouble())))
        val magnitude = 10.0.pow(1 - d)
        return ((number * magnitude).roundToLong() / magnitude).toFloat()
    }
}

package jp.co.lanvonor.fincapp.ui.chart.components

import android.graphics.Color
import android.graphics.DashPathEffect

/**
 * A line across the chart at limit (data units), such as a goal.
 */
class LimitLine(val limit: Float, val label: String) {
    var lineColor = Color.rgb(237, 91, 91)

    /** In dp, 0.2 to 12. */
    var lineWidth = 2f
        set(value) {
            field = value.coerceIn(0.2f, 12f)
        }

    var dashPathEffect: DashPathEffect? = null
        private set

    fun enableDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        dashPathEffect = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }
}

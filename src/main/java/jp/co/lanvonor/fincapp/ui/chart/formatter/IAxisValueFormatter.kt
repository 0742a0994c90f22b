package jp.co.lanvonor.fincapp.ui.chart.formatter

import jp.co.lanvonor.fincapp.ui.chart.components.AxisBase

/**
 * Turns an axis value into its label; an empty label is not drawn.
 */
fun interface IAxisValueFormatter {
    fun getFormattedValue(value: Float, axis: AxisBase?): String
}

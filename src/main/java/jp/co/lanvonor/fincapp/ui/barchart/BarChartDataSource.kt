/*
 * Holds the bars, the grid lines and the value range that scales them.
 */
package jp.co.lanvonor.fincapp.ui.barchart

data class BarChartDataSource(
    private val max: Long,
    val min: Long,
    val items: List<BarChartData>,
    val lines: List<GridLine>
) {
    val graphRange = max - min
}

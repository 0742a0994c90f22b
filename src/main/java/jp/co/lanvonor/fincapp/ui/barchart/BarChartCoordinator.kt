/*
 * Bundles the data source with the layout, text, line and bar settings that BarChartView reads for
 * layout and drawing; every setting except the data has a default.
 */
package jp.co.lanvonor.fincapp.ui.barchart

data class BarChartCoordinator(
    val dataSource: BarChartDataSource,
    val layoutConfiguration: LayoutConfiguration = LayoutConfiguration(),
    val lineTextConfiguration: TextConfiguration = TextConfiguration(),
    val barTextConfiguration: TextConfiguration = TextConfiguration(),
    val lineConfiguration: LineConfiguration = LineConfiguration(),
    val barConfiguration: BarConfiguration = BarConfiguration()
)

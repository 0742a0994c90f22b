/*
 * Holds the data sets a chart draws and works out the data bounds over all their entries together,
 * recomputing them on every read.
 */
package jp.co.lanvonor.fincapp.ui.chart.data

import jp.co.lanvonor.fincapp.ui.chart.interfaces.datasets.ILineDataSet

/**
 * The lines a chart draws.
 */
class LineData(val dataSets: List<ILineDataSet>) {
    /**
     * With no entries in any set, each bound falls back to 0, so an empty chart spans 0 to 0 on
     * both axes.
     */
    val xMin: Float get() = dataSets.flatMap { it.entries }.minOfOrNull { it.x } ?: 0f
    val xMax: Float get() = dataSets.flatMap { it.entries }.maxOfOrNull { it.x } ?: 0f
    val yMin: Float get() = dataSets.flatMap { it.entries }.minOfOrNull { it.y } ?: 0f
    val yMax: Float get() = dataSets.flatMap { it.entries }.maxOfOrNull { it.y } ?: 0f
}

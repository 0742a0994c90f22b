package jp.co.lanvonor.fincapp.ui.chart.highlight

/**
 * A highlighted value: its x and y in data units and the index of its data set.
 */
data class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)

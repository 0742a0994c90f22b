package jp.co.lanvonor.fincapp.ui.chart.components

/**
 * A vertical axis; its labels go beside the chart or inside it.
 */
class YAxis : AxisBase() {
    enum class YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    var position = YAxisLabelPosition.OUTSIDE_CHART

    /** Lifts the labels above their grid line, in dp. */
    var yOffset = 0f

    var isDrawZeroLine = false
}

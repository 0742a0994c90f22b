package jp.co.lanvonor.fincapp.ui.chart.components

/**
 * The horizontal axis; its labels go below (or above) the chart.
 */
class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
}

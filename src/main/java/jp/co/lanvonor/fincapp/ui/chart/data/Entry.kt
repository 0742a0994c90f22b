package jp.co.lanvonor.fincapp.ui.chart.data

/**
 * One point of a line: x and y in data units.
 */
open class Entry(val x: Float, val y: Float) {
    constructor(x: Int, y: Float) : this(x.toFloat(), y)

    override fun toString(): String = "Entry(x=$x, y=$y)"
}

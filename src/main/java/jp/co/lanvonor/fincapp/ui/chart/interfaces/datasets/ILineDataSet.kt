/*
 * Gives the chart read-only access to one line's entries and drawing settings; LineDataSet
 * implements it with mutable properties.
 */
package jp.co.lanvonor.fincapp.ui.chart.interfaces.datasets

import android.graphics.drawable.Drawable
import jp.co.lanvonor.fincapp.ui.chart.data.Entry
import jp.co.lanvonor.fincapp.ui.chart.data.LineDataSet

/**
 * The entries of one line and how to draw them.
 */
interface ILineDataSet {
    val entries: List<Entry>
    val color: Int
    val lineWidth: Float
    val isDrawFilled: Boolean
    val isDrawCircles: Boolean
    val mode: LineDataSet.Mode
    val highLightColor: Int
    val fillDrawable: Drawable?
    val fillColor: Int
    val circleColors: List<Int>
    /**
     * Null means no gradient; LineDataSet fills it as a start and end color pair.
     */
    val gradientColors: Pair<Int, Int>?
}

package jp.co.lanvonor.fincapp.ui.chart.data

import android.graphics.Color
import android.graphics.drawable.Drawable
import jp.co.lanvonor.fincapp.ui.chart.interfaces.datasets.ILineDataSet

/**
 * The entries of one line (sorted by x) with its drawing settings.
 */
class LineDataSet(entries: List<Entry>, val label: String) : ILineDataSet {

    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    override val entries: List<Entry> = entries.sortedBy { it.x }
    override var color: Int = Color.rgb(140, 234, 255)
    override var lineWidth: Float = 1f
    override var isDrawFilled: Boolean = false
    override var isDrawCircles: Boolean = true
    override var mode: Mode = Mode.LINEAR
    override var highLightColor: Int = Color.rgb(255, 187, 115)
    override var fillDrawable: Drawable? = null
    override var fillColor: Int = Color.rgb(140, 234, 255)
    override var circleColors: List<Int> = listOf(Color.rgb(140, 234, 255))
        private set
    override var gradientColors: Pair<Int, Int>? = null
        private set

    var isDrawIcons: Boolean = true
    var isDrawValues: Boolean = true
    var valueTextSize: Float = 17f

    /** Points per segment the caller sampled the line with (kept with the data). */
    var resolution: Int = 1

    /** How far the bezier control points reach, 0.05 to 1. */
    var cubicIntensity: Float = 0.2f
        set(value) {
            field = value.coerceIn(0.05f, 1f)
        }

    fun setCircleColors(colors: List<Int>) {
        circleColors = colors
    }

    /** The line shades from startColor at the bottom to endColor at the top. */
    fun setGradientColors(startColor: Int, endColor: Int) {
        gradientColors = startColor to endColor
    }
}

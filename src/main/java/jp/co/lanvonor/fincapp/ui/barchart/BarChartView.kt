/*
 * A custom view that lays out and paints a bar chart from a BarChartCoordinator. Assigning the
 * coordinator updates the paints and requests a layout. onLayout then works out the plot height,
 * baseline, bar spacing and one gradient per bar. onDraw paints the axis, the grid lines and the
 * bars from those cached values, so it depends on onLayout having run for the current data.
 */
package jp.co.lanvonor.fincapp.ui.barchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.lanvonor.fincapp.utils.spToPx

class BarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The empty default lets the view draw before data arrives. The paints are refreshed here;
     * geometry and gradients come from the layout pass requested here.
     */
    var barChartCoordinator: BarChartCoordinator = BarChartCoordinator(BarChartDataSource(0L, 0L, listOf(), listOf()))
        set(value) {
            field = value
            // Bars take their colour from the per-bar gradient set in onDraw, so only
            // anti-aliasing is configured here.
            barPaint.isAntiAlias = true
            linePaint.color = ContextCompat.getColor(context, value.lineConfiguration.color)
            linePaint.isAntiAlias = true
            barValueTextPaint.textSize = context.spToPx(value.barTextConfiguration.size.toFloat())
            barValueTextPaint.typeface = Typeface.SANS_SERIF
            barValueTextPaint.color = ContextCompat.getColor(context, value.barTextConfiguration.color)
            barValueTextPaint.isAntiAlias = true
            barValueTextPaint.isSubpixelText = true
            lineValueTextPaint.textSize = context.spToPx(value.lineTextConfiguration.size.toFloat())
            lineValueTextPaint.typeface = Typeface.SANS_SERIF
            lineValueTextPaint.color = ContextCompat.getColor(context, value.lineTextConfiguration.color)
            lineValueTextPaint.isAntiAlias = true
            lineValueTextPaint.isSubpixelText = true
            // requestLayout makes isLayoutRequested true in the next onLayout, which forces
            // recomputation even when the size is unchanged.
            requestLayout()
            invalidate()
        }

    /**
     * Cached geometry in pixels is written only in onLayout and read in onDraw.
     */
    private var graphHeight: Float = 0f
    private var graphRight: Float = 0f
    private var graphBaseLineY: Float = 0f
    private var graphBarRangeWidth: Float = 0f
    private var rowSpan: Float = 0f
    private val barValueTextPaint = Paint()
    private val lineValueTextPaint = Paint()
    private val linePaint = Paint()
    private val barPaint = Paint()
    /**
     * Holds one gradient per bar index, rebuilt in onLayout. Entries for indices past the current
     * item count may remain, but onDraw never reads them.
     */
    private val barGradientMap: MutableMap<Int, LinearGradient> = mutableMapOf()

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // Geometry and gradients are only recomputed when the bounds change or new data asked for
        // a layout.
        if (!changed && !isLayoutRequested) return
        val barChartCoordinator = barChartCoordinator ?: return
        graphHeight = ((bottom - top) - context.dpToPx(barChartCoordinator.layoutConfiguration.bottomPaddingDp) - context.dpToPx(barChartCoordinator.layoutConfiguration.topPaddingDp)).toFloat()
        graphRight = (right - left).toFloat()
        // This is the range across which bar left edges are spread. It is the width minus both
        // paddings, the space kept for line labels and one bar width, so the last bar ends inside
        // it.
        graphBarRangeWidth = measuredWidth.toFloat()
        .minus(context.dpToPx(barChartCoordinator.layoutConfiguration.lineTextXFromRightDp))
        .minus(context.dpToPx(barChartCoordinator.layoutConfiguration.leftPaddingDp))
        .minus(context.dpToPx(barChartCoordinator.layoutConfiguration.rightPaddingDp))
        .minus(context.dpToPx(barChartCoordinator.barConfiguration.width))
        // Equals the view height minus the bottom padding.
        graphBaseLineY = graphHeight + context.dpToPx(barChartCoordinator.layoutConfiguration.topPaddingDp)
        // Puts the first and last bars at the ends of the range. For example, 200 px over 5 items
        // gives a rowSpan of 50, and one or no item divides by 1.
        rowSpan = graphBarRangeWidth / (if (barChartCoordinator.dataSource.items.size > 1) barChartCoordinator.dataSource.items.size - 1 else 1)
        barChartCoordinator.dataSource.items.withIndex().forEach { (index, data) ->
            val x = (index * rowSpan) + context.dpToPx(barChartCoordinator.layoutConfiguration.leftPaddingDp)
            val barTop = graphBaseLineY - ((data.value.toFloat() - barChartCoordinator.dataSource.min) / barChartCoordinator.dataSource.graphRange * graphHeight)
            // Runs diagonally from the bar's bottom-left (startColor) to its top-right (endColor),
            // clamped beyond those points.
            barGradientMap[index] = LinearGradient(x,
                graphBaseLineY, x + context.dpToPx(barChartCoordinator.barConfiguration.width),
                barTop,
                barChartCoordinator.barConfiguration.startColor,
                barChartCoordinator.barConfiguration.endColor,
                Shader.TileMode.CLAMP
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barChartCoordinator = barChartCoordinator ?: return
        // Draws the axis strip, lineConfiguration.width dp thick, across the full width just below
        // the baseline.
        canvas.drawRect(
            0f,
            graphBaseLineY,
            graphRight,
            graphBaseLineY + context.dpToPx(barChartCoordinator.lineConfiguration.width),
            linePaint
        )
        // Grid lines are painted before the bars, so the bars cover them where they overlap.
        barChartCoordinator.dataSource.lines.forEach {
            it.draw(context, canvas, barChartCoordinator, graphBaseLineY, graphHeight, graphRight, linePaint, lineValueTextPaint)
        }
        barChartCoordinator.dataSource.items.withIndex().forEach { (index, data) ->
            barPaint.shader = barGradientMap[index]
            data.draw(context, canvas, rowSpan, graphBaseLineY, graphHeight, barPaint, barValueTextPaint, barChartCoordinator, index)
        }
    }
}

/*
 * Draws one bar and its label onto the canvas, using the shared paints, the geometry computed by
 * BarChartView and the bar's list index.
 */
package jp.co.lanvonor.fincapp.ui.barchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import jp.co.lanvonor.fincapp.utils.dpToPx

data class BarChartData(
    private val text: String,
    val value: Long
) {
    fun draw(
        context: Context,
        canvas: Canvas,
        rowSpan: Float,
        baseLineY: Float,
        graphHeight: Float,
        barPaint: Paint,
        barValueTextPaint: Paint,
        barChartCoordinator: BarChartCoordinator,
        index: Int
    ) {
        // The bar's left edge uses the same formula as BarChartView.onLayout, so the gradient
        // built there lines up with this bar.
        val x = (index * rowSpan) + context.dpToPx(barChartCoordinator.layoutConfiguration.leftPaddingDp)
        // Scales the value into the graph height. For example, with min 0, max 100, value 50 and
        // graphHeight 200, the top sits 100 px above the baseline.
        val barTop = baseLineY - ((value.toFloat() - barChartCoordinator.dataSource.min) / barChartCoordinator.dataSource.graphRange * graphHeight)
        // Square-cornered body below the rounded top, so only the top corners appear rounded
        canvas.drawRect(
            x,
            minOf(context.dpToPx(barChartCoordinator.barConfiguration.topRadiusDp) + barTop, baseLineY),
            x + context.dpToPx(barChartCoordinator.barConfiguration.width),
            baseLineY,
            barPaint
        )
        // Draws the whole bar with rounded corners. The rectangle drawn before it squares off the
        // lower corners, and minOf stops that rectangle from starting below the baseline on short
        // bars.
        canvas.drawRoundRect(
            RectF(x, barTop, x + context.dpToPx(barChartCoordinator.barConfiguration.width), baseLineY),
            context.dpToPx(barChartCoordinator.barConfiguration.topRadiusDp).toFloat(),
            context.dpToPx(barChartCoordinator.barConfiguration.topRadiusDp).toFloat(),
            barPaint
        )
        val textWidth = barValueTextPaint.measureText(text)
        val textHeight = barValueTextPaint.fontMetrics.bottom - barValueTextPaint.fontMetrics.top
        // Centres the label under the bar, with the text baseline one full font height below the
        // gap under the axis.
        canvas.drawText(
            text,
            x + context.dpToPx(barChartCoordinator.barConfiguration.width) / 2 - textWidth / 2,
            baseLineY + context.dpToPx(barChartCoordinator.layoutConfiguration.barTextYFromBaseLineDp) + textHeight,
            barValueTextPaint
        )
    }
}

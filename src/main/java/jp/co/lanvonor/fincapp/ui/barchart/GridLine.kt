/*
 * Draws one horizontal background line of a bar chart at the height matching its value, with its
 * label text just above it near the right edge. All positions and sizes come from the passed
 * BarChartCoordinator, and every dp setting is turned into pixels with dpToPx.
 */
package jp.co.lanvonor.fincapp.ui.barchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import jp.co.lanvonor.fincapp.utils.dpToPx

/**
 * The `text` and `value` of the line to be drawn in the background.
 */
data class GridLine(
    val text: String,
    val value: Long
) {
    fun draw(
        context: Context,
        canvas: Canvas,
        barChartCoordinator: BarChartCoordinator,
        top: Float,
        height: Float,
        width: Float,
        linePaint: Paint,
        lineValueTextPaint: Paint
    ) {
        // Maps the value linearly so that dataSource.min sits at y = top and min + graphRange sits
        // at top - height, so larger values go up; e.g. top 500, min 0, graphRange 1000, height
        // 400, value 250 gives 500 - 0.25 * 400 = 400.
        val lineY =
            top - (this.value.toFloat() - barChartCoordinator.dataSource.min) / barChartCoordinator.dataSource.graphRange * height
        // The line spans the full width and grows downward from lineY by the configured width in
        // pixels.
        canvas.drawRect(
            0f,
            lineY,
            width,
            lineY + context.dpToPx(barChartCoordinator.lineConfiguration.width),
            linePaint
        )
        // The label is placed to the left of the right edge and above the line, since a smaller y
        // is higher on the canvas.
        canvas.drawText(
            this.text,
            width - context.dpToPx(barChartCoordinator.layoutConfiguration.lineTextXFromRightDp),
            lineY - context.dpToPx(barChartCoordinator.layoutConfiguration.lineTextYFromLineDp),
            lineValueTextPaint
        )
    }
}

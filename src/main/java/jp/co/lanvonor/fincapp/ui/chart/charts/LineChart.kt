/*
 * Lays out and paints everything itself on each draw. onDraw rebuilds the content rectangle from
 * the view size minus the offsets, then paints the background, the left axis' grid and labels,
 * limit lines behind the data, each data set, limit lines in front, and the x axis. toPixelX and
 * toPixelY map values linearly into that rectangle using the ranges from xRange and yRange, and
 * every drawing step and highlightValue go through them. One Paint, one text Paint and one Path
 * are shared by all steps, so each step sets the style, colour and effect it needs and resets any
 * effect or shader it changed.
 */
package jp.co.lanvonor.fincapp.ui.chart.charts

import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import jp.co.lanvonor.fincapp.ui.chart.animation.ChartAnimator
import jp.co.lanvonor.fincapp.ui.chart.components.AxisBase
import jp.co.lanvonor.fincapp.ui.chart.components.LimitLine
import jp.co.lanvonor.fincapp.ui.chart.components.XAxis
import jp.co.lanvonor.fincapp.ui.chart.components.YAxis
import jp.co.lanvonor.fincapp.ui.chart.data.Entry
import jp.co.lanvonor.fincapp.ui.chart.data.LineData
import jp.co.lanvonor.fincapp.ui.chart.data.LineDataSet
import jp.co.lanvonor.fincapp.ui.chart.highlight.Highlight
import jp.co.lanvonor.fincapp.ui.chart.interfaces.datasets.ILineDataSet
import jp.co.lanvonor.fincapp.ui.chart.listener.ChartTouchListener
import jp.co.lanvonor.fincapp.ui.chart.listener.OnChartGestureListener

/**
 * Draws lines of entries over x and y axes with grid lines, limit lines and labels. The x axis runs
 * over [XAxis.axisMinimum, XAxis.axisMaximum] and the y axis over the left axis' range (the data's
 * range where none is set). animateX draws the lines from left to right.
 */
class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()

    /**
     * New data triggers a redraw; with null only the optional background is drawn, and touches
     * fall through to View.
     */
    var data: LineData? = null
        set(value) {
            field = value
            invalidate()
        }

    var isDrawGridBackground = false
    var gridBackgroundColor = Color.rgb(240, 240, 240)
    var isTouchEnabled = true
    var isDragEnabled = true
    var isScaleEnabled = true
    var isPinchZoom = false
    var isDoubleTapToZoomEnabled = true
    var isHighlightPerTapEnabled = true
    var isHighlightPerDragEnabled = true
    var isHardwareAccelerationEnabled = true
        set(value) {
            field = value
            // Runs on every assignment: true selects a hardware layer and false a software one.
            // The initial true is not applied until the property is first set.
            setLayerType(if (value) LAYER_TYPE_HARDWARE else LAYER_TYPE_SOFTWARE, null)
        }

    /** Told when animateX starts and ends. */
    var animatorListener: Animator.AnimatorListener? = null

    /**
     * Given invalidate so the animator can ask for a redraw. The listener forwards each callback
     * to animatorListener as read at call time, so that listener can be set or replaced after
     * construction.
     */
    private val animator = ChartAnimator(
        { invalidate() },
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animatorListener?.onAnimationStart(animation)
            }

            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                animatorListener?.onAnimationStart(animation, isReverse)
            }

            override fun onAnimationEnd(animation: Animator) {
                animatorListener?.onAnimationEnd(animation)
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                animatorListener?.onAnimationEnd(animation, isReverse)
            }

            override fun onAnimationCancel(animation: Animator) {
                animatorListener?.onAnimationCancel(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {
                animatorListener?.onAnimationRepeat(animation)
            }
        }
    )

    private var gestureListener: OnChartGestureListener? = null
    /**
     * The lambda reads gestureListener on each call, so a listener set later still reaches touch
     * handling.
     */
    private val touchListener = ChartTouchListener { gestureListener }

    /**
     * Converts dp to px for line widths, the 4 dp margins, circle radius and the 10 dp text size;
     * at density 2 a circle's radius is 8 px.
     */
    private val density = context.resources.displayMetrics.density
    private val offsets = RectF()
    /**
     * The drawing area in view coordinates. updateContent rebuilds it before each use, because
     * width, height and offsets may change.
     */
    private val content = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10 * density }
    private val path = Path()

    fun setOnChartGestureListener(listener: OnChartGestureListener) {
        gestureListener = listener
    }

    /** Space (px) between the view's edges and the drawing area. */
    fun setViewPortOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        offsets.set(left, top, right, bottom)
        invalidate()
    }

    fun animateX(durationMillis: Int) {
        animator.animateX(durationMillis)
    }

    /**
     * Moves marker (a sibling view in the same parent) onto the highlighted value and shows it;
     * a null highlight hides it.
     */
    fun highlightValue(highlight: Highlight?, marker: View?) {
        if (marker == null) return
        // With no data, or before layout (width 0), there is no point to map to, so the marker is
        // hidden.
        if (highlight == null || data == null || width == 0) {
            marker.visibility = GONE
            return
        }
        updateContent()
        // Adds left and top to move the point into the parent's coordinates, then subtracts the
        // marker's layout position and half its size to centre it. Example: chart left 10, point x
        // 100, marker left 0 and 40 wide gives translationX 10 + 100 - 0 - 20 = 90.
        marker.translationX = left + toPixelX(highlight.x) - marker.left - marker.width / 2f
        marker.translationY = top + toPixelY(highlight.y) - marker.top - marker.height / 2f
        marker.visibility = VISIBLE
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With touch off or no data the base View handles the event, and the chart's gesture
        // handling is skipped.
        if (!isTouchEnabled || data == null) return super.onTouchEvent(event)
        return touchListener.onTouch(this, event)
    }

    /**
     * A bound set on xAxis wins, then the data's bound, then 0 and 1 when there is no data. The
     * two ends fall back separately, so one fixed end can pair with a data-driven one.
     */
    private fun xRange(): Pair<Float, Float> =
        (xAxis.axisMinimum ?: data?.xMin ?: 0f) to (xAxis.axisMaximum ?: data?.xMax ?: 1f)

    /**
     * Uses the same fallbacks as xRange but reads the left axis only; axisRight's bounds take no
     * part in the y scale.
     */
    private fun yRange(): Pair<Float, Float> =
        (axisLeft.axisMinimum ?: data?.yMin ?: 0f) to (axisLeft.axisMaximum ?: data?.yMax ?: 1f)

    private fun updateContent() {
        content.set(offsets.left, offsets.top, width - offsets.right, height - offsets.bottom)
    }

    private fun toPixelX(x: Float): Float {
        val (min, max) = xRange()
        // Equal bounds would divide by zero, so every value then lands on the left edge. Example:
        // range 0..10 and content 100..300 map x 5 to 100 + 0.5 * 200 = 200. Values outside the
        // range land outside content, since nothing clips them.
        return if (max == min) content.left else content.left + (x - min) / (max - min) * content.width()
    }

    private fun toPixelY(y: Float): Float {
        val (min, max) = yRange()
        // Y grows upward: min maps to content.bottom and max to content.top, and equal bounds put
        // everything on the bottom edge. Example: range 50..70, top 20, bottom 220 map 65 to 220 -
        // 0.75 * 200 = 70.
        return if (max == min) content.bottom else content.bottom - (y - min) / (max - min) * content.height()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateContent()
        if (isDrawGridBackground) {
            paint.style = Paint.Style.FILL
            paint.pathEffect = null
            paint.color = gridBackgroundColor
            canvas.drawRect(content, paint)
        }
        // With no data the method stops here, so axes, limit lines and labels are skipped and at
        // most the background shows.
        val lineData = data ?: return
        drawYAxis(canvas, axisLeft)
        // Each limit line is drawn in one of these two passes, chosen by its axis' behind-data
        // flag, so it lies under or over the lines.
        drawLimitLines(canvas, behindData = true)
        lineData.dataSets.forEach { drawDataSet(canvas, it) }
        drawLimitLines(canvas, behindData = false)
        drawXAxis(canvas)
    }

    private fun drawYAxis(canvas: Canvas, axis: YAxis) {
        if (!axis.isEnabled) return
        val (min, max) = yRange()
        textPaint.color = axis.textColor
        textPaint.textAlign = if (axis.position == YAxis.YAxisLabelPosition.INSIDE_CHART) Paint.Align.LEFT else Paint.Align.RIGHT
        // INSIDE_CHART puts labels left-aligned just inside the left edge. Any other position
        // right-aligns them 4 dp outside that edge, in the left offset, which must be wide enough
        // to hold them.
        val textX = if (axis.position == YAxis.YAxisLabelPosition.INSIDE_CHART) content.left + 4 * density else content.left - 4 * density
        axis.computeLabelValues(min, max).forEach { value ->
            val y = toPixelY(value)
            // A grid line at value 0 needs isDrawZeroLine; other values get one whenever grid
            // lines are on.
            if (axis.isDrawGridLines && (value != 0f || axis.isDrawZeroLine)) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = density
                paint.color = axis.gridColor
                paint.pathEffect = axis.gridDashPathEffect
                canvas.drawLine(content.left, y, content.right, y, paint)
            }
            val label = axis.valueFormatter.getFormattedValue(value, axis)
            // An empty formatted label draws no text but keeps its grid line. yOffset is in dp and
            // lifts the text above its line.
            if (label.isNotEmpty()) canvas.drawText(label, textX, y - axis.yOffset * density, textPaint)
        }
        // Reset so the grid's dash effect does not leak into later steps that share this paint.
        paint.pathEffect = null
    }

    private fun drawLimitLines(canvas: Canvas, behindData: Boolean) {
        // Only axisLeft is consulted, so limit lines on the x or right axis are not drawn.
        listOf<AxisBase>(axisLeft).filter { it.isEnabled && it.isDrawLimitLinesBehindData == behindData }
            .flatMap { it.limitLines }
            .forEach { drawLimitLine(canvas, it) }
    }

    private fun drawLimitLine(canvas: Canvas, limitLine: LimitLine) {
        // Each limit line is horizontal, at its limit on the y scale.
        val y = toPixelY(limitLine.limit)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = limitLine.lineWidth * density
        paint.color = limitLine.lineColor
        paint.pathEffect = limitLine.dashPathEffect
        // Reuses the shared path; drawDataSet rebuilds it before use, so nothing carries over.
        path.reset()
        path.moveTo(content.left, y)
        path.lineTo(content.right, y)
        canvas.drawPath(path, paint)
        paint.pathEffect = null
        if (limitLine.label.isNotEmpty()) {
            textPaint.color = limitLine.lineColor
            textPaint.textAlign = Paint.Align.RIGHT
            // The label is right-aligned 4 dp inside the right edge and 4 dp above the line, in
            // the line's colour.
            canvas.drawText(limitLine.label, content.right - 4 * density, y - 4 * density, textPaint)
        }
    }

    /** The entries drawn so far in the animation: all of them once it is done. */
    private fun visibleEntries(dataSet: ILineDataSet): List<Entry> {
        val entries = dataSet.entries
        // With 10 entries and phase 0.44, round(4.4) gives 4, so the first four are drawn.
        // coerceIn keeps the count within 0..size if the phase falls outside 0..1.
        val count = Math.round(entries.size * animator.phaseX)
        return entries.take(count.coerceIn(0, entries.size))
    }

    private fun drawDataSet(canvas: Canvas, dataSet: ILineDataSet) {
        val entries = visibleEntries(dataSet)
        // Skips an empty set, or a set the animation has not reached yet.
        if (entries.isEmpty()) return
        linePath(entries, dataSet.mode)
        // A fill needs at least two points to enclose an area.
        if (dataSet.isDrawFilled && entries.size > 1) drawFill(canvas, dataSet, entries)

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dataSet.lineWidth * density
        paint.pathEffect = null
        paint.color = dataSet.color
        // When gradientColors is set, the stroke shades from start at the content bottom to end at
        // the top, overriding color. The shader is cleared below so the circles and later sets use
        // plain colours.
        paint.shader = dataSet.gradientColors?.let { (start, end) ->
            LinearGradient(0f, content.bottom, 0f, content.top, start, end, Shader.TileMode.CLAMP)
        }
        linePath(entries, dataSet.mode)
        canvas.drawPath(path, paint)
        paint.shader = null

        if (dataSet.isDrawCircles) {
            paint.style = Paint.Style.FILL
            entries.forEachIndexed { i, entry ->
                paint.color = dataSet.circleColors[i % dataSet.circleColors.size]
                canvas.drawCircle(toPixelX(entry.x), toPixelY(entry.y), 4 * density, paint)
            }
        }
    }

    private fun linePath(entries: List<Entry>, mode: LineDataSet.Mode) {
        path.reset()
        entries.forEachIndexed { i, entry ->
            val x = toPixelX(entry.x)
            val y = toPixelY(entry.y)
            if (i == 0) {
                path.moveTo(x, y)
            } else if (mode == LineDataSet.Mode.STEPPED) {
                // A horizontal run at the previous value up to this x, then a vertical step. From
                // (0,10) to (1,20) the path goes to (1,10) and then (1,20), in pixels.
                path.lineTo(x, toPixelY(entries[i - 1].y))
                path.lineTo(x, y)
            } else if (mode == LineDataSet.Mode.LINEAR) {
                path.lineTo(x, y)
            } else {
                // Bezier modes: a smooth curve with control points halfway between the two entries.
                val previousX = toPixelX(entries[i - 1].x)
                val previousY = toPixelY(entries[i - 1].y)
                val middleX = (previousX + x) / 2
                // Both control points share middleX, so the curve leaves the previous point and
                // reaches this one horizontally. Every mode other than STEPPED and LINEAR takes
                // this branch.
                path.cubicTo(middleX, previousY, middleX, y, x, y)
            }
        }
    }

    private fun drawFill(canvas: Canvas, dataSet: ILineDataSet, entries: List<Entry>) {
        // Copies the line path and closes it along the content bottom back to the first entry,
        // enclosing the area under the line. The shared path stays unchanged.
        val fillPath = Path(path).apply {
            lineTo(toPixelX(entries.last().x), content.bottom)
            lineTo(toPixelX(entries.first().x), content.bottom)
            close()
        }
        val drawable = dataSet.fillDrawable
        if (drawable != null) {
            canvas.save()
            canvas.clipPath(fillPath)
            // The drawable is sized to the whole content area and clipped to the fill shape, so a
            // gradient spans the full chart height, not just the filled part.
            drawable.setBounds(content.left.toInt(), content.top.toInt(), content.right.toInt(), content.bottom.toInt())
            drawable.draw(canvas)
            canvas.restore()
        } else {
            paint.style = Paint.Style.FILL
            paint.color = dataSet.fillColor
            // A plain fill is drawn at alpha 85 of 255, about a third. Alpha is restored because
            // the stroke reuses this paint.
            paint.alpha = 85
            canvas.drawPath(fillPath, paint)
            paint.alpha = 255
        }
    }

    private fun drawXAxis(canvas: Canvas) {
        if (!xAxis.isEnabled) return
        val (min, max) = xRange()
        if (xAxis.isDrawAxisLine) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = density
            paint.color = xAxis.axisLineColor
            // Only TOP puts the axis line on the top edge; TOP_INSIDE and both bottom positions
            // use the bottom edge.
            val y = if (xAxis.position == XAxis.XAxisPosition.TOP) content.top else content.bottom
            canvas.drawLine(content.left, y, content.right, y, paint)
        }
        textPaint.color = xAxis.textColor
        textPaint.textAlign = Paint.Align.CENTER
        val metrics = textPaint.fontMetrics
        // Outside positions put the text 4 dp beyond the edge, with its descent or ascent clearing
        // that edge; inside positions put it 4 dp within. metrics.top is negative, so subtracting
        // it moves the text down below the edge.
        val textY = when (xAxis.position) {
            XAxis.XAxisPosition.TOP -> content.top - 4 * density - metrics.bottom
            XAxis.XAxisPosition.TOP_INSIDE -> content.top + 4 * density - metrics.top
            XAxis.XAxisPosition.BOTTOM_INSIDE -> content.bottom - 4 * density - metrics.bottom
            else -> content.bottom + 4 * density - metrics.top
        }
        xAxis.computeLabelValues(min, max).forEach { value ->
            val x = toPixelX(value)
            if (xAxis.isDrawGridLines) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = density
                paint.color = xAxis.gridColor
                paint.pathEffect = xAxis.gridDashPathEffect
                canvas.drawLine(x, content.top, x, content.bottom, paint)
                paint.pathEffect = null
            }
            val label = xAxis.valueFormatter.getFormattedValue(value, xAxis)
            if (label.isNotEmpty()) canvas.drawText(label, x, textY, textPaint)
        }
    }
}

/*
 * A custom View that draws the label column of a bar graph. It places one text label per row of
 * height cellHeight, thin separators between rows, and solid lines along the bottom and right
 * edges. Setting labelList or cellHeight, or resizing the view, rebuilds the separator paths.
 * Paints are cached in nullable fields and created on demand by the apply functions. During onDraw
 * the single cached label paint is swapped for each label, so indexes listed in
 * coloredLabelIndexes are drawn in ACTIVE_TEXT_COLOR.
 */
package jp.co.lanvonor.fincapp.ui.mypage.graph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class BarGraphRowTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {
    companion object {
        private val DEFAULT_TEXT_ALIGN = Paint.Align.CENTER
        private val DEFAULT_TEXT_COLOR = Color.rgb(130, 130, 130)
        private val ACTIVE_TEXT_COLOR = Color.rgb(255, 160, 149)
        private val DEFAULT_LINE_COLOR = Color.rgb(240, 240, 240)
    }

    var labelList: List<String> = listOf()
        set(value) {
            field = value
            // The separators depend on the label count, so they are rebuilt here.
            applyLinePath()
            invalidate()
        }

    var coloredLabelIndexes: List<Int> = listOf()
        set(value) {
            field = value
            invalidate()
        }

    private val density: Float by lazy {
        resources.displayMetrics.density
    }

    private val scaledDensity: Float by lazy {
        resources.displayMetrics.scaledDensity
    }


    /**
     * Defaults to 32dp per row. Changing it moves both the separators and every label baseline.
     */
    var cellHeight: Float = 32 * density
        set(value) {
            field = value
            applyLinePath()
            invalidate()
        }

    /**
     * This only picks which baseline formula onDraw uses. The value is not copied into the Paint.
     */
    var textAlign: Paint.Align = DEFAULT_TEXT_ALIGN
        set(value) {
            field = value
            applyLabelPaint()
        }

    var textSize: Float = scaledDensity * 10f
        set(value) {
            field = value
            applyLabelPaint()
        }

    /**
     * This is read only when applyLabelPaint builds a new paint, which happens for each label
     * during drawing.
     */
    var textColor: Int = DEFAULT_TEXT_COLOR

    var textPadding: Float = 10f * density

    /**
     * This and lineColor are read only when a line paint is first created, and that paint stays
     * cached afterwards.
     */
    var lineStrokeWidth: Float = 1 * density

    var lineColor: Int = DEFAULT_LINE_COLOR

    private fun init(context: Context, attrs: AttributeSet) {
        // Sample weekday labels for the layout editor preview
        if (isInEditMode) {
            // isInEditMode is true only in the layout editor, so real screens start with an empty
            // list.
            labelList = listOf("月", "火", "水", "木", "金", "土", "日")
        }
    }

    /**
     * Both the normal and the active label paints are stored here, so labelPaint returns whichever
     * apply function ran last.
     */
    private var labelPaintData: Paint? = null
    private val labelPaint: Paint
        get() = labelPaintData ?: applyLabelPaint()

    private fun applyLabelPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = this@BarGraphRowTitleView.textSize
        color = textColor
        labelPaintData = this
    }

    private fun applyActiveLabelPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = this@BarGraphRowTitleView.textSize
        color = ACTIVE_TEXT_COLOR
        labelPaintData = this
    }

    private var solidLinePaintData: Paint? = null
    private val solidLinePaint: Paint
        get() = solidLinePaintData ?: applySolidLinePaint()

    private fun applySolidLinePaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = lineColor
        style = Paint.Style.STROKE
        strokeWidth = lineStrokeWidth
        solidLinePaintData = this
    }

    private var rowLinePathListData: List<Path>? = null
    private val rowLinePathList: List<Path>
        get() = rowLinePathListData ?: applyLinePath()

    /**
     * There are n labels, which gives n-1 lines. For example, 3 labels at a cellHeight of 32 give
     * lines at y=32 and y=64 across the current width. Before layout the width is 0, which is why
     * onSizeChanged calls this again.
     */
    private fun applyLinePath(): List<Path> = (1 until labelList.size).map { id ->
        Path().apply {
            moveTo(0f, (id.toFloat() * cellHeight))
            lineTo(width.toFloat(), (id.toFloat() * cellHeight))
        }
    }.also {
        rowLinePathListData = it
    }

    private var rowLinePaintData: Paint? = null
    private val rowLinePaint: Paint
        get() = rowLinePaintData ?: applyRowLinePaint()

    private fun applyRowLinePaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = lineColor
        style = Paint.Style.STROKE
        strokeWidth = lineStrokeWidth
        rowLinePaintData = this
    }

    private val bottomLinePath: Path by lazy {
        Path().apply {
            // The line is inset by half the stroke width so the whole stroke stays inside the
            // view. Being lazy, it uses the size at the first draw.
            moveTo(0f, height.toFloat() - (lineStrokeWidth / 2f))
            lineTo(width.toFloat(), height.toFloat() - (lineStrokeWidth / 2f))
        }
    }
    private val endLinePath: Path by lazy {
        Path().apply {
            moveTo(width.toFloat() - (lineStrokeWidth / 2f), 0f)
            lineTo(width.toFloat() - (lineStrokeWidth / 2f), height.toFloat())
        }
    }

    init {
        init(context, attrs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rowLinePathList.forEach { path ->
            canvas.drawPath(path, rowLinePaint)
        }
        canvas.drawPath(bottomLinePath, solidLinePaint)
        labelList.forEachIndexed { index, text ->
            if (coloredLabelIndexes.contains(index)) {
                // The paint must be swapped before labelPaint is read below.
                applyActiveLabelPaint()
            } else {
                applyLabelPaint()
            }
            when (textAlign) {
                // fontMetrics.top is negative, so subtracting it puts the glyph top textPadding
                // below the row top.
                Paint.Align.LEFT -> {
                    canvas.drawText(
                        text,
                        textPadding,
                        (cellHeight * index) - labelPaint.fontMetrics.top + textPadding,
                        labelPaint
                    )
                }
                Paint.Align.RIGHT -> {
                    canvas.drawText(
                        text,
                        textPadding,
                        (cellHeight * index) - labelPaint.fontMetrics.top + textPadding,
                        labelPaint
                    )
                }
                Paint.Align.CENTER -> {
                    canvas.drawText(
                        text,
                        textPadding,
                        (cellHeight * index + (cellHeight / 2f)) - ((labelPaint.fontMetrics.ascent + labelPaint.fontMetrics.descent) / 2f),
                        labelPaint
                    )
                }
            }
        }
        // The edge line is drawn last, so it sits on top of any label that reaches the right edge.
        canvas.drawPath(endLinePath, solidLinePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This rebuilds the separators with the new width.
        applyLinePath()
        invalidate()
    }
}

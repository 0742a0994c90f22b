/*
 * Draws a clock dial with 60 minute ticks and 12 hour ticks made by dashing a circle's stroke, and
 * numerals 1 to 12 placed inside the ticks. The two tick paints are cached, because their dash
 * spacing depends on the current diameter. They are rebuilt by resetLinePaint on layout and
 * whenever a size, stroke or colour property changes. All lengths are given in dp or sp and scaled
 * by the display density when used.
 */
package jp.co.lanvonor.fincapp.ui.mydata.sleep.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class TimeCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val density: Float by lazy { resources.displayMetrics.density }
    private val scaledDensity: Float by lazy { resources.displayMetrics.scaledDensity }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var padding: Float = 56f
        set(value) {
            field = value
            resetLinePaint()
            invalidate()
        }
    var textPadding: Float = 4f
        set(value) {
            field = value
            resetLinePaint()
            invalidate()
        }

    var strokeWidth = 1f
        set(value) {
            field = value
            resetLinePaint()
            invalidate()
        }

    var strokeHeight = 4f
        set(value) {
            field = value
            resetLinePaint()
            invalidate()
        }

    var minuteLineColor: Int = Color.GRAY
        set(value) {
            field = value
            resetLinePaint()
            invalidate()
        }

    var hourLineColor: Int = Color.DKGRAY
        set(value) {
            field = value
            resetLinePaint()
            invalidate()
        }

    /**
     * Only the text paint depends on text size, so this updates textPaint directly instead of
     * rebuilding the tick paints.
     */
    var textSize = 12f
        set(value) {
            field = value
            textPaint.textSize = textSizeScaledDensity
            invalidate()
        }

    private val paddingDensity
        get() = padding * density

    private val textPaddingDensity
        get() = textPadding * density

    private val strokeWidthDensity
        get() = strokeWidth * density

    private val strokeHeightDensity
        get() = strokeHeight * density

    /**
     * Leaves room for the tick length and padding; a 300x400 px view at density 2 with defaults
     * gives 150 - 8 - 112 = 30 px.
     */
    private val radius
        get() = min(width, height) / 2f - strokeHeightDensity - paddingDensity

    private val diameter
        get() = 2 * radius

    /**
     * Puts numerals inside the ticks; the example above gives 30 - 16 - 8 = 6 px.
     */
    private val textRadius
        get() = radius - 2 * strokeHeightDensity - textPaddingDensity

    /**
     * Null until first drawn or reset; the getter builds and stores it on demand.
     */
    private var hourLinePaintData: Paint? = null
    private val hourLinePaint
        get() = hourLinePaintData ?: applyHourLinePaint()

    private fun applyHourLinePaint(): Paint {
        val paintData = Paint(paint)
        paintData.color = hourLineColor
        paintData.style = Paint.Style.STROKE
        paintData.strokeCap = Paint.Cap.BUTT
        val height = strokeHeightDensity
        val width = strokeWidthDensity
        // Stroke width here is the tick length across the circle, while the dash "on" length is
        // the tick's thickness along it.
        paintData.strokeWidth = height
        val c = PI * diameter
        // Each dash period is circumference/12, so exactly 12 ticks fit; a 60 px diameter gives
        // period about 15.7 and a gap of 15.7 - 2 = 13.7 px at density 2.
        val hourLine = c / 12
        paintData.pathEffect = DashPathEffect(
            floatArrayOf(width, (hourLine - width).toFloat()),
            width / 2
        )
        hourLinePaintData = paintData
        return paintData
    }

    private var minuteLinePaintData: Paint? = null
    private val minuteLinePaint
        get() = minuteLinePaintData ?: applyMinuteLinePaint()

    private fun applyMinuteLinePaint(): Paint {
        val paintData = Paint(paint)
        paintData.color = minuteLineColor
        paintData.style = Paint.Style.STROKE
        paintData.strokeCap = Paint.Cap.BUTT
        val height = strokeHeightDensity
        val width = strokeWidthDensity
        paintData.strokeWidth = height
        val c = PI * diameter
        // Same scheme with 60 periods; hour ticks land on every fifth minute tick because both
        // share the phase and tick width.
        val minuteLine = c / 60
        paintData.pathEffect = DashPathEffect(
            floatArrayOf(width, (minuteLine - width).toFloat()),
            width / 2
        )
        minuteLinePaintData = paintData
        return paintData
    }

    /**
     * Dash lengths depend on the diameter, so the minute and hour paints are rebuilt after a size
     * or stroke change.
     */
    private fun resetLinePaint() {
        minuteLinePaintData = applyMinuteLinePaint()
        hourLinePaintData = applyHourLinePaint()
    }

    private val textSizeScaledDensity: Float
        get() {
            return textSize * scaledDensity
        }

    /**
     * Built at construction from the current textSize, which is why the textSize setter must
     * update it afterwards.
     */
    private val textPaint: Paint =
        Paint(paint).apply {
            style = Paint.Style.FILL_AND_STROKE
            textSize = textSizeScaledDensity
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2f
        val centerY = height / 2f

        canvas.drawCircle(
            centerX,
            centerY,
            radius,
            minuteLinePaint,
        )

        // Drawn after the minute ticks on the same radius, so hour colour covers the coinciding
        // minute ticks.
        canvas.drawCircle(
            centerX,
            centerY,
            radius,
            hourLinePaint,
        )


        val metric = textPaint.fontMetrics
        for (i in 1..12) {
            val text = i.toString()
            val fontWidth = textPaint.measureText(text)
            // Angle i*30 - 90 puts 12 at the top and 3 at the right in screen coordinates; half
            // the text width is subtracted to centre it.
            val textX =
                (centerX + cos(Math.toRadians(i * 30.0 - 90)) * textRadius).toFloat() - fontWidth / 2
            // Ascent is negative, so subtracting (ascent + descent)/2 moves the baseline down to
            // centre the glyphs vertically.
            val textY =
                (height / 2f + sin(Math.toRadians(i * 30.0 - 90)) * textRadius).toFloat() - (metric.ascent + metric.descent) / 2
            canvas.drawText(text, textX, textY, textPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Width and height are only known from layout on, so dash lengths are recomputed here.
        resetLinePaint()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }

    companion object {

    }
}

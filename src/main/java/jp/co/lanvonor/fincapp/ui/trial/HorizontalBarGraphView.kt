/*
 * A custom View that takes its text colour and text size from XML attributes once, at
 * construction. On each draw it passes every point item, with the shared maximum, to drawPoint.
 * Nothing is drawn until both pointItems and maxPoint are non-null. The Paint objects are fields,
 * built once, so onDraw does not make new ones on each frame.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import jp.co.lanvonor.fincapp.R.styleable
import jp.co.fincapp.R

class HorizontalBarGraphView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Null until set; onDraw returns at once while this list or maxPoint is null.
     */
    private var pointItems: List<HorizontalBarGraphPoint>? = null
    /**
     * The shared maximum that onDraw passes to drawPoint with every item.
     */
    private var maxPoint: Int? = null
    private var textColor: Int? = null
    private var textSize: Int? = null

    /**
     * Anti-aliased paint with the default typeface, for the graph's text.
     */
    private val paintText: Paint = Paint().apply {
        isAntiAlias = true
        typeface = Typeface.DEFAULT
    }

    private val paintClearBGPaint = Paint().apply {
    }

    private val paintImage = Paint().apply {
    }

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) {
        // Values must be read before the array is recycled at the end of this method; after
        // recycle it must not be touched.
        val typedArray = context.obtainStyledAttributes(attrs, styleable.HorizontalBarGraphView)
        val defaultTextColor = ContextCompat.getColor(context, R.color.accent)
        val defaultTextSize = context.resources.getDimensionPixelSize(R.dimen.step_point_graph_text_size)

        // Missing values fall back to the accent colour and step_point_graph_text_size.
        textColor = typedArray.getColor(styleable.HorizontalBarGraphView_graphTextColor, defaultTextColor)
        textSize = typedArray.getDimensionPixelSize(styleable.HorizontalBarGraphView_graphTextSize, defaultTextSize)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Copying to locals gives non-null values that the loop can use without further checks.
        val pointItems = pointItems ?: return
        val maxPoint = maxPoint ?: return
        pointItems.forEach {
            drawPoint(it, maxPoint, canvas)
        }
    }

    private fun drawPoint(point: HorizontalBarGraphPoint, maxValue: Int, canvas: Canvas) {
    }

    companion object
}

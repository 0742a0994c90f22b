/*
 * Draws one row of text labels, each starting at the left edge of a fixed-width column, and
 * colours the labels whose index is in activeColumns differently, with a tinted icon beside them.
 * Setting labels or activeColumns triggers a redraw. Setting textSize rebuilds the cached text
 * paint through applyPaint. Other properties take effect on the next draw. In the layout editor,
 * init fills in sample labels with column 1 active so the preview has content.
 */
package jp.co.lanvonor.fincapp.ui.mypage.graph

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View

import jp.co.fincapp.R

class BarGraphColumnTitleView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    companion object {
        private val DEFAULT_COLOR_TEXT = Color.rgb(176, 176, 184)
        private val DEFAULT_COLOR_ACTIVE_COLUMN = Color.rgb(255, 136, 143)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        if (isInEditMode) {
            labels = arrayListOf("15:30", "16:30", "17:30", "18:30", "19:30", "20:30")
            activeColumns = arrayListOf(1)
        }
    }

    private var paintData: Paint? = null

    // Text paint, created on first use and rebuilt when the text size changes
    private val paint: Paint
        get() = paintData ?: applyPaint()

    var labels = emptyList<String>()
        set(value) {
            field = value
            invalidate()
        }
    private val density by lazy { resources.displayMetrics.density }
    private val scaledDensity by lazy { resources.displayMetrics.scaledDensity }
    /**
     * 56 dp per column; label i starts at x = cellWidth * i, e.g. index 2 at 112 dp.
     */
    var cellWidth = 56 * density
    /**
     * 12 sp, so it follows the font scale as well as the screen density.
     */
    var textSize = 12 * scaledDensity
        set(value) {
            field = value
            // Rebuilds the paint so the next draw uses the new size; no redraw is requested here.
            applyPaint()
        }
    var textColor = DEFAULT_COLOR_TEXT
    var textPadding = 4 * density

    var activeColumns = emptyList<Int>()
        set(value) {
            field = value
            invalidate()
        }
    var activeColumnTextColor = DEFAULT_COLOR_ACTIVE_COLUMN

    private val activeIcon by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.ic_mypage_goal_12)
    }

    /**
     * The tint is read from activeColumnTextColor once, at construction. Later changes to that
     * colour affect the labels but not the icon.
     */
    private val activeIconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        colorFilter = PorterDuffColorFilter(activeColumnTextColor, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Runs after every property initializer above, so the edit-mode sample values it sets are not
     * overwritten by the emptyList defaults.
     */
    init {
        init(context, attrs)
    }

    /**
     * Only the text size is applied here; the colour is assigned per label in onDraw.
     */
    private fun applyPaint(): Paint {
        val p = Paint(Paint.ANTI_ALIAS_FLAG)
        p.textSize = textSize
        paintData = p
        return p
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        labels.forEachIndexed { index, title ->
            if (index in activeColumns) {
                // One shared Paint serves both branches, so its colour must be set before each
                // label.
                paint.color = activeColumnTextColor
                // The baseline sits at -fontMetrics.top + textPadding so the tallest glyph's top
                // lands textPadding below the view's top; e.g. top -11 px and padding 4 px give a
                // baseline at 15 px.
                canvas.drawText(title, cellWidth * index, -paint.fontMetrics.top + textPadding, paint)
                // Icon sits just left of the active column's label, below the text baseline area
                canvas.drawBitmap(
                        activeIcon,
                        cellWidth * index - textPadding - activeIcon.width,
                        textPadding + paint.fontMetrics.bottom,
                        activeIconPaint
                )
            } else {
                paint.color = textColor
                canvas.drawText(title, cellWidth * index, -paint.fontMetrics.top + textPadding, paint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Forces a redraw after a size change, since the property setters do not cover layout
        // changes.
        invalidate()
    }
}

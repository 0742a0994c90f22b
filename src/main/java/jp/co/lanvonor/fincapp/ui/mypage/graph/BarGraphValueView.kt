/*
 * A custom Android view that draws a grid and horizontal rounded bars in stacked row bands,
 * animates some bars growing from zero width, and reports taps on bars or blank space. Setting
 * values rebuilds fixedRectList and animationValues, and startAnimator turns animationValues into
 * animationRectList on each frame. onDraw paints grid lines, highlighted columns and then every
 * bar, and onTouchEvent hit-tests those same rects. Grid geometry and paints are built lazily on
 * first use, so width, height, columnCount and the colour and stroke fields must be set before the
 * first draw.
 */
package jp.co.lanvonor.fincapp.ui.mypage.graph

import android.animation.ValueAnimator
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

class BarGraphValueView(context: Context, attrs: AttributeSet? = null, defStyles: Int = 0) :
    View(context, attrs, defStyles) {

    private val spriteShader = LinkedHashMap<GraphValueTypes, Shader>()

    /**
     * Sets the number of horizontal grid lines in rowLinePathList, spaced cellHeight apart; it is
     * read only when that lazy list is first built.
     */
    var columnCount = 7

    companion object {
        private val DEFAULT_COLOR_NORMAL = Color.rgb(208, 210, 213)
        private val DEFAULT_COLOR_LINE = Color.rgb(240, 240, 240)
        private val DEFAULT_COLOR_ACTIVE_COLUMN = Color.rgb(242, 242, 242)
        private val DEFAULT_GRADATION_START = Color.parseColor("#ffb99a")
        private val DEFAULT_GRADATION_END = Color.parseColor("#ff7b8c")
    }

    private val density by lazy {
        resources.displayMetrics.density
    }
    /**
     * The grid is always split into 6 columns, using integer division of the laid-out width: a
     * width of 1000 gives 166.
     */
    private val cellWidth by lazy {
        (width / 6).toFloat()
    }
    var cellHeight = 32 * density
    var round = 10 * density
    var lineColor = DEFAULT_COLOR_LINE
    var activeColumnColor = DEFAULT_COLOR_ACTIVE_COLUMN
    var lineStrokeWidth = 1 * density
    /**
     * Builds vertical lines at every multiple of cellWidth up to the width. For a width of 1080
     * that is 7 lines, at x = 0, 180 and so on up to 1080.
     */
    private val columnPathList by lazy {
        (0..(width / cellWidth).toInt()).map {
            Path().apply {
                moveTo(cellWidth * it, 0f)
                lineTo(cellWidth * it, height.toFloat())
            }
        }
    }
    /**
     * Inset by half the stroke width so the whole stroke of the bottom line stays inside the view.
     */
    private val bottomPath by lazy {
        Path().apply {
            moveTo(0f, height.toFloat() - lineStrokeWidth / 2)
            lineTo(width.toFloat(), height.toFloat() - lineStrokeWidth / 2)
        }
    }
    private val rowLinePathList by lazy {
        (1..columnCount).map {
            Path().apply {
                moveTo(0f, cellHeight * it)
                lineTo(width.toFloat(), cellHeight * it)
            }
        }
    }
    /**
     * Paints are created on first use and reused afterwards, so later changes to lineColor,
     * activeColumnColor or the stroke widths do not reach them.
     */
    private var activeColumnPaintData: Paint? = null
    private var standardLinePaintData: Paint? = null
    private var valuePaintData: Paint? = null

    /**
     * Column indexes to highlight; each is drawn as a wide line over the grid line at cellWidth
     * times the index.
     */
    var activeColumns = emptyList<Int>()
        set(value) {
            field = value
            invalidate()
        }
    var activeColumnWidth = 16 * density

    /**
     * Keyed by type equality and holds the gradient last built for a type. Each rect is drawn with
     * a gradient built from its own bounds.
     */
    private val shaderCache = LinkedHashMap<GraphValueTypes, Shader>()

    var onGraphBarClickListener: ((row: Int, column: Int, bounds: RectF) -> Unit) = { _, _, _ -> }
    var onGraphSpaceClickListener: ((x: Float, y: Float, parentWidth: Float, parentHeight: Float) -> Unit) =
        { _, _, _, _ -> }

    /**
     * Row r of the outer list is the band from r*cellHeight to (r+1)*cellHeight, and each inner
     * list holds the bars stacked inside that band.
     */
    var values: List<List<GraphValue>> = emptyList()
        set(value) {
            field = value
            spriteShader.clear()
            fixedRectList = value.toFixedRectList()
            animationValues = value.toAnimationValues()
            invalidate()
        }

    private fun GraphValue.toRectF(
        row: Int,
        column: Int,
        totalValues: Float,
        scalePercent: Float = 1f,
        barWidthPercent: Float = 0.625f,
    ): RectF {
        // A band slot is totalValues tall and the bar fills barWidthPercent of it, centred. With
        // cellHeight 64 and size 2, the slot is 32 and the margin is 0.375*32/2 = 6. Row 1, column
        // 0 then spans y 70 to 90. Horizontally the bar runs from offset to offset +
        // value*scalePercent.
        val normalSize = (1 - barWidthPercent) * totalValues / 2
        return RectF(
            offset.toFloat(),
            row * cellHeight + totalValues * column + normalSize,
            this.offset + (this.value * scalePercent),
            row * cellHeight + (column + 1) * totalValues - normalSize
        )
    }

    private var fixedRectList = emptyList<Pair<RectF, GraphValueTypes>>()

    /**
     * Animated values are placed at zero width here, and their growing copies come from
     * animationRectList. The order follows values.flatten(), which onTouchEvent relies on when it
     * filters by index.
     */
    private fun List<List<GraphValue>>.toFixedRectList() = mapIndexed { row, graphValues ->
        graphValues.map { graphValue: GraphValue ->
            graphValue.toRectF(
                row = row,
                column = graphValue.index,
                totalValues = cellHeight / graphValue.size,
                scalePercent = if (graphValue.isAnimation) 0f else 1f
            ) to graphValue.type
        }
    }.flatten()


    data class GraphValue(
        val offset: Int,
        val value: Int,
        val type: GraphValueTypes,
        val isAnimation: Boolean,
        val index: Int,
        val size: Int,
        val drawableRes: Int?
    )

    data class AnimationValue(
        val value: GraphValue,
        val rowIndex: Int,
        val columnIndex: Int,
        val height: Float,
        val type: GraphValueTypes,
    )

    private fun AnimationValue.toRectF(scalePercent: Float): RectF =
        value.toRectF(
            row = rowIndex,
            column = columnIndex,
            totalValues = height,
            scalePercent = scalePercent
        )

    private fun List<AnimationValue>.toRectF(scalePercent: Float) =
        map { Pair(it.toRectF(scalePercent), it.type) }

    /**
     * Unlike toFixedRectList, the slot here comes from the value's position in its row and the
     * row's list size, not from index and size.
     */
    private fun List<List<GraphValue>>.toAnimationValues() = mapIndexed { rowIndex, values ->
        values.mapIndexedNotNull { columnIndex, graphValue: GraphValue ->
            if (graphValue.isAnimation) {
                AnimationValue(
                    value = graphValue,
                    rowIndex = rowIndex,
                    columnIndex = columnIndex,
                    height = cellHeight / values.size,
                    type = graphValue.type
                )
            } else null
        }
    }.flatten()

    private var animationValues = emptyList<AnimationValue>()

    private var animationRectList = emptyList<Pair<RectF, GraphValueTypes>>()

    private fun applyAnimationRect(animFloat: Float) {
        animationRectList = animationValues.toRectF(animFloat)
    }

    /**
     * Animated bars are reset to zero width at once, then grow to full width over 1300 ms after a
     * 2000 ms delay. Each frame rebuilds animationRectList and redraws.
     */
    fun startAnimator() {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        applyAnimationRect(0f)
        invalidate()
        valueAnimator.addUpdateListener {
            applyAnimationRect(it.animatedValue as Float)
            invalidate()
        }
        valueAnimator.duration = 1300L
        valueAnimator.startDelay = 2000L
        valueAnimator.start()
    }

    private fun getValuePaint() = valuePaintData ?: applyPaint()

    private fun applyPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).also { valuePaintData = it }
    }

    private fun getStandardLinePaint(): Paint {
        return standardLinePaintData ?: applyLinePaint()
    }

    private fun applyLinePaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = lineColor
            style = Paint.Style.STROKE
            strokeWidth = lineStrokeWidth
        }.also {
            standardLinePaintData = it
        }
    }

    private fun getActiveColumnPaint(): Paint {
        return activeColumnPaintData ?: applyActiveColumnPaint()
    }

    private fun applyActiveColumnPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = activeColumnColor
            style = Paint.Style.STROKE
            strokeWidth = activeColumnWidth
        }.also {
            activeColumnPaintData = it
        }
    }

    /**
     * The draw order puts the bars above the active columns and the grid lines.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        (columnPathList).forEach { path ->
            canvas.drawPath(path, getStandardLinePaint())
        }
        (rowLinePathList).forEach { path ->
            canvas.drawPath(path, getStandardLinePaint())
        }
        canvas.drawPath(bottomPath, getStandardLinePaint())
        activeColumns.forEach {
            canvas.drawLine(
                cellWidth * it,
                0f,
                cellWidth * it,
                height.toFloat(),
                getActiveColumnPaint()
            )
        }

        (fixedRectList + animationRectList).forEach {
            // A new shader is built from each rect's own bounds on every draw.
            val shader: Shader? = it.second.createShader(it.first, density)?.also { shader: Shader ->
                shaderCache[it.second] = shader
            }
            if (shader != null) {
                getValuePaint().shader = shader
            } else {
                // The value paint is shared by every bar, so a shader left over from an earlier
                // gradient bar must be cleared before a solid colour applies.
                getValuePaint().shader = null
                getValuePaint().color = it.second.color
            }
            canvas.drawRoundRect(it.first, round, round, getValuePaint())
        }

    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    /**
     * Returns true for every event so this view keeps receiving the gesture through to ACTION_UP,
     * where the hit test runs.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val flatValues = values.flatten()
            // While an animation is active, animated fixed rects are dropped in favour of their
            // animated copies. The list is sorted by top so that the first rect containing the
            // touch point is the one picked.
            val rectList =
                (fixedRectList.filterIndexed { i, _ -> animationRectList.isEmpty() || !flatValues[i].isAnimation } + animationRectList).sortedBy { rectFGraphValuePair -> rectFGraphValuePair.first.top }
            val rectIndex = rectList.indexOfFirst {
                it.first.contains(
                    event.x,
                    event.y
                )
            }
            if (rectIndex >= 0) {
                var total = 0
                var row = 0
                var column = 0
                // Map the flat index back to its row and the position within that row
                run r@{
                    // With row sizes 2 and 3, rectIndex 3 passes row 0 (total becomes 2) and falls
                    // inside row 1, giving row 1 and column 1.
                    values.forEachIndexed { index, graphValues ->
                        if (rectIndex < total + graphValues.size) {
                            row = index
                            column = rectIndex - total
                            return@r
                        }
                        total += graphValues.size
                        row = index + 1
                    }
                }
                onGraphBarClickListener(row, column, rectList[rectIndex].first)
            } else {
                // When no bar was hit, cellWidth and cellHeight are passed as the parentWidth and
                // parentHeight arguments.
                onGraphSpaceClickListener(event.x, event.y, cellWidth, cellHeight)
            }
            performClick()
        }
        return true
    }

    sealed class GraphValueTypes {
        abstract val color: Int
        /**
         * Returning null means the bar is filled with the solid color instead.
         */
        abstract fun createShader(rect: RectF, scale: Float): Shader?

        data class Normal(
            override val color: Int = DEFAULT_COLOR_NORMAL
        ) : GraphValueTypes() {
            override fun createShader(rect: RectF, scale: Float): Shader? = null
        }

        data class Gradation(
            val beginColor: Int=DEFAULT_GRADATION_START,
            val endColor: Int = DEFAULT_GRADATION_END,
        ) : GraphValueTypes() {
            override val color: Int
                get() = DEFAULT_GRADATION_END

            /**
             * The gradient runs in canvas coordinates from the origin to the rect's top-right
             * corner, so a bar's shading depends on its position. The scale argument is not used.
             */
            override fun createShader(rect: RectF, scale: Float): Shader {
                return LinearGradient(
                    0f,
                    0f,
                    rect.right,
                    rect.top,
                    beginColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
            }
        }
    }
}

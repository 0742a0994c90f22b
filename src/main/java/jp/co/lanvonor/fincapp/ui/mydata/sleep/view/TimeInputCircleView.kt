/*
 * Draws a circular range picker and lets the user drag either end of the range by touch. The begin
 * and end values are degrees clockwise from the top and can run up to 1440, so the range can wrap
 * the ring several times. The arc between them is drawn as 180-degree slices, and each slice has
 * its own sweep-gradient paint that blends the begin colour into the end colour. On touch-down the
 * nearer cursor is picked, and each move turns the change in angle into new values passed through
 * setValues, which checks them, rebuilds the gradients, redraws and reports to onValueChanged. The
 * drawing rectangle and gradients come from width and height, so they are cached and rebuilt in
 * onLayout or when the stroke weight changes.
 */
package jp.co.lanvonor.fincapp.ui.mydata.sleep.view

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import jp.co.fincapp.R
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2

/**
 * 円形のタイムピッカーで時間幅を選択できるようにする
 */
class TimeInputCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * STROKE_AREA is the sweep of one gradient slice, in the same degree units as the values;
     * MIN_RANGE is the smallest span setValues keeps between begin and end.
     */
    companion object {
        /** 1本の円弧で描画する角度 */
        private const val STROKE_AREA: Int = 180
        private const val MIN_RANGE: Float = 4f // 最小入力範囲
    }

    /** タッチで選択中のカーソル */
    enum class Target {

        /** 開始時刻カーソル */
        BEGIN,

        /** 終了時刻カーソル */
        END
    }

    /** 描画：基準色 */
    private var baseColor: Int = Color.GRAY

    /** 描画：開始色 */
    @ColorInt
    private var beginCapColor: Int = Color.RED
        /**
         * 開始色を変更する際に呼び出す
         *
         * 変更時は即時反映してviewの再描画まで行う
         */
        set(value) {
            field = value
            // applyBeginCapPaint also stores its result in beginCapPaintData, so this assignment
            // and that side effect hold the same object.
            beginCapPaintData = applyBeginCapPaint()
            invalidate()
        }

    /** 描画：終了色 */
    @ColorInt
    private var endCapColor: Int = Color.YELLOW
        /**
         * 終了色を変更する際に呼び出す
         *
         * 変更時は即時反映してviewの再描画まで行う
         */
        set(value) {
            field = value
            endCapPaintData = applyEndCapPaint()
            invalidate()
        }

    /** 描画：円弧の太さ */
    var strokeWeight: Float = 16f
        /**
         * 円弧の太さを変更する際に呼び出す
         *
         * 変更時は即時反映してviewの再描画まで行う
         */
        set(value) {
            // paint is updated first because it is also basePaint, which draws the full background
            // ring; the cap and slice paints are rebuilt as copies of it, and drawRect is rebuilt
            // because its inset depends on the stroke width.
            field = value
            paint.strokeWidth = strokeWeightDensity
            beginCapPaintData = applyBeginCapPaint()
            endCapPaintData = applyEndCapPaint()
            applyStrokePaintList()
            drawRectData = applyDrawRect()
            invalidate()
        }

    /** 画面密度 */
    private val density: Float by lazy {
        resources.displayMetrics.density
    }

    /** 画面密度を加味した円弧の太さの値 */
    private val strokeWeightDensity: Float
        get() {
            // Example: a weight of 16 at density 2.0 gives a 32-pixel stroke.
            return strokeWeight.times(density)
        }

    /** 描画用ペイントデータ */
    private var beginCapPaintData: Paint? = null

    /** 描画用ペイントデータ */
    private var endCapPaintData: Paint? = null

    /** 描画用ペイントデータ */
    private var strokePaintListData: List<Paint> = emptyList()

    /** 値：開始値（角度） */
    private var beginValue: Float = 0f

    /** 値：終了値（角度） */
    private var endValue: Float = 8f

    /**
     * 開始値・終了値を設定する
     *
     * 範囲外の値は無視し、最小入力範囲を下回る場合は補正する
     */
    fun setValues(beginValue: Float, endValue: Float) {
        // A request with begin after end is dropped entirely, and the stored values, paints and
        // listener are left untouched.
        if (beginValue > endValue) {
            return
        }
        // Valid values lie in 0..1440 (24 * 60), and anything outside that range is ignored in the
        // same way.
        if (beginValue < 0 || endValue > 24f.times(60)) {
            return
        }
        // A span of MIN_RANGE or less is widened to exactly MIN_RANGE, keeping fixed whichever end
        // matches the stored value.
        if (endValue - beginValue <= MIN_RANGE) {
            // If begin is unchanged it stays; otherwise begin is pulled back to end - 4. Example:
            // with 10..20 stored, a call with (18, 20) gives 16..20.
            this.beginValue = if (this.beginValue == beginValue) beginValue else endValue - MIN_RANGE
            // This reads the begin just assigned: if the end moved while begin stayed, end is
            // pushed to begin + 4. Example: with 10..20 stored, (10, 12) gives 10..14; if neither
            // end matches the stored one, the result is endValue - 4..endValue.
            this.endValue = if (this.endValue != endValue && this.beginValue == beginValue) beginValue + MIN_RANGE else endValue
        } else {
            this.beginValue = beginValue
            this.endValue = endValue
        }
        // The slice count and colours depend on the span, so the gradients are rebuilt on every
        // accepted change.
        applyStrokePaintList()
        invalidate()
        // Rounding applies only to the reported values; the stored ones keep full precision, so
        // later drags continue from the unrounded position. Example: with roundValue 10, 123.4 is
        // reported as 12 * 10 = 120.
        if (isRound) {
            val begin = Math.round(this.beginValue.div(roundValue)) * roundValue
            val end = Math.round(this.endValue.div(roundValue)) * roundValue
            onValueChanged?.invoke(begin, end)
        } else {
            onValueChanged?.invoke(this.beginValue, this.endValue)
        }
    }

    /** 値：入力ステップ（時間） */
    var roundValue: Float = 10f

    /** 値：四捨五入の有効フラグ */
    var isRound: Boolean = false

    /** 値：値変更時のリスナー */
    var onValueChanged: ((Float, Float) -> Unit)? = null

    /** 描画用ペイント */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // This paint is also basePaint and is the template every other paint copies.
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = strokeWeightDensity
        color = baseColor
    }

    /** ペイント：基準色 */
    private val basePaint: Paint = paint

    /** 開始色のペイント */
    private val beginCapPaint: Paint
        get() {
            // When nothing is cached the paint is built here; applyBeginCapPaint stores its
            // result, so later reads reuse it.
            return beginCapPaintData ?: applyBeginCapPaint()
        }

    /** ペイント：開始色 */
    private fun applyBeginCapPaint(): Paint {
        // The copy keeps the anti-alias flag of paint, and the stroke width is set from the
        // current weight.
        return Paint(paint).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = strokeWeightDensity
            color = beginCapColor
            beginCapPaintData = this
        }
    }

    /** 終了色のペイント */
    private val endCapPaint: Paint
        get() {
            // Cached the same way as beginCapPaint.
            return endCapPaintData ?: applyEndCapPaint()
        }

    /** ペイント：終了色 */
    private fun applyEndCapPaint(): Paint {
        return Paint(paint).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = strokeWeightDensity
            color = endCapColor
            endCapPaintData = this
        }
    }

    /**　描画用の色変換ロジック */
    private val argbEvaluator: ArgbEvaluator = ArgbEvaluator()

    /** ペイント：区間ごとのグラデーション */
    private val strokePaintList: List<Paint>
        get() {
            // An empty list means nothing has been built yet; applyStrokePaintList returns at
            // least one paint, because 0..n always has an element, so the cache is filled on first
            // use.
            return if (strokePaintListData.isNotEmpty()) {
                strokePaintListData
            } else {
                applyStrokePaintList()
            }
        }

    /** ペイント：区間ごとのグラデーション */
    private fun applyStrokePaintList(): List<Paint> {
        // One gradient is built per 180-degree slice of the span: span / 180 full slices plus one
        // final partial slice. Example: a span of 400 gives slices 0 and 1 covering 360 degrees
        // and a last slice of 40 degrees.
        val gradientList = (0..((endValue - beginValue) / STROKE_AREA).toInt()).map { i ->
            if (i < ((endValue - beginValue) / STROKE_AREA).toInt()) {
                // Colours are sampled along the whole span, so slice i fades from fraction
                // 180i/span to 180(i+1)/span of the way from the begin colour to the end colour;
                // for a span of 400, slice 1 runs from 0.45 to 0.9.
                val s = argbEvaluator.evaluate((STROKE_AREA * i) / (endValue - beginValue), beginCapColor, endCapColor) as Int
                val e = argbEvaluator.evaluate((STROKE_AREA * (i + 1)).toFloat() / (endValue - beginValue), beginCapColor, endCapColor) as Int
                // Positions are fractions of a full turn from the positive x axis, so the colour
                // goes from s to e over the first 180 degrees, which is where the slice arc lies.
                // The shader follows the canvas rotation in onDraw, so its zero lines up with each
                // slice's start.
                SweepGradient(width / 2f, height / 2f, intArrayOf(s, e, e, s), floatArrayOf(0f, 0.5f, 0.75f, 1f))
            } else {
                val s = argbEvaluator.evaluate((STROKE_AREA * i) / (endValue - beginValue), beginCapColor, endCapColor) as Int
                val e = endCapColor
                // deg is the last slice's sweep as a fraction of 180, so 0.5 * deg places the end
                // colour exactly at the slice's end; for a span of 400, 40 / 180 gives a stop at
                // about 0.111 of a turn, which is 40 degrees.
                val deg = ((endValue - beginValue) % STROKE_AREA) / STROKE_AREA
                SweepGradient(width / 2f, height / 2f, intArrayOf(s, e, e, s), floatArrayOf(0f, 0.5f * deg, 0.75f, 1f))
            }
        }
        // Slices get flat BUTT ends; the rounded ends the user sees come from the 0.5-degree arcs
        // drawn with the cap paints in onDraw.
        strokePaintListData = gradientList.map {
            Paint(paint).apply {
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.BUTT
                strokeWidth = strokeWeightDensity
                shader = it
            }
        }
        return strokePaintListData
    }

    /** 描画用画像：開始値：スティック */
    private val beginCursorStickBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sleep_clock_hands_bedtime_stick_28_44)

    /** 描画用画像：開始値：おだんご */
    private val beginCursorCircleBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sleep_clock_hands_bedtime_circle_28)

    /** 描画用画像：開始値：おだんご */
    private val beginCursorCircleHoverBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sleep_clock_hands_bedtime_circle_42)

    /** 描画用画像：開始値：紐 */
    private val beginCursorCoverBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sleep_clock_hands_bedtime_cover_28_44)

    /** 描画用画像：開始値：三日月 */
    private val moonIconBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sleep_moon_16)

    /** 描画用画像：開始値：三日月 */
    private val moonIconHoverBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sleep_moon_42)

    /** 描画用画像：終了値：スティック */
    private val endCursorStickBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sleep_clock_hands_wakeup_stick_28_44)

    /** 描画用画像：終了値：おだんご */
    private val endCursorCircleBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sleep_clock_hands_wakeup_circle_28)

    /** 描画用画像：終了値：おだんご */
    private val endCursorCircleHoverBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sleep_clock_hands_wakeup_circle_42)

    /** 描画用画像：終了値：紐 */
    private val endCursorCoverBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sleep_clock_hands_wakeup_cover_28_44)

    /** 描画用画像：終了値：太陽 */
    private val sunIconBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sleep_sun_16)

    /** 描画用画像：終了値：太陽 */
    private val sunIconHoverBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sleep_sun_42)

    /** 描画領域（元Rect） */
    private var drawRectData: RectF? = null

    /** 描画領域 */
    private val drawRect: RectF
        get() {
            return drawRectData ?: applyDrawRect()
        }

    /** 描画領域の定義 */
    private fun applyDrawRect(): RectF {
        // The ring fits the shorter side. It is inset by half the stroke, because strokes are
        // centred on the path, and by the large hover bitmap on each side, leaving room for the
        // cursor images drawn outside it. Example: a 1000x800 view with a 32-pixel stroke gives
        // left = 116 + hover width and right = 884 - hover width.
        val rectLengthFitToView = if (width < height) width else height
        val rectLeft = (width - rectLengthFitToView + strokeWeightDensity) / 2f + beginCursorCircleHoverBitmap.width
        val rectTop = (height - rectLengthFitToView + strokeWeightDensity) / 2f + beginCursorCircleHoverBitmap.height
        val rectRight = (width + rectLengthFitToView - strokeWeightDensity) / 2f - beginCursorCircleHoverBitmap.width
        val rectBottom = (height + rectLengthFitToView - strokeWeightDensity) / 2f - beginCursorCircleHoverBitmap.height
        // The rect is also stored in drawRectData, so the drawRect getter reuses it until the next
        // rebuild.
        return RectF(rectLeft, rectTop, rectRight, rectBottom).also { drawRectData = it }
    }

    /** 基準角度・カーソルアクション時に取得する */
    private var baseRadian: Double? = null

    /** 操作対象の値・カーソルアクション時に取得する */
    private var baseValue: Float? = null

    /** 操作対象カーソル */
    private var target: Target = Target.END

    /**
     * 時間データを描画する
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 上方向からスタートなので少し調整
        canvas.rotate(-90f, canvas.width / 2f, canvas.height / 2f)

        // 基準線（円形）
        canvas.drawArc(drawRect, 0f, 360f, false, basePaint)

        // 各区間のラインを表示
        strokePaintList.forEachIndexed { i, it ->
            val radian = (beginValue + (i * STROKE_AREA))
            // radian holds degrees: slice i starts at beginValue + 180i, and the canvas is rotated
            // there so each arc and its shader start at angle 0. The rotation is undone at the end
            // of this iteration.
            canvas.rotate(radian, canvas.width / 2f, canvas.height / 2f)
            // Only the first slice gets the begin cap and cursor; with a single slice, the begin
            // and end branches both run in the same iteration.
            if (i <= 0) {
                // 開始線（円形・小）
                canvas.drawArc(drawRect, 0f, 0.5f, false, beginCapPaint)
            }
            // The end cap and last arc sit span % 180 degrees into the last slice. Example: a span
            // of 400 leaves a 40-degree slice with its cap at 40; a span of exactly 360 leaves a
            // zero-length slice with the cap at its start.
            if (i >= strokePaintList.lastIndex) {
                // 終了線（円形・小）
                canvas.drawArc(drawRect, (endValue - beginValue) % STROKE_AREA, 0.5f, false, endCapPaint)
                // 終了線（線形・大）
                canvas.drawArc(drawRect, 0f, Math.min(STROKE_AREA + 1f, (endValue - beginValue) % STROKE_AREA), false, it)
            } else {
                // Full slices sweep 181 degrees, so each overlaps the next slice by one degree.
                val area = STROKE_AREA + 1f
                canvas.drawArc(drawRect, 0f, area, false, it)
            }
            // The +90 cancels the initial -90, so the canvas's up direction points at the begin
            // value, and bitmaps drawn at the top centre of drawRect land on the cursor position.
            if (i <= 0) {
                // 開始カーソル
                // 上補正：下基準のためcanvasもループ時点で再調整
                canvas.rotate(90f, canvas.width / 2f, canvas.height / 2f)
                // The stick and bead are placed above the ring's top edge, offset by the small
                // bead's height. Each icon is centred vertically on its bead at (bead height +
                // icon height) / 2 above drawRect.top.
                canvas.drawBitmap(
                    beginCursorStickBitmap,
                    drawRect.left + ((drawRect.width() - beginCursorStickBitmap.width) / 2f),
                    drawRect.top - beginCursorCircleBitmap.height,
                    it
                )
                // baseValue is non-null only from touch-down until UP or CANCEL, so the enlarged
                // hover images show only while this cursor is the drag target.
                if (baseValue != null && target == Target.BEGIN) {
                    // hover：開始値：おだんご
                    canvas.drawBitmap(
                        beginCursorCircleHoverBitmap,
                        drawRect.left + ((drawRect.width() - beginCursorCircleHoverBitmap.width) / 2f),
                        drawRect.top - beginCursorCircleHoverBitmap.height,
                        it
                    )
                    // hover：開始値：紐
                    canvas.drawBitmap(
                        beginCursorCoverBitmap,
                        drawRect.left + ((drawRect.width() - beginCursorCoverBitmap.width) / 2f),
                        drawRect.top - beginCursorCircleBitmap.height,
                        it
                    )
                    // hover：開始値：アイコン
                    canvas.drawBitmap(
                        moonIconHoverBitmap,
                        drawRect.left + ((drawRect.width() - moonIconHoverBitmap.width) / 2f),
                        drawRect.top - ((beginCursorCircleHoverBitmap.height + moonIconHoverBitmap.height) / 2f),
                        it
                    )
                } else {
                    // 開始値：おだんご
                    canvas.drawBitmap(
                        beginCursorCircleBitmap,
                        drawRect.left + ((drawRect.width() - beginCursorCircleBitmap.width) / 2f),
                        drawRect.top - beginCursorCircleBitmap.height,
                        it
                    )
                    // 開始値：紐
                    canvas.drawBitmap(
                        beginCursorCoverBitmap,
                        drawRect.left + ((drawRect.width() - beginCursorCoverBitmap.width) / 2f),
                        drawRect.top - beginCursorCircleBitmap.height,
                        it
                    )
                    // 開始値：アイコン
                    canvas.drawBitmap(
                        moonIconBitmap,
                        drawRect.left + ((drawRect.width() - moonIconBitmap.width) / 2f),
                        drawRect.top - ((beginCursorCircleBitmap.height + moonIconBitmap.height) / 2f),
                        it
                    )
                }
                // 下補正：上基準のためcanvasももとに戻す
                canvas.rotate(-90f, canvas.width / 2f, canvas.height / 2f)
            }
            if (i >= strokePaintList.lastIndex) {
                // 終了カーソル
                // 終了カーソル位置まで角度補正し上補正した後に表示する
                canvas.rotate((endValue - beginValue) % STROKE_AREA, canvas.width / 2f, canvas.height / 2f)
                // Before this, the canvas turns span % 180 further to reach the end inside the
                // last slice; the +90 then points up at the end value as for the begin cursor.
                canvas.rotate(90f, canvas.width / 2f, canvas.height / 2f)
                canvas.drawBitmap(
                    endCursorStickBitmap,
                    drawRect.left + ((drawRect.width() - endCursorStickBitmap.width) / 2f),
                    drawRect.top - endCursorCircleBitmap.height,
                    it
                )
                if (baseValue != null && target == Target.END) {
                    // hover：終了値：おだんご
                    canvas.drawBitmap(
                        endCursorCircleHoverBitmap,
                        drawRect.left + ((drawRect.width() - endCursorCircleHoverBitmap.width) / 2f),
                        drawRect.top - endCursorCircleHoverBitmap.height,
                        it
                    )
                    // 終了値：紐
                    canvas.drawBitmap(
                        endCursorCoverBitmap,
                        drawRect.left + ((drawRect.width() - endCursorCoverBitmap.width) / 2f),
                        drawRect.top - endCursorCircleBitmap.height,
                        it
                    )
                    // 終了値：アイコン
                    canvas.drawBitmap(
                        sunIconHoverBitmap,
                        drawRect.left + ((drawRect.width() - sunIconHoverBitmap.width) / 2f),
                        drawRect.top - ((endCursorCircleHoverBitmap.height + sunIconHoverBitmap.height) / 2f),
                        it
                    )
                } else {
                    // 終了値：おだんご
                    canvas.drawBitmap(
                        endCursorCircleBitmap,
                        drawRect.left + ((drawRect.width() - endCursorCircleBitmap.width) / 2f),
                        drawRect.top - endCursorCircleBitmap.height,
                        it
                    )
                    // 終了値：紐
                    canvas.drawBitmap(
                        endCursorCoverBitmap,
                        drawRect.left + ((drawRect.width() - endCursorCoverBitmap.width) / 2f),
                        drawRect.top - endCursorCircleBitmap.height,
                        it
                    )
                    // 終了値：アイコン
                    canvas.drawBitmap(
                        sunIconBitmap,
                        drawRect.left + ((drawRect.width() - sunIconBitmap.width) / 2f),
                        drawRect.top - ((endCursorCircleBitmap.height + sunIconBitmap.height) / 2f),
                        it
                    )
                }
                // 元の角度・位置に戻す
                canvas.rotate(-90f, canvas.width / 2f, canvas.height / 2f)
                // Kotlin's % keeps the sign of its left operand, so (-span) % 180 equals -(span %
                // 180) and exactly cancels the earlier rotation.
                canvas.rotate(-(endValue - beginValue) % STROKE_AREA, canvas.width / 2f, canvas.height / 2f)
            }
            // This puts the canvas back to the -90 base, so the next slice's rotation is measured
            // from the same start.
            canvas.rotate(-radian, canvas.width / 2f, canvas.height / 2f)
        }
    }

    /**
     * Width and height are final here, so the rect and the gradients, whose centres are width / 2
     * and height / 2, are rebuilt from them.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        drawRectData = applyDrawRect()
        strokePaintListData = applyStrokePaintList()
        invalidate()
    }

    /**
     * This only redraws; the cached rect and gradients are refreshed in onLayout.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }

    /**
     * It returns true whatever the superclass result is; onTouchEvent calls it on ACTION_UP.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    /**
     * カーソル変更時の処理
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        // A null event is consumed with no other effect.
        event ?: return true
        // The raw action is compared, so ACTION_POINTER_DOWN and ACTION_POINTER_UP from extra
        // fingers match no branch and are ignored.
        when (event.action) {
            MotionEvent.ACTION_CANCEL -> {
                // データリセット
                baseValue?.let {
                    when (target) {
                        // The value is restored through setValues, so the paints are rebuilt and
                        // onValueChanged is called.
                        Target.BEGIN -> setValues(it, endValue)
                        Target.END -> setValues(beginValue, it)
                    }
                }
                baseRadian = null
                baseValue = null
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                // 動作補正
                baseRadian?.let {
                    val radian = getRadian(event.x.toDouble(), event.y.toDouble())
                    // deg is the change since the previous event, not since touch-down, because
                    // baseRadian is replaced after every move.
                    val deg = radian - it
                    when (target) {
                        Target.BEGIN -> {
                            val d = beginValue.toDouble()
                            // fixRadian drops steps that would go negative or jump more than one
                            // 90-degree quadrant of the value, such as the near-360 jump when the
                            // finger crosses the top.
                            val fixRadian = fixRadian(d, d + deg)
                            // setValues may still reject the result, for example begin past end,
                            // which leaves the value unchanged while baseRadian moves on.
                            setValues(fixRadian.toFloat(), endValue)
                        }
                        Target.END -> {
                            val d = endValue.toDouble()
                            val fixRadian = fixRadian(d, d + deg)
                            setValues(beginValue, fixRadian.toFloat())
                        }
                    }
                    // 再指定
                    baseRadian = radian
                }
            }
            // The value at touch-down goes into baseValue, which is used to restore it on CANCEL
            // and to switch the target cursor to its hover images.
            MotionEvent.ACTION_DOWN -> {
                // データセット
                val radian = getRadian(event.x.toDouble(), event.y.toDouble())
                // The stored values are taken mod 360 and the difference is wrapped into -180..180.
                // When both distances are equal, END is chosen.
                val f = (radian - (beginValue % 360f) + 540) % 360 - 180
                val e = (radian - (endValue % 360f) + 540) % 360 - 180
                // Example: a touch at 350 with begin 10 gives (350 - 10 + 540) % 360 - 180 = -20,
                // a distance of 20 across the top.
                target = if (abs(f) < abs(e)) {
                    Target.BEGIN
                } else {
                    Target.END
                }
                baseRadian = radian
                baseValue = when (target) {
                    Target.BEGIN -> beginValue
                    Target.END -> endValue
                }
            }
            MotionEvent.ACTION_UP -> {
                // データリセット
                baseRadian = null
                baseValue = null
                performClick()
            }
        }

        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true
    }

    /**
     * Viewの中心を基準に上方向を0とした角度を求める
     */
    private fun getRadian(x: Double, y: Double): Double {
        // atan2 measures from the positive x axis and turns clockwise on screen because y grows
        // downward; adding 90 moves zero to the top. Example: a touch straight left of centre
        // gives 180 + 90 = 270, and straight above gives -90 + 90 = 0.
        val r = atan2(y - height / 2, x - width / 2) * 180 / PI + 90
        // Results run from -90 to 270, so negative values, which come from the upper-left quarter,
        // are shifted into 270..360.
        return if (r < 0) {
            360 + r
        } else {
            r
        }
    }

    /**
     * ラジアンの変化量がおかしい場合は補正する
     */
    private fun fixRadian(previous: Double, next: Double): Double {
        // A value cannot go below zero, so this step is dropped.
        if (next < 0) {
            return previous
        }
        // a and b are the 90-degree quadrant indices of the value itself, after truncating to
        // whole degrees. Example: previous 500 and next 142 after a wrap give 5 and 1, so the step
        // is refused; previous 85 and next 95 give 0 and 1, so it is accepted.
        val a = (previous.toInt() / 90)
        val b = (next.toInt() / 90)
        val c = abs(b - a)
        return if (c > 1) {
            previous
        } else {
            next
        }
    }
}

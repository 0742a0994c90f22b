/*
 * Extends the ripple view so that each frame first paints a solid dot of radius 8 px at the view
 * centre, in the current ripple colour. The base class then draws its ripples on top of the dot.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple

class FincShapeRipple @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ShapeRipple(context, attributeSet, defStyleAttr) {
    private val mHighlightPaint = Paint()
    override fun onDraw(canvas: Canvas) {
        mHighlightPaint.color = rippleColor
        mHighlightPaint.style = Paint.Style.FILL

        canvas.drawCircle(width / 2f, height / 2f, 8f, mHighlightPaint)
        super.onDraw(canvas)
    }
}

/*
 * Dims its whole area with a semi-transparent gray and lets a Mask erase shapes out of that
 * dimming. clipWithRect stores the mask, and the setter schedules a redraw. onDraw paints the
 * gray, lets the mask draw with a CLEAR paint that turns its shapes transparent, then notifies the
 * optional listener.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import jp.co.fincapp.R

class MaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(
    context, attrs, defStyleAttr
) {
    private var onMaskViewDrawListener: (() -> Unit)? = null
    private val backgroundPaint: Paint = Paint()
    private val paint: Paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private var mask: Mask = Mask.All
        set(value) {
            field = value
            // postInvalidate lets the mask be changed from a non-UI thread.
            postInvalidate()
        }

    init {
        setWillNotDraw(false)
    }

    fun clipWithRect(maskToDraw: Mask) {
        mask = maskToDraw
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A hardware layer keeps CLEAR erasing only this view's own pixels instead of cutting
        // through to what lies beneath.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        backgroundPaint.color = ContextCompat.getColor(context, R.color.gray_opacity_48)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        mask.onDraw(canvas, paint)
        // Runs after every draw, inside onDraw, so the listener must not trigger heavy work or
        // another redraw loop.
        onMaskViewDrawListener?.invoke()
    }

    fun setOnMaskViewDrawListener(listener: () -> Unit) {
        onMaskViewDrawListener = listener
    }

    fun removeOnMaskViewDrawListener() {
        onMaskViewDrawListener = null
    }
}

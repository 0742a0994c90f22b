package jp.co.lanvonor.fincapp.ui.common

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import jp.co.fincapp.R

/**
 * TextView that auto-scales its text size to fit in view width
 */
class AutoSizeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private val paint = Paint()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Skipped while width is zero, so text is not shrunk to the minimum before layout.
        if (measuredWidth > 0) shrinkTextSize()
    }

    private fun shrinkTextSize() {
        val minimum = context.resources.getDimensionPixelSize(R.dimen.auto_size_text_minimum)
        var desired = textSize
        // Shrinks 1px at a time until the text fits the width inside the padding or reaches the minimum. For
        // example, 40px text that fits at 33px ends at 33px.
        while (measuredWidth - compoundPaddingLeft - compoundPaddingRight < getTextWidth(desired)) {
            desired -= 1f
            if (desired <= minimum) break
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, desired)
    }

    private fun getTextWidth(desired: Float): Float {
        paint.set(super.getPaint())
        paint.textSize = desired
        return paint.measureText(text.toString())
    }
}

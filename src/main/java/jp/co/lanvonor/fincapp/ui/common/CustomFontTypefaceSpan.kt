/*
 * A span that applies the given typeface to text for both measuring and drawing. When the paint's
 * existing style asks for bold or italic that the new typeface lacks, it fakes that style.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomFontTypefaceSpan(
    private val typeface: Typeface
) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) {
        apply(textPaint)
    }

    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.let { apply(it) }
    }

    private fun apply(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: 0
        // Keeps only the style bits the new typeface does not supply; for example, an old style of
        // BOLD_ITALIC with an ITALIC typeface leaves BOLD, so only bold is faked.
        val fakeStyle = oldStyle and typeface.style.inv()
        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fakeStyle and Typeface.ITALIC != 0) {
            // A negative skew slants the glyphs to the right as a synthetic italic.
            paint.textSkewX = -0.25f
        }

        paint.typeface = typeface
    }
}

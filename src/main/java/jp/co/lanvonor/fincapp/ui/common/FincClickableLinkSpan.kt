/*
 * A clickable span that hands its url to the listener on click. When drawn, it sets underlining
 * from the flag, the given colour if there is one, and the typeface.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

class FincClickableLinkSpan(
    private val url: String,
    private val linkClickedListener: FincAutoLinkSpannableTextView.LinkClickedListener,
    private val userUnderLine: Boolean = false,
    @ColorInt private val textColor: Int? = null,
    private val typeface: Typeface = Typeface.DEFAULT
) : ClickableSpan() {
    override fun onClick(widget: View) {
        linkClickedListener.onLinkClicked(url)
    }

    /**
     * The superclass is not called, so the default link colour and underline are not applied here;
     * with no textColor the paint keeps the colour it already had.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = userUnderLine
        textColor?.let { ds.color = it }
        ds.typeface = typeface
    }
}

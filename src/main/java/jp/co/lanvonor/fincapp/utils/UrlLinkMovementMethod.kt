/*
 * Routes taps on link spans in a TextView to a callback. Touch-down highlights the touched span as
 * a selection. Touch-up on a URLSpan parses its URL and passes it to the registered
 * OnUrlClickListener. Taps on a link are handled here and not passed to LinkMovementMethod, while
 * taps elsewhere clear the selection and go to the base class.
 */
package jp.co.lanvonor.fincapp.utils

import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class UrlLinkMovementMethod : LinkMovementMethod() {

    // region - UrlLinkMovementMethod Listener -
    private var listener: OnUrlClickListener? = null

    /**
     * Receives the widget and the parsed Uri on touch-up over a URLSpan; other ClickableSpan types
     * never reach it.
     */
    interface OnUrlClickListener {
        fun onUrlClick(widget: TextView, uri: Uri)
    }

    fun setOnUrlClickListener(l: OnUrlClickListener) {
        this.listener = l
    }
    // endregion

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        // Only down and up are hit-tested; moves, cancels and other actions go straight to the
        // base class.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Turns view coordinates into layout coordinates, e.g. a touch at x=120 with 20 px
            // total left padding and scrollX 30 maps to 130.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            // 1. Find link spans in position
            val clickSpans = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (clickSpans.isNotEmpty()) {
                when (action) {
                    // On touch event, calculate the correct position of the text span and set it
                    MotionEvent.ACTION_DOWN ->
                        Selection.setSelection(buffer, buffer.getSpanStart(clickSpans[0]),
                            buffer.getSpanEnd(clickSpans[0]))

                    // On release finger, if the link span is an URLSpan, open it with the attached listener:
                    MotionEvent.ACTION_UP -> {
                        val urlSpan = clickSpans[0]
                        val listener = listener
                        if (urlSpan is URLSpan && listener != null) {
                            val uri = Uri.parse(urlSpan.url)
                            listener.onUrlClick(widget, uri)
                        }
                    }
                    else -> Unit
                }
                // Returning true without calling super means the span's own onClick is not run for
                // this touch.
                return true
            } else {
                Selection.removeSelection(buffer)
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}

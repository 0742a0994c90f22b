/*
 * pushSpan records where a span starts, and popSpan applies it from there to the current end of
 * the text. Pushes and pops pair in stack order, and build closes any spans still open.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.text.Spannable
import android.text.SpannableStringBuilder
import java.util.ArrayDeque
import java.util.Deque

// スタックに積んだスパンを適用しながら文字列を組み立てる。
class Truss {
    private val builder = SpannableStringBuilder()
    private val stack: Deque<Span> = ArrayDeque()

    fun append(string: String): Truss {
        builder.append(string)
        return this
    }

    fun pushSpan(span: Any): Truss {
        stack.addLast(Span(builder.length, span))
        return this
    }

    fun popSpan(): Truss {
        val span = stack.removeLast()
        // Text inserted at a span's start falls inside it and text at its end falls outside;
        // removeLast throws when nothing is pushed.
        builder.setSpan(span.span, span.start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    fun build(): CharSequence {
        while (!stack.isEmpty()) {
            popSpan()
        }
        return builder
    }

    private class Span(internal val start: Int, internal val span: Any)
}

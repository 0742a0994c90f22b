/*
 * A text view that treats pairs of asterisks as emphasis markers. It removes every asterisk and
 * colours the text between each pair with emphasized_text_color. With an odd number of asterisks,
 * all of them are still removed but nothing is coloured.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import jp.co.fincapp.R

@SuppressWarnings("detekt.NestedBlockDepth")
@StabilityInferred(parameters = 1)
class EmphasizedTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Null or empty text is passed through unchanged.
        if (text.isNullOrEmpty()) {
            return super.setText(text, type)
        }

        val asteriskKey = "*"
        val asteriskIndexList: MutableList<Int> = mutableListOf()
        var processingText = ""
        // Copies every character except asterisks into a plain String, recording each asterisk's
        // index in the original text; any spans already on the input are not carried over.
        text.forEachIndexed { index, char ->
            if (char.toString() == asteriskKey) {
                asteriskIndexList.add(index)
            } else {
                processingText += char
            }
        }

        if (asteriskIndexList.size % 2 != 0) {
            return super.setText(processingText, type)
        }

        val pairs: MutableList<Pair<Int, Int>> = mutableListOf()

        // The nth asterisk moves n places left once the earlier asterisks are removed. For
        // example, in "a*bc*d" the indices 1 and 4 become 1 and 3, so in "abcd" the span [1,3)
        // covers "bc".
        asteriskIndexList
            .mapIndexed { index, i -> i - index }
            .let {
                var leftIndex = 0
                var isLeft = true

                // Pairs the markers in order: first with second, third with fourth, and so on.
                // Adjacent markers such as "**" give an empty span whose start equals its end.
                it.forEach { index ->
                    leftIndex = if (isLeft) {
                        index
                    } else {
                        pairs.add(leftIndex to index)
                        0
                    }
                    isLeft = !isLeft
                }
            }

        val spannableString = SpannableString(processingText)
        pairs.forEach {
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.emphasized_text_color
                    )
                ),
                it.first,
                it.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        super.setText(spannableString, type)
    }

    companion object
}

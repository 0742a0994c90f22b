/*
 * Rejects an edit to an amount field unless the whole resulting text has at most digitsBeforeZero
 * integer digits, at most digitsAfterZero decimals, and a value no greater than 100.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

internal class AmountDecimalDigitsInputFilter(
    digitsBeforeZero: Int,
    digitsAfterZero: Int
) : InputFilter {
    private val pattern = Pattern.compile("\\A(?:[0-9]{0,$digitsBeforeZero}(?:\\.[0-9]{0,$digitsAfterZero})?)\\z")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Builds the text as it would be after the edit; returning "" cancels the edit and null
        // accepts it.
        val inputString = dest.replaceRange(dstart, dend, source)
        val matcher = pattern.matcher(inputString)
            .takeIf { it.matches() } ?: return ""
        // Elvis binds tighter than >, so text that does not parse, such as "" or ".", counts as 0
        // and is accepted, while "100.5" is rejected.
        return if(inputString.toString().toFloatOrNull() ?: 0F > 100F) {
            ""
        } else null
    }
}

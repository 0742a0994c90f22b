/*
 * Restricts what can be typed into a text field: an edit is refused when the existing text fails a
 * digits-and-decimals pattern or when the joined text parses to 100000 or more.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Matcher
import java.util.regex.Pattern

class DecimalDigitsInputFilter(integerDigits: Int, decimalDigits: Int) : InputFilter {
    private val mPattern: Pattern = Pattern.compile(
        "[0-9]{0," + (integerDigits - 1) + "}+((\\.[0-9]{0," + (decimalDigits - 1) + "})?)||(\\.)?"
    )

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val matcher: Matcher = mPattern.matcher(dest)
        val s = "" + dest + source
        // Text that does not parse counts as 0; returning an empty string drops the edit, and null
        // keeps it.
        return if (!matcher.matches() || s.toFloatOrNull() ?: 0F >= 100000F) "" else null
    }
}

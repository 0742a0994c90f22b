/*
 * Builds the display texts for one menstruation-period row: a date range and a cycle-length line.
 * periodText joins the start date, a range mark and the end date in an MMdd pattern, and it leaves
 * the end part empty while no end date exists.
 */
package jp.co.lanvonor.fincapp.ui.mydata.menstruation

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import jp.co.lanvonor.fincapp.domain.model.menstruation.MenstruationPeriod
import jp.co.lanvonor.fincapp.utils.Format
import jp.co.lanvonor.fincapp.utils.getFormattedDateString
import jp.co.fincapp.R

class MyMenstruationDataItem(
    private val context: Context,
    val menstruationPeriod: MenstruationPeriod,
    private val menstruationCycle: Int?
) : MyMenstruationDataUIItem {

    /**
     * The date pattern is resolved once from the context when the item is constructed.
     */
    private val DATE_SECTION_FORMAT = getFormattedDateString(context, Format.MMdd)

    val periodText: String
        get() {
            var base = menstruationPeriod.startDate.toString(DATE_SECTION_FORMAT) +
                    context.resources.getString(R.string.range_mark_with_space)
            base += menstruationPeriod.endDate?.toString(DATE_SECTION_FORMAT) ?: ""
            return base
        }

    /**
     * A null cycle shows the double-hyphen placeholder without colour. Otherwise the number is
     * coloured finc_accent. For a cycle of 28, indexOf finds the first "28" in the formatted
     * string, and the span covers those 2 characters.
     */
    val cycleText: SpannableStringBuilder
        get() {
            val cycleStr = menstruationCycle?.toString()
                ?: context.resources.getString(R.string.double_hyphen_with_space)

            val ssb = SpannableStringBuilder()
            ssb.append(context.getString(R.string.menstruation_cycle, cycleStr))

            if (menstruationCycle != null) {
                val startIndex = ssb.indexOf(cycleStr)
                ssb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.finc_accent)),
                    startIndex,
                    startIndex + cycleStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return ssb
        }
}

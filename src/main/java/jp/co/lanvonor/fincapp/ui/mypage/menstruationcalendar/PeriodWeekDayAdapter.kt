/*
 * Renders the weekday header cells of a Caldroid calendar, where each adapter item is a JSON
 * string parsed into a WeekDay. The parsed text becomes the label, and the parsed day chooses
 * between the weekend and weekday color. The base adapter supplies the cell, and this override
 * then replaces its text, background and color.
 */
package jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.roomorama.caldroid.CaldroidFragment
import com.roomorama.caldroid.WeekdayArrayAdapter
import jp.co.lanvonor.fincapp.domain.model.menstruation.WeekDay
import jp.co.fincapp.R

class PeriodWeekDayAdapter(
    context: Context,
    textViewResourceId: Int,
    objects: MutableList<String>,
    textColor: Int
) : WeekdayArrayAdapter(context, textViewResourceId, objects, textColor) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val tv = view as TextView
        // 各アイテムはWeekDayのJSON文字列
        val thisDayText = getItem(position)
        // A new Gson is built on every call, and an item that is not valid JSON throws here.
        val weekDay = Gson().fromJson(thisDayText, WeekDay::class.java)
        val textColor: Int = when (weekDay.day) {
            // Caldroid's SUNDAY and SATURDAY constants select the weekend color, and every other
            // day gets the weekday color.
            CaldroidFragment.SUNDAY, CaldroidFragment.SATURDAY -> ContextCompat.getColor(context, R.color.weekendPeriodCalendarTextColor)
            else -> ContextCompat.getColor(context, R.color.weekdayPeriodCalendarTextColor)
        }

        tv.text = weekDay.text

        // Background and color are set on every bind, so a recycled convertView carries nothing
        // over.
        tv.setBackgroundResource(R.color.normalDayBackground)
        tv.setTextColor(textColor)
        return tv
    }
}

/*
 * Binds one day cell of the period calendar from a `PeriodCellViewModel`. It sets the day number,
 * a text colour chosen by fertility, weekend and month, a background chosen by fertility, the
 * visibility of each marker view, and tinted note and intercourse icons. `create` inflates the
 * cell and stores the holder in the view's tag, so the holder can be read back from a reused view.
 * Child views are looked up once, on first use, and cached per holder.
 */
package jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar.viewmodels.PeriodCellViewModel
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

import org.joda.time.DateTime
import org.joda.time.LocalDate

class MenstruationCalendarDayViewHolder(val itemView: View) {

    companion object Factory {
        fun create(parent: ViewGroup): MenstruationCalendarDayViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.period_calendar_cell, parent, false)
            val holder = MenstruationCalendarDayViewHolder(itemView)
            // Storing the holder in the tag lets the calling code fetch it from a recycled view
            // instead of creating a new one.
            itemView.tag = holder
            return holder
        }
    }

    /**
     * Each lookup runs on the first `bind` and is then cached, so later binds do not search the
     * layout again.
     */
    private val today: View by lazy { itemView.findViewById<View>(R.id.today) }
    private val day: TextView by lazy { itemView.findViewById<TextView>(R.id.day) }
    private val sexView: ImageView by lazy { itemView.findViewById<ImageView>(R.id.sex) }
    private val ovulationView: View by lazy { itemView.findViewById<View>(R.id.ovulation) }
    private val period: View by lazy { itemView.findViewById<View>(R.id.real_period) }
    private val expectedPeriod: View by lazy { itemView.findViewById<View>(R.id.expected_period) }
    private val notes: ImageView by lazy { itemView.findViewById<ImageView>(R.id.notes) }

    /**
     * Every view is set on each call, including hiding markers and swapping icons, so a reused
     * cell keeps nothing from the day it showed before.
     */
    fun bind(calendarCellViewModel: PeriodCellViewModel) {
        day.text = calendarCellViewModel.date.dayOfMonth.toString()
        // The first matching branch wins. An optimal fertile day is always white, whatever its
        // weekday or month, to contrast with its background. With displayed month 5: a Saturday in
        // May gives weekend colour, a Sunday in April gives inactive weekend colour, a Tuesday in
        // May gives weekday colour, and a Tuesday in June falls to the inactive weekday colour.
        val textColor: Int = when {
            calendarCellViewModel.isOptimalFertileDay -> android.R.color.white
            isWeekend(calendarCellViewModel.date)
                    && !(isOutOfBounds(calendarCellViewModel.date, calendarCellViewModel.displayedMonth))
            -> R.color.weekendPeriodCalendarTextColor
            isWeekend(calendarCellViewModel.date)
                    && isOutOfBounds(calendarCellViewModel.date, calendarCellViewModel.displayedMonth)
            -> R.color.weekendInactivePeriodCalendarTextColor
            !isWeekend(calendarCellViewModel.date) && !isOutOfBounds(calendarCellViewModel.date, calendarCellViewModel.displayedMonth)
                    || isWeekend(calendarCellViewModel.date) && !isOutOfBounds(calendarCellViewModel.date, calendarCellViewModel.displayedMonth)
            -> R.color.weekdayPeriodCalendarTextColor
            else -> R.color.weekdayInactivePeriodCalendarTextColor
        }
        day.setTextColor(ContextCompat.getColor(itemView.context, textColor))
        // Optimal is checked before normal fertility, so a day flagged as both gets the optimal
        // background.
        val backgroundColor = when {
            calendarCellViewModel.isOptimalFertileDay -> R.color.optimalFertileDayBackGround
            calendarCellViewModel.isNormalFertileDay -> R.color.fertileDayBackGround
            else -> R.color.normalDayBackground
        }
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, backgroundColor))
        today.setVisible(isToday(calendarCellViewModel.date))
        sexView.setVisible(calendarCellViewModel.isSexualIntercourseDay)
        expectedPeriod.setVisible(calendarCellViewModel.isExpectedMenstruationIconVisible)
        period.setVisible(calendarCellViewModel.isMenstruationIconVisible)
        notes.setVisible(calendarCellViewModel.hasNotes)
        ovulationView.setVisible(calendarCellViewModel.isOvulationIconVisible)
        // On an optimal fertile day the filled icons are tinted white, and on other days the
        // outline icons are tinted dark grey. Both branches set both icons, including when those
        // views are hidden.
        if (calendarCellViewModel.isOptimalFertileDay) {
            notes.setImageDrawable(applyDrawableTint(R.drawable.ic_edit_24, android.R.color.white))
            sexView.setImageDrawable(applyDrawableTint(R.drawable.ic_sex_24, android.R.color.white))
        } else {
            notes.setImageDrawable(applyDrawableTint(R.drawable.ic_edit_outline_24, android.R.color.darker_gray))
            sexView.setImageDrawable(applyDrawableTint(R.drawable.ic_sex_outline_24, android.R.color.darker_gray))
        }
    }

    /**
     * Returns null when the drawable cannot be loaded, and `setImageDrawable(null)` then clears
     * the icon. Otherwise the drawable's tint is set to the resolved colour resource before it is
     * returned.
     */
    private fun applyDrawableTint(resId: Int, colorRes: Int): Drawable? {
        val drawable = ResourcesCompat.getDrawable(itemView.resources, resId, null) ?: return null
        DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(drawable, ResourcesCompat.getColor(itemView.resources, colorRes, null))
        return drawable
    }

    /**
     * Joda's ISO `dayOfWeek` runs from 1 (Monday) to 7 (Sunday), so 6 and 7 are Saturday and
     * Sunday.
     */
    private fun isWeekend(time: DateTime): Boolean {
        return time.dayOfWeek == 6 || time.dayOfWeek == 7
    }

    private fun isBeforeCurrentMonth(time: DateTime, month: Int): Boolean {
        return time.monthOfYear < month
    }

    private fun isAfterCurrentMonth(time: DateTime, month: Int): Boolean {
        return time.monthOfYear > month
    }

    /**
     * Only the month-of-year number is compared with `month`. For `month` = 5, April (4) is
     * before, June (6) is after, and any May date is in bounds.
     */
    private fun isOutOfBounds(time: DateTime, month: Int): Boolean {
        return isBeforeCurrentMonth(time, month) || isAfterCurrentMonth(time, month)
    }

    /**
     * Both sides are calendar dates, so any time of day on today's date matches.
     */
    private fun isToday(time: DateTime): Boolean {
        return LocalDate.now() == LocalDate(time)
    }
}

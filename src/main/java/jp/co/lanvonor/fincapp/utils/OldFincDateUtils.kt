/*
 * Formats and compares dates for display using Calendar and Joda-Time. convertToDisplayedDate
 * chooses a relative or absolute label from how long ago a date lies. diffInDays first cuts both
 * dates down to local midnight through getStartOf, so its count ignores the time of day.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context

import java.util.Calendar
import java.util.Date

import jp.co.fincapp.R

import org.joda.time.DateTime
import org.joda.time.Duration

object OldFincDateUtils {

    val YEAR_MONTH_DATE = "yyyy-MM-dd"

    @JvmOverloads
    fun getCalendar(date: Date? = null): Calendar {
        val d = date ?: Date()
        return Calendar.getInstance().apply { time = d }
    }

    /**
     * Truncates to midnight in the default time zone, so a day difference is not skewed by the
     * hours of either date.
     */
    private fun getStartOf(date: Date): Date {
        val cal = Calendar.getInstance()
        cal.timeInMillis = date.time
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.time
    }

    fun convertToDisplayedDate(context: Context, date: Date): String {
        val now = DateTime.now()
        val joda = DateTime(date)
        val duration = Duration(joda, now)
        when {
            // A date in the future gives a negative duration and is shown as seconds ago.
            duration.standardMinutes < 0 -> {
                return context.getString(R.string.unit_some_seconds_ago)
            }
            duration.standardMinutes < 60 -> {
                return duration.standardMinutes.toString() + context.getString(R.string.unit_minutes_ago)
            }
            duration.standardDays < 1 -> {
                return duration.standardHours.toString() + context.getString(R.string.unit_hours_ago)
            }
            // Reached only after 24 hours or more, and matches yesterday's calendar day in the
            // same year; e.g. 23:00 yesterday, checked at 23:30 today, is 24.5 hours and lands
            // here.
            now.year == joda.year &&
                    now.minusDays(1).dayOfYear == joda.dayOfYear -> {
                return context.getString(R.string.unit_a_day_ago) + joda.toString("HH:mm")
            }
            now.year == joda.year -> {
                return joda.toString("MM/dd HH:mm")
            }
            else -> {
                return joda.toDate().format(context, Format.YYYYMMDDHHMM)
            }
        }
    }

    fun diffInDays(currentDate: Date, endDate: Date): Int {
        val duration = Duration(
                DateTime(getStartOf(currentDate)),
                DateTime(getStartOf(endDate)))
        return when {
            // An endDate before currentDate gives Int.MIN_VALUE instead of a negative count;
            // otherwise the 3rd to the 5th of a month gives 2.
            duration.standardDays < 0L -> Int.MIN_VALUE
            else -> duration.toStandardDays().days
        }
    }

}

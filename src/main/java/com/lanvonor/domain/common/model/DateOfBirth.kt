/*
 * Holds a date of birth as separate year, month and day parts and refuses any date later than
 * today. The create factory builds the three part objects from plain ints. Construction then runs
 * the init check, which compares two calendars built at midnight. toDate and format build their
 * result from the same calendar helper.
 */
package com.lanvonor.domain.common.model

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class DateOfBirth(
    val year: Year,
    val month: Month,
    val day: Day,
) {
    companion object {
        @JvmStatic
        fun create(_year: Int, _month: Int, _day: Int): DateOfBirth {
            val year = Year(_year)
            val month = Month(_month)
            val day = Day(_day)

            return DateOfBirth(year, month, day)
        }
    }

    /**
     * Throws AssertionError for a future date, whatever its message says; today itself passes.
     */
    init {
        if (isAfterNow()) {
            throw AssertionError("DateOfBirth cannot be null.")
        }
    }

    private fun isAfterNow(): Boolean {
        val nowCal = Calendar.getInstance().run { getYMDCal(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH)) }
        // Month holds 1-based values, Calendar months are 0-based
        val dobCal = getYMDCal(this.year.value, this.month.value-1, this.day.value)
        // Both sides are set to midnight, so a birth date of today compares equal and is accepted.
        return dobCal.compareTo(nowCal) == 1
    }

    fun toDate(): Date {
        return getYMDCal(this.year.value, this.month.value-1, this.day.value).time
    }

    /**
     * Starts from the current calendar in the default time zone. Calendar is lenient by default,
     * so an overflowing day rolls forward, for example month index 1 with day 30 becomes early
     * March.
     */
    private fun getYMDCal(year: Int, month: Int, day: Int): Calendar {
        return Calendar.getInstance().also { cal ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, month)
            cal.set(Calendar.DAY_OF_MONTH, day)
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
        }
    }

    fun format(format: String): String {
        // Creates a new SimpleDateFormat on each call, using the default locale.
        return SimpleDateFormat(format).format(this.toDate())
    }
}

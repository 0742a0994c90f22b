/*
 * Models a week or month window as a fixed reference date plus a signed offset, from which each
 * subclass derives its date, bounds, title and headers. prev, next and setPosition replace only
 * the offset; toWeek and toMonth switch kind and reset the offset to zero.
 */
package com.lanvonor.domain.lifelog.sleep

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjuster
import java.time.temporal.TemporalAdjusters
import java.util.Locale

sealed class SleepBoardTerm {

    abstract fun getDate(): LocalDate

    abstract val index: Long

    abstract fun getTitle(): String

    abstract fun getHeaders(): List<String>

    abstract fun getActiveHeaders(): List<Int>

    abstract fun getStartDateTime(): OffsetDateTime

    abstract fun getEndDateTime(): OffsetDateTime

    abstract fun prev(): SleepBoardTerm

    abstract fun next(): SleepBoardTerm

    abstract fun setPosition(displayIndex: Int): SleepBoardTerm

    abstract fun toWeek(): SleepBoardTerm

    abstract fun toMonth(): SleepBoardTerm

    fun isWeek() = this is Week

    fun isMonth() = this is Month

    /**
     * Read on each call for the current instant, not for the date being converted.
     */
    protected val defaultZoneOffset: ZoneOffset
        get() = ZoneId.systemDefault().rules.getOffset(Instant.now())

    data class Week(private val reference: LocalDate, override val index: Long) : SleepBoardTerm() {

        override fun getDate(): LocalDate {
            // Offset 0 is the reference date's week; each step moves seven days.
            return reference.plusWeeks(index)
        }

        override fun getTitle(): String {
            // Start and end days, as yyyy/MM/dd, joined by a wave dash.
            return "${getStartDateTime().format(DAY_FORMATTER)}\u301c${getEndDateTime().format(DAY_FORMATTER)}"
        }

        override fun getHeaders() =
            WEEKS.map { it.getDisplayName(TextStyle.SHORT, Locale.getDefault()) }

        override fun getActiveHeaders() =
            listOf(WEEKS.indexOf(reference.dayOfWeek))

        override fun getStartDateTime(): OffsetDateTime {
            val this_date = getDate()
            //  日曜日ならその日。日曜日じゃなきゃその前の日曜日
            val sunday: TemporalAdjuster =
                if (this_date.dayOfWeek != DayOfWeek.SUNDAY) TemporalAdjusters.previous(DayOfWeek.SUNDAY) else DayOfWeek.SUNDAY
            // A Wednesday goes back three days to Sunday, starting at midnight.
            return OffsetDateTime.of(this_date.with(sunday), LocalTime.MIN, defaultZoneOffset)
        }

        override fun getEndDateTime(): OffsetDateTime {
            val this_date = getDate()
            val sunday = this_date.dayOfWeek == DayOfWeek.SUNDAY
            // As an adjuster, SATURDAY stays in the ISO Monday-based week, which for a Sunday
            // means the day before, so Sunday uses next(SATURDAY), six days later.
            val saturday_adjuster = if (sunday) TemporalAdjusters.next(DayOfWeek.SATURDAY) else DayOfWeek.SATURDAY
            val saturday = this_date.with(saturday_adjuster)
            // Ends at the last nanosecond of Saturday.
            return OffsetDateTime.of(saturday, LocalTime.MAX, defaultZoneOffset)
        }

        override fun prev(): SleepBoardTerm = Week(reference, index - 1)

        override fun next(): SleepBoardTerm = Week(reference, index + 1)

        override fun setPosition(displayIndex: Int): SleepBoardTerm = Week(reference, displayIndex.toLong())

        // Week中で同じ
        override fun toWeek(): SleepBoardTerm = this

        // Resets the offset, so it shows the reference date's month, not the one currently paged
        // to.
        override fun toMonth(): SleepBoardTerm = Month(reference, 0)

        companion object {
            private const val DAY_FORMAT = "yyyy/MM/dd"
            private val DAY_FORMATTER = DateTimeFormatter.ofPattern(DAY_FORMAT)
            private val WEEKS = listOf(
                DayOfWeek.SUNDAY,
                DayOfWeek.MONDAY,
                DayOfWeek.TUESDAY,
                DayOfWeek.WEDNESDAY,
                DayOfWeek.THURSDAY,
                DayOfWeek.FRIDAY,
                DayOfWeek.SATURDAY
            )
        }
    }

    data class Month(private val reference: LocalDate, override val index: Long) : SleepBoardTerm() {

        override fun getDate(): LocalDate {
            // plusMonths may clamp the day, but every use here resets it to the 1st.
            return reference.plusMonths(index)
        }

        override fun getTitle(): String {
            return "${getStartDateTime().format(MONTH_FORMATTER)}"
        }

        override fun getHeaders(): List<String> {
            val start = getStartDateTime().withDayOfMonth(1)
            // Five labels a week apart, from the 1st: 1, 8, 15, 22, 29; in a 28-day February the
            // fifth label is 3/1.
            return (0..4).map { start.plusDays(7 * it.toLong()) }
                .map { "${it.month.value}/${it.dayOfMonth}" }
        }

        override fun getActiveHeaders() =
            listOf<Int>()

        override fun getStartDateTime(): OffsetDateTime {
            return OffsetDateTime.of(getDate().withDayOfMonth(1), LocalTime.MIN, defaultZoneOffset)
        }

        override fun getEndDateTime(): OffsetDateTime {
            val last_of_month =
                getDate().plusMonths(1).withDayOfMonth(1).minusDays(1)
            return OffsetDateTime.of(last_of_month, LocalTime.MAX, defaultZoneOffset)
        }

        override fun prev(): SleepBoardTerm = Month(reference, index - 1)

        override fun next(): SleepBoardTerm = Month(reference, index + 1)

        override fun setPosition(displayIndex: Int): SleepBoardTerm = Month(reference, displayIndex.toLong())

        // Month中で同じ
        override fun toMonth(): SleepBoardTerm = this

        override fun toWeek(): SleepBoardTerm = Week(reference, 0)

        companion object {
            private const val MONTH_FORMAT = "yyyy/MM"
            private val MONTH_FORMATTER = DateTimeFormatter.ofPattern(MONTH_FORMAT)
        }
    }

}

/*
 * Tracks the date of the last refresh and reports whether at least refreshDateSpan whole days have
 * passed since then.
 */
package jp.co.lanvonor.fincapp.interfaces

import org.joda.time.Days
import org.joda.time.LocalDate

class RefreshDateHolder(private val refreshDateSpan: Int = RefreshDateHolderKt.DEFAULT_REFRESH_DATE_SPAN) {
    private var lastDate: LocalDate = LocalDate.now()

    /**
     * Counts whole days from lastDate to currentDate; e.g. last refresh on the 1st with a span of
     * 3 gives true from the 4th.
     */
    fun shouldRefresh(currentDate: LocalDate = LocalDate.now()) = Days.daysBetween(lastDate, currentDate).days >= refreshDateSpan

    fun setLastRefreshAt(lastUpdated: LocalDate = LocalDate.now()) {
        lastDate = lastUpdated
    }
}

/*
 * Pairs a term with its records and an average that defaults to zero durations; the week and month
 * checks delegate to the term.
 */
package com.lanvonor.domain.lifelog.sleep

import java.time.Duration

data class SleepBoardItem(
    val average: SleepAverage = SleepAverage(
        Duration.ZERO,
        Duration.ZERO,
        Duration.ZERO
    ),
    val term: SleepBoardTerm,
    var records: SleepRecords
) {
    fun isWeek() = term.isWeek()

    fun isMonth() = term.isMonth()
}

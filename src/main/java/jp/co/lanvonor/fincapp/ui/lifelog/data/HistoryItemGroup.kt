/*
 * Groups history items under a title; a meal group's title is its date, without the year when it
 * falls in the current year.
 */
package jp.co.lanvonor.fincapp.ui.lifelog.data

import java.time.LocalDate
import java.time.format.DateTimeFormatter

sealed class HistoryItemGroup private constructor(
    val items: List<HistoryItem>
) {

    /**
     * 日付毎のグループ
     */
    class Meal(
        val eatDate: LocalDate,
        items: List<HistoryItem>
    ) : HistoryItemGroup(items = items) {
        private val yearMonthDateFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
        private val monthDateFormatter = DateTimeFormatter.ofPattern("MM/dd")
        /**
         * Today is captured at construction, so title compares with the year the group was built.
         */
        private val now = LocalDate.now()

        override val title: String
            get() = if (now.year == eatDate.year) {
                eatDate.format(monthDateFormatter)
            } else {
                eatDate.format(yearMonthDateFormatter)
            }
    }

    abstract val title: String
}

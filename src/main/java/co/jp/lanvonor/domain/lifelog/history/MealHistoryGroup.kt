package co.jp.lanvonor.domain.lifelog.history

import java.time.LocalDate

/**
 * The meals of one day, in the order the server lists them.
 */
data class MealHistoryGroup(
    val eatDate: LocalDate,
    @get:JvmName("getItems") val meals: List<MealHistory>
)

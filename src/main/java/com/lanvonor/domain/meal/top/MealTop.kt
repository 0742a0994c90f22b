package com.lanvonor.domain.meal.top

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * The meal boards loaded so far, by day, and the day being shown. Moving between days changes
 * this instance.
 */
data class MealTop(
    val boards: HashMap<LocalDate, MealBoard>,
    /** The page explaining the intake standards; the meal top response carries none, so null. */
    val standardExplanationUrl: String? = null
) {
    var currentDate: LocalDate = LocalDate.now()
        private set

    companion object {
        fun create(boardList: List<MealBoard>): MealTop {
            val boards = hashMapOf<LocalDate, MealBoard>()
            // Duplicate dates keep the last board in the list.
            boardList.forEach { boards[it.eatDate] = it }
            return MealTop(boards)
        }

        /** Whole days from oldestDate to currentDate. */
        fun duration(oldestDate: LocalDate, currentDate: LocalDate): Int =
            ChronoUnit.DAYS.between(oldestDate, currentDate).toInt()
    }

    fun boardList(): List<MealBoard> = boards.values.toList()

    private fun oldestDate(): LocalDate? = boardList().minByOrNull { it.eatDate }?.eatDate

    /** The board of the day shown, or null when that day is not loaded. */
    fun currentBoard(): MealBoard? = boards[currentDate]

    fun canProceedNext(): Boolean = currentDate < LocalDate.now()

    fun next(): MealTop {
        currentDate = currentDate.plusDays(1)
        return this
    }

    fun hasPrevData(): Boolean = boards.containsKey(currentDate.minusDays(1))

    fun prev(): MealTop {
        currentDate = currentDate.minusDays(1)
        return this
    }

    fun needsPrefetch(): Boolean {
        val oldestDate = oldestDate() ?: return false
        val prefetchCapacity = 3
        return duration(oldestDate, currentDate) <= prefetchCapacity
    }

    /** The seven days before the oldest loaded one; both null when nothing is loaded. */
    fun prefetchDuration(): Pair<LocalDate?, LocalDate?> {
        val end = oldestDate()?.minusDays(1)
        val start = end?.minusDays(6)
        return start to end
    }

    fun addBoards(boards: List<MealBoard>): MealTop {
        boards.forEach { this.boards[it.eatDate] = it }
        return this
    }

    fun onTheTargetDay(targetDay: LocalDate): MealTop {
        currentDate = targetDay
        return this
    }
}

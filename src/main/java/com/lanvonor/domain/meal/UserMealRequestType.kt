/*
 * Represents a paged request as an index date counted backward from a fixed first date. Position
 * is the whole-day gap between them, and prev, next and setPosition return copies with only
 * indexDate changed.
 */
package com.lanvonor.domain.meal

import java.time.Duration
import java.time.LocalDate

sealed class UserMealRequestType {
  abstract val prev: UserMealRequestType
  abstract val next: UserMealRequestType
  abstract val position: Int
  abstract fun setPosition(position: Int): UserMealRequestType
  abstract fun setPosition(date: LocalDate, type: UserMeal.Type): UserMealRequestType
  abstract val firstDate: LocalDate
  abstract val types: List<UserMeal.Type>
  abstract val indexDate: LocalDate
  val isIndexFirst: Boolean
    get() {
      return position == 0
    }

  companion object {
    private const val DEFAULT_INDEX_DATE_PARAM = 0L

    private fun duration(date1: LocalDate, date2: LocalDate): Int {
      // Both dates are taken at midnight, so toDays gives the exact day difference; it is negative
      // when date1 is later.
      return Duration.between(date1.atTime(0, 0), date2.atTime(0, 0)).toDays().toInt()
    }
  }

  data class DAY(
    override val firstDate: LocalDate,
    override val indexDate: LocalDate = firstDate.minusDays(DEFAULT_INDEX_DATE_PARAM)
  ) : UserMealRequestType() {
    override val types = listOf(
      UserMeal.Type.BREAKFAST,
      UserMeal.Type.LUNCH,
      UserMeal.Type.SNACK,
      UserMeal.Type.DINNER
    )
    override val prev: UserMealRequestType
      get() {
        return this.copy(
          indexDate = indexDate.minusDays(1)
        )
      }
    override val next: UserMealRequestType
      get() {
        return this.copy(
          indexDate = indexDate.plusDays(1)
        )
      }
    override val position: Int
      get() {
        // An indexDate two days before firstDate gives position 2; next moves toward firstDate and
        // lowers it.
        return duration(indexDate, firstDate)
      }

    override fun setPosition(days: Int): UserMealRequestType {
      return this.copy(
        indexDate = firstDate.minusDays(days.toLong())
      )
    }

    override fun setPosition(date: LocalDate, type: UserMeal.Type): UserMealRequestType {
      // The meal type is not used; only the date moves.
      return this.copy(
        indexDate = date
      )
    }

  }
}

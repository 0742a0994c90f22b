/*
 * Loads the meal advices of the days from start to end.
 */
package com.lanvonor.domain.meal.advice

import io.reactivex.Single
import java.time.LocalDate

interface IMealAdviceRepository {
    fun fetchMealAdvices(start: LocalDate, end: LocalDate): Single<MealAdvices>
}

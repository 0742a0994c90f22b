package com.lanvonor.domain.meal.top

import io.reactivex.Single
import java.time.LocalDate

/**
 * Covers a start/end LocalDate range; no order between them is checked here.
 */
interface IMealTopRepository {
    fun fetchMealTop(start: LocalDate, end: LocalDate): Single<MealTop>
}

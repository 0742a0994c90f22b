package com.lanvonor.domain.meal.top

import com.lanvonor.domain.meal.NutrientState

import java.time.LocalDate

/**
 * One day of meals: calories against the goal, each meal's record and the nutrient balance.
 */
data class MealBoard(
    val calorie: Calorie,
    val eatDate: LocalDate,
    val breakFast: MealRecord,
    val lunch: MealRecord,
    val dinner: MealRecord,
    val snack: MealRecord,
    val nutrientStates: List<NutrientState>
)

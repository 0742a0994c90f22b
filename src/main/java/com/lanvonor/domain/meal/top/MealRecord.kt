package com.lanvonor.domain.meal.top

import com.lanvonor.domain.meal.UserMeal

/**
 * Whether a meal of the day was recorded, with its photo and calories.
 */
data class MealRecord(
    val mealType: UserMeal.Type,
    val mealRecordState: MealRecordState,
    val imageUrl: String,
    val calorie: Double
)

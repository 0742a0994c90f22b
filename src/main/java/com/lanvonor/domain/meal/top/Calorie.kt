package com.lanvonor.domain.meal.top

/**
 * Calories (kcal) eaten against the goal of the day.
 */
data class Calorie(
    val goal: Double,
    val intake: Double,
    val intakeRatio: CalorieRatio,
    val goalRatio: CalorieRatio,
    val state: CalorieState
)

package com.lanvonor.domain.meal.top

/**
 * A ratio of calories, 1.0 being the goal.
 */
data class CalorieRatio(val value: Double)

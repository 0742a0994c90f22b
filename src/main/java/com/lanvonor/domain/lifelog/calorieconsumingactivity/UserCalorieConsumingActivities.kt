package com.lanvonor.domain.lifelog.calorieconsumingactivity

/**
 * What the user recorded on one day.
 */
data class UserCalorieConsumingActivities(val data: List<UserCalorieConsumingActivity>) {
    val totalCalorie: Int get() = data.sumOf { it.calorieWithoutAllExcludables }
}

/*
 * Holds the favourites and their cap; data and calorieConsumingActivitiesMaximum are other names
 * for the two fields.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

/**
 * The user's favourites, in their order; at most maximum of them.
 */
data class FavoriteCalorieConsumingActivities(
    val favoriteCalorieConsumingActivities: List<FavoriteCalorieConsumingActivity>,
    val maximum: Int,
) {
    val data: List<FavoriteCalorieConsumingActivity> get() = favoriteCalorieConsumingActivities
    val calorieConsumingActivitiesMaximum: Int get() = maximum
    /**
     * At or above the cap counts as reached: 5 of maximum 5 is true, and any list with maximum 0
     * is.
     */
    val isReachedLimit: Boolean get() = favoriteCalorieConsumingActivities.size >= maximum

    /**
     * Matches by the wrapped activity's code.
     */
    fun contains(code: String): Boolean = favoriteCalorieConsumingActivities.any { it.calorieConsumingActivity.code == code }
}

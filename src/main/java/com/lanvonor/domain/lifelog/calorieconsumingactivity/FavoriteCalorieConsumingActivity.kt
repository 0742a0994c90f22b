/*
 * Wraps one catalogue activity as a favourite; activity is another name for it.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

import java.io.Serializable

data class FavoriteCalorieConsumingActivity(val calorieConsumingActivity: CalorieConsumingActivity) : Serializable {
    val activity: CalorieConsumingActivity get() = calorieConsumingActivity
}

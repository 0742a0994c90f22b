/*
 * One catalogue category and its activities. image and calorieConsumingActivities only return
 * imageUrl and calorieConsumingActivityList under other names.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

import com.lanvonor.domain.common.ImageUrl

import java.io.Serializable

data class CalorieConsumingActivityCategory(
    val code: String,
    val title: String,
    val imageUrl: ImageUrl,
    val calorieConsumingActivityList: List<CalorieConsumingActivity>,
) : Serializable {
    val image: ImageUrl get() = imageUrl
    val calorieConsumingActivities: List<CalorieConsumingActivity> get() = calorieConsumingActivityList
}

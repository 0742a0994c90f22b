/*
 * Gson model of a user's body data for meals: height, weight, goal weight, measurement time and an
 * integer activity level, with default_-prefixed height, weight and goal weight beside them.
 */
package com.lanvonor.domain.common.model.meal

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any value missing from the JSON stays null.
 */
data class UserMealProfileDTO(
    @SerializedName("height")
    val height: Float?,
    @SerializedName("weight")
    val weight: Float?,
    @SerializedName("goal_weight")
    val goalWeight: Float?,
    @SerializedName("measured_at")
    val measuredAt: String?,
    @SerializedName("activity_level")
    val activityLevel: Int?,

    @SerializedName("default_height")
    val defaultHeight: Float?,
    @SerializedName("default_weight")
    val defaultWeight: Float?,
    @SerializedName("default_goal_weight")
    val defaultGoalWeight: Float?
)

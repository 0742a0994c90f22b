/*
 * Holds one diet-course choice that Gson reads from snake_case JSON keys, pairing monthly pace and
 * months-to-goal figures with the nested course description.
 */
package com.lanvonor.domain.common.model.meal

import com.google.gson.annotations.SerializedName

data class DietCourseChoiceDTO(
    @SerializedName("weight_loss_pace_per_month") val weightLossPacePerMonth: Float,
    @SerializedName("weight_loss_pace_percentage") val weightLossPacePercentage: Float,
    @SerializedName("estimated_month_to_goal_weight") val estimatedMonthToGoalWeight: Float,
    @SerializedName("diet_course") val dietCourse: DietCourseDTO
)

/*
 * Gson model of one logged meal: its type, measurement and eating dates, note, skip flag and
 * courses, each course nesting its photo and foods.
 */
package com.lanvonor.domain.common.model.meal

import com.google.gson.annotations.SerializedName

/**
 * Only mealType, userMealCourses and skipped are non-null; uuid and id are both nullable.
 */
data class UserMealDTO(
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("meal_type")
    val mealType: String,
    @SerializedName("measured_at")
    val measuredAt: String?,
    @SerializedName("eat_date")
    val eatDate: String?,
    @SerializedName("note")
    val note: String?,
    @SerializedName("user_meal_courses")
    val userMealCourses: List<UserMealCourseDTO>,
    @SerializedName("skipped")
    val skipped: Boolean
)

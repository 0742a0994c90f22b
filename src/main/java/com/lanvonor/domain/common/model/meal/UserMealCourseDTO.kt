/*
 * Gson model for one course of a logged meal, pairing an optional photo with the list of foods it
 * holds.
 */
package com.lanvonor.domain.common.model.meal

import com.google.gson.annotations.SerializedName

data class UserMealCourseDTO(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("user_meal_course_image")
    val userMealCourseImage: UserMealCourseImageDTO?,
    @SerializedName("user_meal_course_to_foods")
    val userMealCourseToFoods: List<UserMealCourseToFoodDTO>
)

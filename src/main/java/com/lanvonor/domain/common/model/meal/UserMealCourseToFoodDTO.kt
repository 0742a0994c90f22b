/*
 * Gson model tying one food and its float amount to a course, with an optional bounding box for
 * it.
 */
package com.lanvonor.domain.common.model.meal

import com.google.gson.annotations.SerializedName

data class UserMealCourseToFoodDTO(
    @SerializedName("id")
    val id: Long,
    @SerializedName("amount")
    val amount: Float,
    @SerializedName("food")
    val food: FoodDTO,
    @SerializedName("user_meal_bounding_box")
    val userMealBoundingBox: UserMealBoundingBoxDTO?
)

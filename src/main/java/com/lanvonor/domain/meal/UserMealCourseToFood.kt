package com.lanvonor.domain.meal

import java.io.Serializable

/**
 * One food of a course, eaten amount times its listed quantity.
 */
data class UserMealCourseToFood(
    val id: Long,
    val amount: Float,
    val food: Food,
    val userMealBoundingBox: UserMealBoundingBox? = null
) : Serializable {

    /** Display amount of the nutrient for what was eaten. */
    fun <T : Nutrient> getNutrientAmount(type: Class<T>): Float =
        amount * food.nutrient.filterIsInstance(type).sumOf { it.amount.toDouble() }.toFloat()

    /** An amount of zero or less cannot be recorded. */
    val hasIllegalAmount: Boolean get() = amount <= 0f
}

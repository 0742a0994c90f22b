package com.lanvonor.domain.meal

import kotlin.math.roundToInt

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

    /** Display amount of the nutrient for what was eaten, rounded to a whole number. */
    fun <T : Nutrient> getNutrientAmount(type: Class<T>): Int =
        (amount * food.nutrient.filterIsInstance(type).sumOf { it.amount.toDouble() }).roundToInt()

    /** The display unit of the nutrient (kcal, g, mg or µg), or empty when the food lacks it. */
    fun <T : Nutrient> getNutrientUnitText(type: Class<T>): String =
        food.nutrient.filterIsInstance(type).firstOrNull()?.unit ?: ""

    /** The eaten quantity in the food's quantity unit, rounded to a whole number. */
    val quantityAmount: Int get() = (amount * food.quantity).roundToInt()

    /** An amount of zero or less cannot be recorded. */
    val hasIllegalAmount: Boolean get() = amount <= 0f
}

/*
 * Holds one day's four meals and totals their nutrients.
 */
package com.lanvonor.domain.meal

data class DailyUserMealSummary(
    val breakfast: UserMeal,
    val lunch: UserMeal,
    val dinner: UserMeal,
    val snack: UserMeal,
) {

    val totalCalorieByDay: Int
        get() = totalNutrientByDay(Nutrient.Calorie::class.java).toInt()

    /**
     * Adds each meal's total for the given nutrient class across breakfast, lunch, dinner and
     * snack.
     */
    private fun <T: Nutrient> totalNutrientByDay(nutrientClass: Class<T>) =
        listOf(breakfast, lunch, dinner, snack).sumOf {
            it.totalNutrient(nutrientClass)
        }

}

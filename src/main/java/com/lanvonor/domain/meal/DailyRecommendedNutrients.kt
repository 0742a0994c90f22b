/*
 * Derives a daily calorie target from per-meal recommended nutrient ranges.
 */
package com.lanvonor.domain.meal

data class DailyRecommendedNutrients(
    val data: List<RecommendedNutrient>
) {

    /**
     * Sums the midpoint calorie recommendation across every meal type.
     */
    val recommendedCalorie: Int
        get() = UserMeal.Type.entries.sumOf { totalRecommendedNutrientByMealType(Nutrient.Calorie::class.java, it) }.toInt()


    private fun <T: Nutrient> totalRecommendedNutrientByMealType(nutrientClass: Class<T>, mealType: UserMeal.Type): Double {
        return data
            .filter { it.mealType == mealType }
            .sumOf {
                // getValue throws if this nutrient is absent, and the cast fails if the value is
                // not a range. Example: low 400 and high 600 contribute 500.
                val values = it.nutrients.getValue(nutrientClass) as RecommendedNutrient.Values
                ((values.high.amount + values.low.amount) / 2).toDouble()
            }
    }
}

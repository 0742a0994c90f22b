/*
 * Holds each nutrient's low and high recommendation for one meal type, keyed by nutrient subclass.
 */
package com.lanvonor.domain.meal

/**
 * The recommended range of each nutrient for one meal type.
 */
data class RecommendedNutrient(
    val mealType: UserMeal.Type,
    val nutrients: Map<Class<out Nutrient>, Values>
) {
    data class Values(val low: Nutrient, val high: Nutrient)

    /**
     * Gives NotAvailable when there is no Calorie entry or either bound is another Nutrient
     * subclass; only two Calorie bounds give Available.
     */
    fun fetchRecommendedCaloricIntake(): RecommendedCaloricIntake {
        val calorie = nutrients[Nutrient.Calorie::class.java] ?: return RecommendedCaloricIntake.NotAvailable
        val low = calorie.low as? Nutrient.Calorie ?: return RecommendedCaloricIntake.NotAvailable
        val high = calorie.high as? Nutrient.Calorie ?: return RecommendedCaloricIntake.NotAvailable
        return RecommendedCaloricIntake.Available(low, high)
    }
}

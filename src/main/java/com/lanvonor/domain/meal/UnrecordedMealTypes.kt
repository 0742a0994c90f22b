/*
 * Lists every meal type except UNKNOWN that has no recorded meal, in declaration order.
 */
package com.lanvonor.domain.meal

internal object UnrecordedMealTypes : (List<UserMeal>) -> List<UserMeal.Type> {
    override fun invoke(recordedMeals: List<UserMeal>): List<UserMeal.Type> {
        return UserMeal.Type.values()
            .filter { it != UserMeal.Type.UNKNOWN }
            .filter {
                // Scans the meals once per type; with no recorded meals every type but UNKNOWN is
                // returned.
                val matchingMeal: UserMeal? = recordedMeals.firstOrNull { meal ->
                    meal.mealType == it
                }
                matchingMeal == null
            }
    }
}

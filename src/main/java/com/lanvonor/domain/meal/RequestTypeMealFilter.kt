/*
 * Keeps the meals whose type is among the requested types, then sorts them by meal type
 * declaration order.
 */
package com.lanvonor.domain.meal

internal class RequestTypeMealFilter(
    private val requestTypeProcessorValue: UserMealRequestType
) : (List<UserMeal>) -> List<UserMeal> {
    override fun invoke(it: List<UserMeal>): List<UserMeal> {
        return it.filter {
            val currentTypes =
                requestTypeProcessorValue.types
            // The type set is read again for each meal; an empty set drops every meal.
            it.mealType in currentTypes
        }
            .sortedWith(MealTypeComparator())
    }
}

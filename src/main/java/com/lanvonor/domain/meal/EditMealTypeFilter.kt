/*
 * Keeps only the meals whose meal type equals the held meal's type, preserving order; an empty
 * list stays empty.
 */
package com.lanvonor.domain.meal

internal class EditMealTypeFilter(
    private val editUserMealProcessorValue: UserMeal
) : (List<UserMeal>) -> List<UserMeal> {
    override fun invoke(it: List<UserMeal>): List<UserMeal> {
        return it.filter {
            it.mealType == editUserMealProcessorValue.mealType
        }
    }
}

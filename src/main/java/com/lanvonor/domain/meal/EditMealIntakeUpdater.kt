/*
 * Turns an incoming recommended intake into a copy of the held meal that carries it.
 */
package com.lanvonor.domain.meal

internal class EditMealIntakeUpdater(
    private val userMeal: UserMeal
) : (RecommendedCaloricIntake) -> UserMeal {
    override fun invoke(it: RecommendedCaloricIntake): UserMeal {
        return userMeal.copy(recommendedCaloricIntake = it)
    }
}

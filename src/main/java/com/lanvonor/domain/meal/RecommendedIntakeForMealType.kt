/*
 * Picks the intake recommendation for one meal type and wraps it in a one-item Flowable, so it can
 * be returned from a Publisher-producing step.
 */
package com.lanvonor.domain.meal

import io.reactivex.Flowable

import org.reactivestreams.Publisher

internal class RecommendedIntakeForMealType(
    private val mealType: UserMeal.Type
) : (List<RecommendedNutrient>) -> Publisher<RecommendedCaloricIntake> {
    override fun invoke(recommends: List<RecommendedNutrient>
    ): Publisher<RecommendedCaloricIntake> =
        Flowable.just(
            recommends.firstOrNull {
                // Only the first matching entry counts; no match, including an empty list, yields
                // NotAvailable.
                it.mealType == mealType
            }
                ?.fetchRecommendedCaloricIntake()
                ?: RecommendedCaloricIntake.NotAvailable
        )
}

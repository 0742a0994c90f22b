package com.lanvonor.domain.meal

import org.reactivestreams.Publisher

internal fun List<UserMeal>.notRecordedMealTypes(): List<UserMeal.Type> = UnrecordedMealTypes(this)

internal fun List<UserMeal>.requestMeals(requestType: UserMealRequestType): List<UserMeal> =
    RequestTypeMealFilter(requestType)(this)

internal fun List<UserMeal>.editMeals(editing: UserMeal): List<UserMeal> = EditMealTypeFilter(editing)(this)

internal fun UserMeal.recommendedMealOf(intake: RecommendedCaloricIntake): UserMeal = EditMealIntakeUpdater(this)(intake)

internal fun recommendedIntakeFor(mealType: UserMeal.Type, recommends: List<RecommendedNutrient>): Publisher<RecommendedCaloricIntake> =
    RecommendedIntakeForMealType(mealType)(recommends)

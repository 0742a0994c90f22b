/*
 * Wraps meal helpers as short functions: each builds a helper object from one fixed argument and
 * immediately invokes it on the rest, so callers never construct the helpers themselves. The
 * functions hold no state and are internal to the module.
 */
package com.lanvonor.domain.meal

import android.net.Uri
import io.reactivex.Single
import org.reactivestreams.Publisher

internal fun List<UserMeal>.notRecordedMealTypes(): List<UserMeal.Type> = UnrecordedMealTypes(this)

internal fun List<UserMeal>.requestMeals(requestType: UserMealRequestType): List<UserMeal> =
    RequestTypeMealFilter(requestType)(this)

internal fun List<UserMeal>.editMeals(editing: UserMeal): List<UserMeal> = EditMealTypeFilter(editing)(this)

internal fun UserMeal.recommendedMealOf(intake: RecommendedCaloricIntake): UserMeal = EditMealIntakeUpdater(this)(intake)

/**
 * Returns a Publisher rather than a value, so callers get the intake by subscribing to it.
 */
internal fun recommendedIntakeFor(mealType: UserMeal.Type, recommends: List<RecommendedNutrient>): Publisher<RecommendedCaloricIntake> =
    RecommendedIntakeForMealType(mealType)(recommends)

/**
 * uri goes to the helper's constructor, and imageKeys go to its invocation.
 */
internal fun courseFromUpload(uri: Uri, imageKeys: List<String>): UserMealCourse = ManualPhotoCourse(uri)(imageKeys)

internal fun courseFromAnalysis(uri: Uri, analysed: UserMealCourse): UserMealCourse = AnalyzePhotoUriSetter(uri)(analysed)

/**
 * Saves the meal with its courses awaiting analysis replaced by courses for the uploaded images.
 */
@Suppress("UNCHECKED_CAST")
internal fun UserMeal.saveSingle(
    useCase: UserMealUseCase,
    needsAnalyze: (UserMealCourse) -> Boolean,
    imageKeys: List<String>
): Single<UserMeal> = SaveMealSingle(this, useCase, needsAnalyze)(imageKeys) as Single<UserMeal>

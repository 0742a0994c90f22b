/*
 * Declares the meal data operations as RxJava types. Calls that yield a value return Single, while
 * delete and saveIsFirstShown return Completable, which only signals completion or failure.
 */
package com.lanvonor.domain.meal

import io.reactivex.Completable
import io.reactivex.Single
import java.time.LocalDate

interface UserMealRepository {
    fun fetchMealAnalyzeResult(imageKey: String, uuid: String): Single<UserMealCourse>
    fun fetch(cursor: String?): Single<UserMealPaging>
    fun fetchByDay(date: LocalDate): Single<List<UserMeal>>
    fun fetchByRequl(id: Int): Single<UserMeal>
    fun save(data: UserMeal): Single<UserMeal>
    fun delete(data: UserMeal): Completable
    fun fetchProfile(): Single<UserMealProfile>
    fun saveProfile(data: UserMealProfile): Single<UserMealProfile>
    fun fetchDietCourse(): Single<DietCourse>
    fun fetchDietCourseChoices(): Single<List<DietCourseChoice>>
    fun saveDietCourse(data: DietCourse): Single<DietCourse>
    fun searchFood(cursor: String?, keyword: String): Single<FoodPaging>
    /**
     * type is nullable, so recorded foods can be requested without a meal type; days is passed on
     * as given.
     */
    fun fetchRecordedFoods(type: UserMeal.Type?, days: Int): Single<List<Food>>
    fun fetchRecommendedNutrient(): Single<List<RecommendedNutrient>>
    fun getIsFirstShown(): Single<Boolean>
    fun saveIsFirstShown(value: Boolean): Completable
}

/*
 * Declares the my-food operations as RxJava types: registering returns the created MyFood, while
 * update and delete, keyed by id, only signal completion.
 */
package com.lanvonor.domain.meal.myfood

import io.reactivex.Completable
import io.reactivex.Single

interface MyFoodRepository {
    fun fetchMyFoodList(): Single<MyFoods>
    fun fetchMyFoodButton(): Single<MyFoodButtonBase>
    fun fetchMyFoodNutrientItemList(): Single<List<MyFoodNutritionItem>>
    fun fetchMyFoodRegistrationList(): Single<List<MyFoodRegistrationItem>>
    fun deleteMyFood(id: Long): Completable
    fun registerMyFood(myFoodRegistration: MyFoodRegistrationData): Single<MyFood>
    fun updateMyFood(id: Long, myFoodRegistration: MyFoodRegistrationData): Completable
}

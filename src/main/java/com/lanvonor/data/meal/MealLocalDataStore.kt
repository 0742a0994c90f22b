/*
 * Exposes a stored first-shown flag as Rx types by passing each call straight through to
 * MealSharedPreference.
 */
package com.lanvonor.data.meal

import io.reactivex.Completable
import io.reactivex.Single

class MealLocalDataStore(
    private val mealSharedPreference: MealSharedPreference
) {

    fun getIsFirstShown(): Single<Boolean> {
        return mealSharedPreference.getIsFirstShown()
    }

    fun saveIsFirstShown(value: Boolean): Completable {
        return mealSharedPreference.saveIsFirstShown(value)
    }
}

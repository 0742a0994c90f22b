/*
 * Stores a first-shown flag in a private SharedPreferences file named by fileKey, using the read
 * and commit helpers of SharedPreferenceDataStore and wrapping the results in Rx types.
 */
package com.lanvonor.data.meal

import android.content.Context
import android.content.SharedPreferences
import com.lanvonor.data.util.SharedPreferenceDataStore
import io.reactivex.Completable
import io.reactivex.Single

class MealSharedPreference(
    private val context: Context,
    private val fileKey: String
) : SharedPreferenceDataStore(context) {

    companion object {
        private const val IS_FIRST_SHOWN = "com.lanvonor.preference.meal.is_first_shown"
    }

    override fun getSharedPreferences(): SharedPreferences {
        return context.getSharedPreferences(fileKey, Context.MODE_PRIVATE)
    }

    fun getIsFirstShown(): Single<Boolean> {
        // The read happens immediately and defaults to true when nothing has been stored yet.
        return Single.just(getBoolean(IS_FIRST_SHOWN, true))
    }

    fun saveIsFirstShown(value: Boolean): Completable {
        // The write runs when this method is called, not when the returned Completable is
        // subscribed.
        commitBoolean(IS_FIRST_SHOWN, value)
        return Completable.complete()
    }
}

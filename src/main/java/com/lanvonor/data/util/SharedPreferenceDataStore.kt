package com.lanvonor.data.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Base of the data stores kept in a SharedPreferences file that each subclass names. Commits are
 * synchronous and return whether the write succeeded.
 */
abstract class SharedPreferenceDataStore(context: Context) {

    abstract fun getSharedPreferences(): SharedPreferences

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        getSharedPreferences().getBoolean(key, defaultValue)

    fun commitBoolean(key: String, value: Boolean): Boolean =
        getSharedPreferences().edit().putBoolean(key, value).commit()

    /**
     * A missing key (or a stored null) reads as defaultValue.
     */
    fun getString(key: String, defaultValue: String): String =
        getSharedPreferences().getString(key, defaultValue) ?: defaultValue

    fun commitString(key: String, value: String): Boolean =
        getSharedPreferences().edit().putString(key, value).commit()
}

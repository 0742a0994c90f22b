/*
 * Keeps one JSON string under a single key in an app-private SharedPreferences file.
 */
package com.lanvonor.data.oauth

import android.content.Context
import android.content.SharedPreferences

class OAuthAuthenticationLocalDataStore(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun fetch(): String? = preferences.getString(KEY, null)

    /**
     * apply writes to disk asynchronously, so save and clear return before the data is persisted,
     * though a fetch right after sees the in-memory value.
     */
    fun save(json: String) = preferences.edit().putString(KEY, json).apply()

    fun clear() = preferences.edit().clear().apply()

    companion object {
        private const val FILE_NAME = "OAuthAuthenticationLocalDataStore"
        private const val KEY = "${FILE_NAME}KEY"
    }
}

/*
 * Reads and writes typed values in the app's default SharedPreferences. Subclasses supply keys and
 * may override fincPreferences to point at another store. The commit methods write synchronously
 * and return whether the write succeeded. applyString, remove and clear queue the write
 * asynchronously and return nothing.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * Shared Preference機能util
 */
abstract class FincSharedPrefHelper(protected val context: Context) {
    /**
     * A fresh lookup on every access. It is open, so every helper method follows an override.
     */
    open val fincPreferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    fun commitBoolean(key: String, value: Boolean): Boolean {
        return fincPreferences.edit().putBoolean(key, value).commit()
    }

    fun commitString(key: String, value: String?): Boolean {
        return fincPreferences.edit().putString(key, value).commit()
    }

    fun commitInt(key: String, value: Int): Boolean {
        return fincPreferences.edit().putInt(key, value).commit()
    }

    fun applyString(key: String, value: String?) {
        fincPreferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String): Boolean {
        // A key that is missing reads as false.
        return fincPreferences.getBoolean(key, false)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return fincPreferences.getBoolean(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String?): String? {
        return fincPreferences.getString(key, defaultValue)
    }

    /**
     * Writes synchronously like the other commit methods, but the success flag is not returned.
     */
    fun commitFloat(key: String, value: Float) {
        fincPreferences.edit().putFloat(key, value).commit()
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return fincPreferences.getFloat(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return fincPreferences.getInt(key, defaultValue)
    }

    fun remove(key: String) {
        fincPreferences.edit().remove(key).apply()
    }

    fun clear() {
        // Removes every key in the preference store, not just the ones this class writes.
        fincPreferences.edit().clear().apply()
    }
}

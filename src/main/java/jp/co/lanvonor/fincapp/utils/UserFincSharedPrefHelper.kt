package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Utility class wrapping SharedPreferences Utility class
 * that uses the SharedPreferences of the user (guest or fince logged in)
 *
 * How to extend:
 * 1. Define the name of the preference as a string `private val PREF_*`
 * 2. Define the getter and setter functions of the class that uses the new preference
 */
class UserFincSharedPrefHelper(context: Context) : FincSharedPrefHelper(context) {
    /**
     * All values go to the private file named by USER_PREFERENCES. Renaming it leaves earlier
     * stored values behind in the old file.
     */
    override val fincPreferences: SharedPreferences
        get() = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE)

    companion object {
        private const val USER_PREFERENCES = "jp.co.fincapp.user_preferences"
    }
}

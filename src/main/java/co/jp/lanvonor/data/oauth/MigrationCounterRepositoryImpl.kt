/*
 * Keeps a migration counter and flag in a private SharedPreferences file and wipes them whenever
 * the installed version name differs from the one stored by the last construction. The version
 * check runs once in the constructor, so values read afterwards through the properties belong to
 * the current version only.
 */
package co.jp.lanvonor.data.oauth

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager

class MigrationCounterRepositoryImpl(context: Context) : MigrationCounterRepository {
    private val sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    companion object {
        const val FILE_NAME = "MigrationCounterRepository"
        const val KEY_LAST_VERSION = "MigrationCounterRepository"
        const val KEY_COUNTER = "counter"
        const val KEY_FLAG = "flag"
    }

    init {
        // If the package cannot be found, the empty string is used as the current version.
        val lastVersion = try {
            context.packageManager
                .getPackageInfo(context.packageName, 0)
                .versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

        val editor = sharedPreferences.edit()
        val registeredVersion = sharedPreferences.getString(KEY_LAST_VERSION, "")

        // Stored values are reset whenever the app version changes
        if (registeredVersion != lastVersion) {
            // clear() also removes the stored version key, which is why the version is written
            // again below. For example, stored "1.2.0" and installed "1.3.0" clears everything, so
            // counter reads 0 and flag reads false.
            editor.clear().apply()
        }

        editor.putString(KEY_LAST_VERSION, lastVersion).apply()
    }

    override var counter: Int
        get() = sharedPreferences.getInt(KEY_COUNTER, 0)
        set(counter) = sharedPreferences.edit().putInt(KEY_COUNTER, counter).apply()

    override var flag: Boolean
        get() = sharedPreferences.getBoolean(KEY_FLAG, false)
        set(flag) = sharedPreferences.edit().putBoolean(KEY_FLAG, flag).apply()
}

/*
 * Keeps, in a private preferences file named by fileKey, the version name at which the step tab
 * was last shown, alongside the installed version name.
 */
package com.lanvonor.data.users

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import com.lanvonor.data.util.SharedPreferenceDataStore
import io.reactivex.Completable

/**
 * App version shared preference data store
 */
class AppVersionSharedPreferenceDataStore(
    val context: Context,
    private val fileKey: String
) : SharedPreferenceDataStore(context) {

    /**
     * Looked up once at construction; a NameNotFoundException gives an empty string instead of an
     * error.
     */
    val currentVersionName: String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    override fun getSharedPreferences(): SharedPreferences =
        context.getSharedPreferences(fileKey, Context.MODE_PRIVATE)

    /**
     * Defaults to "0" when nothing has been saved yet.
     */
    fun getLastStepTabShownVersionName(): String =
        getString(LAST_STEP_TAB_SHOWN_VERSION, "0")

    fun saveLastStepTabShownVersion(): Completable {
        // The write happens when this method is called, not on subscription; the returned
        // Completable only reports success afterwards.
        commitString(LAST_STEP_TAB_SHOWN_VERSION, currentVersionName)
        return Completable.complete()
    }

    companion object {
        private const val LAST_STEP_TAB_SHOWN_VERSION = "com.lanvonor.preference.step.last_shown_version"
    }
}

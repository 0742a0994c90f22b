/*
 * Wraps one private SharedPreferences file that holds three step-related values: a page-shown
 * counter, a notification flag that defaults to true, and a sensor API flag that defaults to
 * false. Every accessor opens the file again through getSharedPreference. Writers use the
 * synchronous commit, so callers get the write's success as a Boolean, while clear uses the
 * asynchronous apply.
 */
package jp.co.lanvonor.sensors.steps.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Provides easy access to shared preferences for step notification settings.
 * Used to get the user's preferences for receiving step notifications,
 * enabling sensor API, and incrementing the step page shown count.
 */
class StepNotificationPreference(private val context: Context) {

    private fun getSharedPreference(): SharedPreferences {
        return context.getSharedPreferences(PREFERENCE_KEY_STEP_FILE, Context.MODE_PRIVATE)
    }

    /**
     * Reads the current count and stores it plus one; a missing key reads as 0, so the first call
     * stores 1 and a stored 3 becomes 4.
     */
    fun commitIncrementalStepPageShownCount(): Boolean {
        return commitStepPageShown(getStepPageShownCount())
    }

    private fun commitStepPageShown(count: Int): Boolean {
        return getSharedPreference().edit().putInt(PREFERENCE_KEY_STEP_PAGE_SHOWN, count + 1).commit()
    }

    private fun getStepPageShownCount(): Int {
        return getSharedPreference().getInt(PREFERENCE_KEY_STEP_PAGE_SHOWN, 0)
    }

    /**
     * Returns true when the key has never been written.
     */
    fun getStepNotificationSettingBoolean(): Boolean {
        return getSharedPreference().getBoolean(PREFERENCE_KEY_STEP_NOTIFICATION_SHOWN, true)
    }

    fun commitStepNotificationSetting(shown: Boolean): Boolean {
        return getSharedPreference().edit().putBoolean(PREFERENCE_KEY_STEP_NOTIFICATION_SHOWN, shown).commit()
    }

    fun getSensorApiSettingBoolean(): Boolean {
        return getSharedPreference().getBoolean(PREFERENCE_KEY_SENSOR_API, false)
    }

    fun commitSensorApiSetting(used: Boolean): Boolean {
        return getSharedPreference().edit().putBoolean(PREFERENCE_KEY_SENSOR_API, used).commit()
    }

    fun clear() {
        getSharedPreference().edit().clear().apply()
    }

    companion object {
        private const val PREFERENCE_KEY_STEP_FILE = ".preference.key.step.file"
        private const val PREFERENCE_KEY_STEP_PAGE_SHOWN = "preference.key.count.step.page.shown"
        private const val PREFERENCE_KEY_STEP_NOTIFICATION_SHOWN = "preference.key.step.notification"
        private const val PREFERENCE_KEY_SENSOR_API = "preference.key.sensor.api"
    }
}

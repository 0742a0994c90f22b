/*
 * Keeps show-or-hide flags for recommendation panels in the default shared preferences. hide
 * stores false plus a timestamp. shown reads both back and treats a panel as visible again once
 * three hours have passed.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.text.TextUtils

import androidx.preference.PreferenceManager

import org.joda.time.DateTime

object RecommendUserUtils {

    /**
     * commit writes synchronously, so both flags are stored by the time this returns.
     */
    fun init(context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("com.lanvonor.preference.key.recommend_user", true)
                .putBoolean("com.lanvonor.preference.key.related_user", true)
                .commit()
    }

    fun shown(context: Context, key: String, currentTimeKey: String) : Boolean {
        val time = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(currentTimeKey, null)

        val dismiss = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(key, true)

        if (TextUtils.isEmpty(time)) {
            return dismiss
        }

        // The stored string comes from DateTime.toString in hide; e.g. if a panel is hidden at
        // 10:00, shown returns false at 12:00 and true after 13:00.
        val plusTime = DateTime(time).plusHours(3)
        if (DateTime().isAfter(plusTime)) {
            return true
        }

        return dismiss
    }

    fun hide(context: Context, key: String, currentTimeKey: String) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(key, false)
                .putString(currentTimeKey, DateTime().toString())
                .commit()
    }
}

/*
 * Persists the last-open date as formatted text in a private shared-preference file, whose name is
 * passed in. Writes format the Date with a fixed pattern, and reads parse the same text back.
 */
package com.lanvonor.data.navigator

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.lanvonor.data.util.SharedPreferenceDataStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NavigatorSharedPreferenceDataStore(
    private val context: Context,
    private val fileKey: String
) : SharedPreferenceDataStore(context) {

    companion object {
        /**
         * Holds the same key string as the private constant below, which is the one the read and
         * write methods use.
         */
        const val PREFERENCE_USER_NOTIFICATION_KEY_DUMMY = "com.lanvonor.preference.notification.date.user"
        private const val PREFERENCE_NOTIFICATION_DATE_USER = "com.lanvonor.preference.notification.date.user"
    }

    /**
     * Uses the device's default locale, so the text is written and parsed under whatever locale is
     * current.
     */
    private val localeDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Formats the date, for example into year-month-day hour:minute:second text, and stores it
     * under the key with commitString.
     */
    @SuppressLint("CommitPrefEdits")
    fun saveLastOpenDate(lastOpenDate: Date) {
        commitString(PREFERENCE_NOTIFICATION_DATE_USER, localeDateFormat.format(lastOpenDate))
    }

    /**
     * An empty stored value, which is also the default when nothing was saved, yields null. Any
     * other text goes to parse, which throws ParseException if the text does not match the
     * pattern.
     */
    fun getLastOpenDate(): Date? {
        val lastDateString = getString(PREFERENCE_NOTIFICATION_DATE_USER, "")
        return if (lastDateString.isEmpty()) null
        else localeDateFormat.parse(lastDateString)
    }

    /**
     * Returns the raw stored text with an empty default, not null.
     */
    fun getLastOpenDateString(): String? {
        return getString(PREFERENCE_NOTIFICATION_DATE_USER, "")
    }

    override fun getSharedPreferences(): SharedPreferences {
        return context.getSharedPreferences(fileKey, Context.MODE_PRIVATE)
    }
}

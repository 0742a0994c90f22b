/*
 * Stores and reads back a "last open" timestamp under a preference key chosen by the caller, using
 * UserFincSharedPrefHelper. Both directions use the same "yyyy-MM-dd HH:mm:ss" pattern in the
 * default locale, so a saved value parses back to the same second.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import org.joda.time.LocalDate
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object NotificationUtils {

    /**
     * Returns null when nothing is stored. If the package lookup fails it returns the current
     * time, and if the stored text cannot be parsed it returns the start of the app's install day.
     */
    fun getLastOpenDate(context: Context, preferenceKey: String): Date? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val lastOpenDateStr =
            UserFincSharedPrefHelper(context).getString(preferenceKey, "")
        if (TextUtils.isEmpty(lastOpenDateStr)) {
            return null
        }

        var lastOpenDate: Date = Date()

        return try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // The install time becomes midnight of that day in the default time zone; it is only
            // returned when the parse on the next line throws.
            lastOpenDate = LocalDate(packageInfo.firstInstallTime).toDateTimeAtStartOfDay().toDate()
            lastOpenDate = dateFormat.parse(lastOpenDateStr)
            lastOpenDate
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            lastOpenDate
        } catch (e: ParseException) {
            e.printStackTrace()
            lastOpenDate
        }

    }

    /**
     * commitString is used for the write, and the value is stored in the same pattern that
     * getLastOpenDate parses.
     */
    fun saveLastOpenDate(context: Context, lastOpenDate: Date, preferenceKey: String) {
        val lastOpenDateFormat = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        ).format(lastOpenDate)
        UserFincSharedPrefHelper(context).commitString(
            preferenceKey, lastOpenDateFormat
        )
    }
}

/*
 * Describes one item shown on a screen: its display name, position, display count and first and
 * last display times. It serializes these as one pipe-separated line for the impression-logs
 * streams. Unlike SnsShareLog and ViewAccessLog, it adds no userId prefix and begins with
 * fincUserId from appInfo.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ImpressionLog(
        userId: String,
        private val timeZone: TimeZone,
        private val screen: String,
        private val displayName: String,
        private val indexNumber: Int,
        private val displayCount: Int = 0,
        private val firstDisplayedAt: Date,
        private val lastDisplayedAt: Date? = null

) : FincLog(userId) {

    /**
     * Built lazily for each instance. It formats in the device's default time zone, not the
     * timeZone field, which is only written out by its id.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    }

    override val stagingStream = "impression-logs-staging"
    override val prodStream = "impression-logs-production"

    private fun getDateString(date: Date?): String {
        // A null date becomes an empty field, so leaving lastDisplayedAt at its default produces
        // two adjacent separators.
        return date?.let { dateFormat.format(it) } ?: ""
    }

    override fun toString(): String {
        // appVersion and appRegion are null until appInfo is set, and joinToString writes them as
        // "null".
        return listOf(fincUserId,
                screen,
                displayName,
                indexNumber.toString(),
                displayCount.toString(),
                getDateString(firstDisplayedAt),
                getDateString(lastDisplayedAt),
                timeZone.id,
                appVersion,
                appRegion)
                .joinToString(separator = "|") + "\n"
    }
}

/*
 * Serialises a custom event as one line. It takes the inherited FincLog toString text, then adds
 * content type, id, encoded params, creation time, zone id, four empty columns, app version and
 * region, joined by "|". The class is abstract, so subclasses supply the values through the
 * constructor.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import android.annotation.SuppressLint
import android.net.Uri
import org.joda.time.DateTime
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
abstract class CustomEventLog (
    userId: String,
    private val contentType: String,
    private val contentId: String,
    private val params: Map<String, String>?,
    private val createdAt: DateTime,
    private val timezone: TimeZone
) : FincLog(userId) {
    /**
     * Joda applies this pattern in the createdAt DateTime's own zone.
     */
    private val DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

    override val stagingStream = "custom-events-staging"
    override val prodStream = "custom-events-production"

    override fun toString(): String {
        val data = arrayOf(
            // custom event
            contentType,
            contentId,
            toString(params),
            createdAt.toString(DATETIME_FORMAT),
            timezone.id,
            // empty columns
            "",
            "",
            "",
            "",
            appVersion,
            appRegion
        )
        // The parent text is prepended with no separator between, and the line ends with a space
        // before the newline.
        return "${super.toString()}${data.joinToString(separator = "|")} \n"
    }

    /**
     * Uri.Builder percent-encodes each pair; for example, {"a" to "x y"} becomes "a=x%20y" after
     * the text up to "?" is dropped.
     */
    private fun toString(map: Map<String, String>?): String {
        val embededUrlBuilder = Uri.Builder()
        map?.forEach { (key, value) ->
            embededUrlBuilder.appendQueryParameter(key, value)
        }

        return embededUrlBuilder
            .toString()
            .substringAfter("?")
    }
}

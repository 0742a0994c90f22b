/*
 * Builds one "|"-joined click record: the constructor formats the display and click times once,
 * and the chained append calls fill a key/value map. toString flattens that map into a query-like
 * string and joins it with the user id, display name, times and zone id, then the inherited
 * fincUserId, appVersion and appRegion, ending in a newline. Each append returns the same
 * instance, and a repeated key replaces its earlier value. Only stagingStream is set; prodStream
 * is null.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

open class ActionLog(
    userId: String,
    private val displayName: String,
    displayedAt: Date,
    clickedAt: Date?,
    private val timeZone: TimeZone
) : FincLog(userId) {
    companion object {
        private const val CONTENT_TYPE_KEY_SCREEN = "screen"
        private const val CONTENT_TYPE_KEY_ACTION = "action"
        private const val CONTENT_TYPE_KEY_SOURCE = "source"

        /**
         * This formatter is shared by all instances and uses its own default zone; the timeZone
         * parameter only supplies its id as a column.
         */
        private val SDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    }

    override val stagingStream = "element-click-histories-staging"
    override val prodStream: String? = null

    private val displayedAt = SDF.format(displayedAt)
    /**
     * A null click time becomes an empty column, so the column count stays the same.
     */
    private val clickedAt = clickedAt?.let { SDF.format(clickedAt) } ?: ""

    /**
     * mutableMapOf keeps insertion order, so keys serialise in the order they were first appended.
     */
    private val contentTypeMap = mutableMapOf<String, String?>()

    fun appendScreenName (trackScreenName: TrackScreenName) : ActionLog {
        contentTypeMap[CONTENT_TYPE_KEY_SCREEN] = trackScreenName.string
        return this
    }

    fun appendAction(action: String?): ActionLog {
        contentTypeMap[CONTENT_TYPE_KEY_ACTION] = action
        return this
    }

    fun appendSource(source: String?): ActionLog {
        contentTypeMap[CONTENT_TYPE_KEY_SOURCE] = source
        return this
    }

    fun appendExtra(key: String, value: String?): ActionLog {
        contentTypeMap[key] = value
        return this
    }

    private fun createContentType(): String {
        val builder = StringBuilder()
            // The "&" is added only once the builder holds text. For example, screen "home" then
            // action "tap" gives "screen=home&action=tap", and values are not escaped.
            contentTypeMap.keys.forEach {
            if (!TextUtils.isEmpty(builder.toString())) {
                builder.append("&")
            }
            builder.append(it)
            builder.append("=")
            builder.append(contentTypeMap[it])
        }
        return builder.toString()
    }

    /**
     * Column order is user id, content type, display name, displayed time, clicked time, zone id,
     * fincUserId, appVersion, appRegion.
     */
    override fun toString(): String =
        TextUtils.join(
            "|",
            listOf(
                userId,
                createContentType(),
                displayName,
                displayedAt,
                clickedAt,
                timeZone.id,
                fincUserId,
                appVersion,
                appRegion
            )
        ) + "\n"
}

/*
 * Records one video playback: start time, total length, seconds played, autoplay flag, screen, url
 * and free-form params, serialized as one pipe-separated line. playedSeconds starts at 0 and is
 * only read inside toString, so callers must update it before serializing.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import org.joda.time.DateTime
import java.util.TimeZone

class VideoPlayingLog(
        userId: String,
        contentId: String,
        contentType: String,
        val startDateTime: DateTime,
        private val totalSeconds: Int,
        private val isAutoPlay: Boolean,
        private val timeZone: TimeZone,
        private val fincUserIdValue: Int,
        private val screen: TrackScreenName,
        private val url: String,
        private val params: Map<String, Any?>
): FincContentLog(userId, contentId, contentType) {

    companion object {
        private val DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }

    /**
     * Formatted once at construction, in startDateTime's own zone.
     */
    private val startedAt = startDateTime.toString(DATETIME_FORMAT)
    var playedSeconds: Int = 0

    override val stagingStream = "video-playing-logs-staging"
    override val prodStream = "video-playing-logs-production"

    override fun toString(): String {
        // userId is written directly here instead of through super.toString(). The autoplay flag
        // becomes 1 or 0.
        val array = arrayListOf(userId, contentId, contentType,
                startedAt,
                totalSeconds.toString(),
                playedSeconds.toString(),
                (if (isAutoPlay) "1" else "0"),
                timeZone.id,
                fincUserIdValue.toString(),
                screen.string,
                appVersion,
                appRegion,
                url,
                params.map { "${it.key}=${it.value}" }.joinToString("&"))
        // Each param becomes key=value, joined with & and left unencoded; null values print as
        // "null". For example, {a=1, b=null} gives a=1&b=null. The line ends with a space before
        // the newline.
        return array.joinToString(separator = "|") + " \n"
    }
}

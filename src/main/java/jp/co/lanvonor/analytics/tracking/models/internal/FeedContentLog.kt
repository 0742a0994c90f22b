/*
 * Records one feed-content impression: position data, display and click times, and image start and
 * end times in milliseconds. Callers may set the mutable click, end, image-end and session fields
 * after construction. Their values are read only when toString builds the line.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Serialised as 17 "|"-joined columns ending in "\n". clickedAt, endDisplayedAt, contentImageEndedAt
 * and isSessionClose are mutable and read when toString runs, so later changes show up in the line.
 */
abstract class FeedContentLog(
        userId: String,
        contentId: String,
        contentType: String,
        var clickedAt: Date?,
        private val displayedAt: Date,
        private val displayedFrom: String,
        var endDisplayedAt: Date?,
        val index: Int,
        private val timeZone: TimeZone,
        private val gridNumber: Int,
        private val sectionName: String?,
        val contentIndexNumber: Int,
        private val contentImageStartedAt: Date) : FincContentLog(userId, contentId, contentType) {
    companion object {
        /**
         * SDF writes seconds; SDF_MILLIS adds milliseconds for the image timestamps. Both are
         * shared across instances and use the formatter's default zone.
         */
        private val SDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        //startedAt, endedAtのフォーマット表記
        private val SDF_MILLIS =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
    }

    /**
     * Unlike ActionLog, a production stream is set here.
     */
    override val stagingStream = "feed-content-logs-staging"
    override val prodStream = "feed-content-logs-production"
    /**
     * This stays null until a caller sets it. While null, it serialises as an empty last column.
     */
    var contentImageEndedAt: Date? = null
    var isSessionClose: Boolean = false

    /**
     * Each nullable time is formatted on every call, and null maps to an empty string.
     */
    private fun getClickedAtString() = clickedAt?.let { SDF.format(it) } ?: ""
    private fun getDisplayedAtString() = SDF.format(displayedAt)
    private fun getEndDisplayedAtString() = endDisplayedAt?.let { SDF.format(it) } ?: ""
    private fun getContentImageStartedAtString() = SDF_MILLIS.format(contentImageStartedAt)
    private fun getContentImageEndedAtString() = contentImageEndedAt?.let { SDF_MILLIS.format(it) } ?: ""

    /**
     * A null sectionName is written as "null" by TextUtils.join. The index is an Int and is joined
     * through its string form.
     */
    override fun toString(): String =
            TextUtils.join(
                    "|",
                    listOf(
                            contentId,
                            contentType,
                            getClickedAtString(),
                            getDisplayedAtString(),
                            displayedFrom,
                            getEndDisplayedAtString(),
                            index,
                            timeZone.id,
                            fincUserId,
                            gridNumber.toString(),
                            sectionName,
                            isSessionClose.toString(),
                            contentIndexNumber.toString(),
                            appVersion,
                            appRegion,
                            getContentImageStartedAtString(),
                            getContentImageEndedAtString()
                    )
            ) + "\n"
}

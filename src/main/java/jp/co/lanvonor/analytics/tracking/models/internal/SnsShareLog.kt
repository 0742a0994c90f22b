/*
 * Records one share of a content item to a platform, with the post time formatted once at
 * construction. toString begins with the base userId prefix. It then pipe-joins the content,
 * platform, time, time-zone id and app metadata, and ends with a newline.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SnsShareLog(userId: String,
                  contentId: String,
                  contentType: String,
                  postedAt: Date,
                  private val platform: String,
                  private val timeZone: TimeZone
): FincContentLog(userId, contentId, contentType) {

    companion object {
        /**
         * A single formatter shared by all instances, using the device's default zone. The
         * timeZone field is recorded only by its id.
         */
        private val SDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    }

    override val stagingStream = "sns-share-logs-staging"
    override val prodStream ="sns-share-logs-production"

    private val postedAtText = SDF.format(postedAt)

    override fun toString(): String {
        val array = arrayListOf(contentId,
                contentType,
                platform,
                postedAtText,
                timeZone.id,
                fincUserId,
                appVersion,
                appRegion)
        // TextUtils.join appends each element as text, so a null appVersion or appRegion appears
        // as "null".
        return super.toString() + TextUtils.join("|", array) + "\n"
    }
}

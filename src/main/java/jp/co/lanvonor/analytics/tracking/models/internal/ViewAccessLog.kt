/*
 * Records one screen visit from startTime to endTime, with plan, referrer, view name, title,
 * params, access date, deepest scroll and a uuid supplied by the caller. endTime starts equal to
 * startTime and maxScrollPosition starts at 0. Both are mutable and read only when toString runs,
 * so they must be set before serializing. Output begins with the base userId prefix, followed by
 * the pipe-joined fields.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import android.text.TextUtils
import org.joda.time.DateTime
import java.util.TimeZone

class ViewAccessLog(userId: String,
                    private val planId: String,
                    private val referrer: String,
                    val viewName: String,
                    private val navigationTitle: String?,
                    private var params: String,
                    private val startTime: DateTime,
                    private val accessDate: String,
                    uuid: String,
                    private val timeZone: TimeZone)
    : FincLog(userId) {

    /**
     * Backs the uuid override below, so the constructor value replaces appInfo's uuid and is
     * exposed publicly as non-null.
     */
    private val uuidValue: String = uuid

    var endTime: DateTime = startTime
    var maxScrollPosition: Int = 0

    override val stagingStream = "finc-app-logs-staging"
    override val prodStream = "finc-app-logs-production"
    public override val uuid: String
        get() = uuidValue


    override fun toString(): String {
        // Each time is written twice: once in plain local form and once in ISO form with the
        // offset, which ZZ renders like +09:00.
        val startTimeDateTime = this.startTime.toString("yyyy-MM-dd'T'HH:mm:ssZZ")
        val endTimeDateTime = this.endTime.toString("yyyy-MM-dd'T'HH:mm:ssZZ")
        // navigationTitle may be null, and TextUtils.join writes it as "null".
        val array = arrayListOf(planId,
                referrer,
                viewName,
                navigationTitle,
                params,
                startTime.toString("yyyy-MM-dd HH:mm:ss"),
                endTime.toString("yyyy-MM-dd HH:mm:ss"),
                accessDate,
                maxScrollPosition.toString(),
                uuid,
                timeZone.id,
                fincUserId,
                appVersion,
                appRegion,
                startTimeDateTime,
                endTimeDateTime)
        return super.toString() + TextUtils.join("|", array) + "\n"
    }
}

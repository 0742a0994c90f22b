/*
 * Base for tracking records: it holds the user identifier and optional app metadata, which is
 * attached after construction through appInfo. It picks the destination stream from the build's
 * debug flag. Subclasses supply both stream names and serialize themselves in toString.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import jp.co.lanvonor.analytics.BuildConfig

abstract class FincLog(val userId: String) {

    abstract val prodStream: String?
    abstract val stagingStream: String

    class AppInfo(internal val fincUserId: Int,
                  internal val appVersion: String,
                  internal val appRegion: String,
                  internal val uuid: String?)


    var appInfo: AppInfo? = null

    /**
     * If appInfo is unset, the safe call yields null and toString() turns it into the text "null",
     * so this getter itself is never null.
     */
    protected val fincUserId: String
        get() = appInfo?.fincUserId.toString()
    protected val appVersion: String?
        get() = appInfo?.appVersion
    protected val appRegion: String?
        get() = appInfo?.appRegion

    protected open val uuid: String?
        get() = appInfo?.uuid

    val streamName: String?
        get() {
            // Debug builds always go to staging. Otherwise the result is prodStream, which may be
            // null.
            return if (BuildConfig.IS_DEBUG_MODE)
                stagingStream
            else prodStream
        }

    override fun toString(): String {
        return "$userId|"
    }
}

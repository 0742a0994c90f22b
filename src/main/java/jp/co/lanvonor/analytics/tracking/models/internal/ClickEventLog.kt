/*
 * Records a click as an action log with category "click", the given name as event name, and one
 * screen_name parameter.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import org.joda.time.DateTime

@Deprecated("Important Data")
internal open class ClickEventLog(
    screenName: String,
    name: String
) : FincAppActionLog(
    "click",
    name,
    createClickLogParams(screenName),
    DateTime()
) {
    companion object {
        /**
         * The returned map is mutable, so appendExtra can add more keys to it later.
         */
        private fun createClickLogParams(screenName: String): LogParams {
            return mutableMapOf(
                "screen_name" to screenName
            )
        }
    }
}

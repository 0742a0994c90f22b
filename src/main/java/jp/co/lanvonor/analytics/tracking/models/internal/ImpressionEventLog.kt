/*
 * Records an "imp" app action under the given name, with screen_name as its only parameter and a
 * timestamp from DateTime() taken at construction.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import org.joda.time.DateTime

open class ImpressionEventLog(screenName: String, private val name: String)
    : FincAppActionLog("imp", name, createViewLogParams(screenName), DateTime(), null) {
    companion object {
        private fun createViewLogParams(screenName: String): MutableMap<String, String> {
            val logParams = mutableMapOf<String, String>()
            logParams["screen_name"] = screenName
            return logParams
        }
    }
}

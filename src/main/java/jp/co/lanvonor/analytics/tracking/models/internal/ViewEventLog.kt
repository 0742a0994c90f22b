/*
 * Records a "view" app action under the given name, with screen_name as its only parameter and the
 * current time taken at construction.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import org.joda.time.DateTime

open class ViewEventLog(screenName: String, private val name: String)
    : FincAppActionLog("view", name, createViewLogParams(screenName), DateTime(), null) {
    companion object {
        private fun createViewLogParams(screenName: String): MutableMap<String, String> {
            val logParams = mutableMapOf<String, String>()
            logParams["screen_name"] = screenName
            return logParams
        }
    }
}

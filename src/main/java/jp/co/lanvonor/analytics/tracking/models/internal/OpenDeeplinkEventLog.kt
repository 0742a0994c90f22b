package jp.co.lanvonor.analytics.tracking.models.internal

import android.net.Uri
import org.joda.time.DateTime

/**
 * Click on action "app_open_custom_url_scheme"; the url is logged under "url", encoded as the app
 * notification logs encode theirs so the "&" and "=" of its own query stay in the value, with the
 * time taken at construction.
 */
open class OpenDeeplinkEventLog(url: String) :
        FincAppActionLog("click", "app_open_custom_url_scheme", createOpenDeeplinkEventLogParams(url), DateTime(), null) {
    companion object {
        private fun createOpenDeeplinkEventLogParams(url: String): MutableMap<String, String> {
            val logParams = mutableMapOf<String, String>()
            logParams["url"] = Uri.encode(url)
            return logParams
        }
    }
}

/*
 * Adds a preference key name and a shared US-locale timestamp formatter on top of
 * FincSharedPrefHelper, with no methods.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Locale

class UserPointReadPrefHelper(context: Context) : FincSharedPrefHelper(context) {

    private val POINT_HISTORY_LAST_EVENT_AT = "point_history_last_event_at"

    companion object {
        private val SDF = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.US)
    }
}

/*
 * Logs an SNS share once the user has picked a target app in the system share chooser.
 * `createIntent` packs the caller's log parameters, screen name and element into an intent aimed
 * at this receiver. `onReceive` reads them back, adds a timestamp and the chosen platform, turns
 * every value into a string and saves a "sns_share" log through the Kinesis Firehose tracker.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import co.jp.lanvonor.domain.common.SnsShareKind

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

import jp.co.lanvonor.analytics.tracking.models.internal.CompleteLog
import jp.co.lanvonor.analytics.tracking.models.internal.FincAppActionLog
import jp.co.lanvonor.analytics.tracking.models.internal.TrackScreenName
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

@StabilityInferred(parameters = 1)
internal class SnsShareBroadcastReceiver : BroadcastReceiver() {

    companion object {

        /**
         * `HashMap` is Serializable, so the parameters travel as a serializable extra and are read
         * back with getSerializableExtra.
         */
        fun createIntent(
            context: Context,
            screenName: TrackScreenName,
            element: String,
            logParams: HashMap<String, Any?>
        ): Intent =
            Intent(
                context,
                SnsShareBroadcastReceiver::class.java
            ).apply {
                putExtra(EXTRA_PARAMS, logParams)
                putExtra(EXTRA_SCREEN_NAME, screenName.string)
                putExtra(EXTRA_ELEMENT, element)
            }

        private const val EXTRA_PARAMS = "extra_params"
        private const val EXTRA_SCREEN_NAME = "extra_screen_name"
        private const val EXTRA_ELEMENT = "extra_element"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return

        // A missing extra, or one that is not a HashMap, yields an empty map rather than failing.
        val logParams: HashMap<String, Any?> =
            intent.getSerializableExtra(EXTRA_PARAMS) as? HashMap<String, Any?> ?: HashMap()
        val screenName = intent.getStringExtra(EXTRA_SCREEN_NAME) ?: ""
        val element = intent.getStringExtra(EXTRA_ELEMENT) ?: ""

        // Produces local time with a numeric zone offset, such as "…T14:05:09+0900", following the
        // default locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
        val sharedAt = sdf.format(Date()).toString()

        // The chosen component is filled in by the system only when the chooser reports the
        // selection back; without it, nothing is logged.
        val selectedApp: Any? = intent.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT)
        if (selectedApp !is ComponentName) return

        // These four keys overwrite any caller parameters that have the same names.
        logParams["shared_at"] = sharedAt
        logParams["platform"] = convertPlatformName(selectedApp)
        logParams["screen_name"] = screenName
        logParams["element"] = element

        val log: FincAppActionLog = CompleteLog("sns_share")
        // Null values become empty strings, so every extra passed to the log is a non-null string.
        log.appendExtras(logParams.mapValues { it.value?.toString().orEmpty() }.toMutableMap())
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    /**
     * Maps the chosen app's package to a share kind and returns that kind's platform name, or the
     * raw package name when the kind is UNKNOWN.
     */
    private fun convertPlatformName(name: ComponentName): String {
        val kind = SnsShareKind.getSnsShareKind(name.packageName)
        return kind?.let {
            when (it) {
                SnsShareKind.UNKNOWN -> name.packageName
                else -> it.platform
            }
        } ?: kind.platform
    }

}

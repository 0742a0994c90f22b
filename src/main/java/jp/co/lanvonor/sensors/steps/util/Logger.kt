package jp.co.lanvonor.sensors.steps.util

import android.util.Log
import java.util.Date
import jp.co.lanvonor.sensors.BuildConfig

/**
 * Abstract class Logger defines a static method called log.
 * It checks whether the application is in debug mode and logs a message using the Android Log class.
 * The time of the last logged message is stored in a static field called date.
 */
abstract class Logger {

    companion object {

        private val date = Date()
        private const val APP = "Pedometer"

        fun log(s: String?) {
            // Nothing is logged and date is not updated unless the build's debug flag is set.
            if (BuildConfig.IS_DEBUG_MODE) {
                // A null message is logged as an empty string.
                Log.d(APP, s ?: "")
                date.time = System.currentTimeMillis()
            }
        }
    }
}

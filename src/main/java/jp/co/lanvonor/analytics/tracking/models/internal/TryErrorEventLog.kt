/*
 * Builds an "error" custom event whose parameters describe a failure: the given type, the screen,
 * the HTTP status and the message. It is timestamped now in the device's default time zone.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import org.joda.time.DateTime
import retrofit2.HttpException
import java.util.TimeZone

abstract class TryErrorEventLog(
        userId: String, screen: String, errorType: String, error: Throwable)
    : CustomEventLog(userId, "error", "",
        createErrorParams(errorType, screen, error), DateTime(), TimeZone.getDefault()) {

    companion object {
        private fun createErrorParams(errorType: String, screen: String, error: Throwable): Map<String, String> {
            // Errors that are not HttpException give a null code, which toString() records as
            // "null". A throwable without a message likewise logs "null".
            val statusCode = (error as? HttpException)?.code()
            return mapOf(
                    "error_type" to errorType,
                    "screen" to screen,
                    "status_code" to statusCode.toString(),
                    "error_message" to error.message.toString())
        }
    }
}

/*
 * Action log with category "error", named by the screen. Its params describe the Throwable.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import org.joda.time.DateTime
import retrofit2.HttpException

@Deprecated("Important Data")
internal open class ErrorEventLog(
    screen: String,
    errorType: String,
    error: Throwable
) : FincAppActionLog(
    "error",
    screen,
    createErrorParams(screen, errorType, error),
    DateTime()
) {
    companion object {
        private fun createErrorParams(
            screen: String,
            errorType: String,
            error: Throwable
        ): LogParams {
            // Only a Retrofit HttpException yields its HTTP code, for example "404". Any other
            // error leaves status_code empty.
            val statusCode =
                (error as? HttpException)?.code()?.toString() ?: ""

            // A null error message is written as the text "null".
            return mutableMapOf(
                "error_type" to errorType,
                "screen" to screen,
                "status_code" to statusCode,
                "error_message" to error.message.toString()
            )
        }
    }
}

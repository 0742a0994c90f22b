/*
 * Responds to the system time-zone-changed broadcast by queuing work on the nested
 * JobIntentService. That service sends the device's current UTC offset in seconds to the server
 * through the network repository. The receiver and the service are linked only by the
 * REQUEST_PATCH_ME action string, which the service checks before it does anything.
 */
package jp.co.lanvonor.fincapp.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.JobIntentService

import java.util.TimeZone

import jp.co.lanvonor.fincapp.domain.DomainRegistry

import timber.log.Timber

@StabilityInferred(parameters = 1)
class TimeZoneChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_TIMEZONE_CHANGED) {
            context?.let {
                // Queues the work under job ID 0, and the service then runs onHandleWork in the
                // background.
                JobIntentService.enqueueWork(context, TimeZoneChangeService::class.java, 0,
                        Intent(TimeZoneChangeService.REQUEST_PATCH_ME))
            }
        }
    }

    @StabilityInferred(parameters = 1)
    class TimeZoneChangeService : JobIntentService() {
        override fun onHandleWork(intent: Intent) {
            when (intent.action) {
                REQUEST_PATCH_ME -> {
                    // rawOffset is in milliseconds and leaves out daylight saving, so 32400000 ms
                    // becomes 32400 seconds.
                    val utcOffset = mapOf(UTC_OFFSET_SEC
                            to (TimeZone.getDefault().rawOffset / 1000))
                    DomainRegistry.networkRepository()
                            .patchMe(utcOffset)
                            .subscribe({
                                // The success value and the failure are both logged at error
                                // level, and nothing else is done with the result.
                                Timber.e(it.toString())
                            }, {
                                Timber.e(it)
                            })
                }
            }
        }

        companion object {
            const val REQUEST_PATCH_ME = "REQUEST_PATCH_ME"
            private const val UTC_OFFSET_SEC = "utc_offset_sec"
        }

    }
}

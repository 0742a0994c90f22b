/*
 * When the app's own package is replaced, clears all of its notifications, schedules and starts
 * the step recording job, and runs its cleanup of removed work. It then cancels two unique
 * WorkManager jobs by name.
 */
package jp.co.lanvonor.fincapp.receivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.WorkManager

import jp.co.lanvonor.fincapp.services.step.StepRecordingJobService

@StabilityInferred(parameters = 1)
class UpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored.
        if (Intent.ACTION_MY_PACKAGE_REPLACED == intent.action) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancelAll()
            StepRecordingJobService.schedule(context)
            StepRecordingJobService.start(context)
            StepRecordingJobService.cancelRemovedWork(context)

            WorkManager.getInstance().cancelUniqueWork("LogOpenDeepLinkEventJobServiceJob")
            WorkManager.getInstance().cancelUniqueWork("LogOpenDeepLinkEventJobService")
        }
    }
}

/*
 * Drops the current Firebase Messaging token, clears the locally saved registration ID, then
 * requests a new token. schedule enqueues this as unique work with REPLACE, so a newer request
 * supersedes an older one.
 */
package jp.co.lanvonor.fincapp.services.fcm

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import java.io.IOException
import jp.co.lanvonor.fincapp.domain.model.pushnofitication.PushNotificationLocalDataSource
import timber.log.Timber

class DeleteTokenJobService @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        try {
            // deleteToken and token return tasks that are not awaited here, so both may still be
            // in progress when doWork returns.
            FirebaseMessaging.getInstance().deleteToken()
            PushNotificationLocalDataSource.savePushNotificationRegistrationId(
                applicationContext,
                null
            )
            FirebaseMessaging.getInstance().token
        } catch (e: IOException) {
            Timber.e(e)
        }
        // Success is returned even after a caught IOException, so this work is never retried.
        return Result.success()
    }

    companion object {
        @JvmStatic
        fun schedule(context: Context) {
            val request = OneTimeWorkRequest.Builder(DeleteTokenJobService::class.java).build()
            // REPLACE cancels any pending or running "DeleteTokenWork" and enqueues this request
            // instead.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "DeleteTokenWork",
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }
}

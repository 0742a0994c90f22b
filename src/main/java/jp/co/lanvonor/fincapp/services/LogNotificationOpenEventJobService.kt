/*
 * Tells the server that a push notification was opened, by calling its mark-as-read request as
 * background work keyed by notification id. schedule stores the id in the work input and enqueues
 * it under a name that contains that id, using KEEP. createWork reads the id, skips the call for
 * id 0, and maps the request's outcome to success or retry.
 */
package jp.co.lanvonor.fincapp.services

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.fincapp.api.FincServiceFactory

internal class LogNotificationOpenEventJobService @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams:
    WorkerParameters,
) : RxWorker(appContext, workerParams) {
    override fun createWork(): Single<Result> {
        return Single.fromCallable {
            // getLong falls back to 0 when the key is absent, so 0 stands for both "no id" and an
            // id passed as 0.
            inputData.getLong(KEY_DATA_PUSH_NOTIFICATION_ID, 0)
        }.flatMap { pushNotificationId: Long ->
            if (pushNotificationId == 0L) {
                // With id 0 the work fails at once and never contacts the server.
                return@flatMap Single.just(Result.failure())
            }
            FincServiceFactory.getInstance(applicationContext)
                .createNavigatorService()
                .patchMarkAsRead(pushNotificationId)
                .subscribeOn(Schedulers.io())
                .map { Result.success() }
                .onErrorReturn {
                    // Errors are not logged here; each one becomes a retry, so WorkManager keeps
                    // rescheduling the call with backoff.
                    Result.retry() // リトライ
                }
        }
    }

    companion object {
        private const val KEY_DATA_PUSH_NOTIFICATION_ID = "pushNotificationId"

        @JvmStatic
        fun schedule(context: Context, pushNotificationId: Long) {
            val input = workDataOf(KEY_DATA_PUSH_NOTIFICATION_ID to pushNotificationId)
            val request = OneTimeWorkRequestBuilder<LogNotificationOpenEventJobService>()
                .setInputData(input)
                .build()
            // Because the id is part of the name, ids 5 and 6 run as separate works, while a
            // second schedule for id 5 is dropped as long as the first is still pending.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "LogNotificationPoenEventJobService_$pushNotificationId",
                ExistingWorkPolicy.KEEP,
                request,
            )
        }
    }
}

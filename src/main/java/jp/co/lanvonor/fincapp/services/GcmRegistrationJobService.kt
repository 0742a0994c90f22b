/*
 * Registers a push notification token with the server as background work and records it locally
 * once the call succeeds. schedule puts the token into the work input and enqueues it under one
 * fixed unique name. createWork reads the token back, posts it on the io scheduler and saves it
 * when the server responds. It then maps the outcome to a WorkManager result: success after
 * saving, retry on error, and failure when no token was given.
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
import jp.co.lanvonor.fincapp.domain.model.pushnofitication.PushNotificationLocalDataSource
import timber.log.Timber

internal class GcmRegistrationJobService @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams:
    WorkerParameters,
) : RxWorker(appContext, workerParams) {
    override fun createWork(): Single<Result> {
        // Work enqueued without a token fails outright instead of retrying, because a retry would
        // still have no token.
        val token = inputData.getString(KEY_DATA_TOKEN)
            ?: return Single.just(Result.failure())
        // The token is saved locally only after the server call emits a value, so a failed request
        // leaves no local record.
        return FincServiceFactory.getInstance(applicationContext)
            .createDietCoachService()
            .postGcmRegistrations(token)
            .toObservable()
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // レスポンスは必要ないので保存に必要な情報だけ保存する
                PushNotificationLocalDataSource.savePushNotificationRegistrationId(
                    applicationContext,
                    token,
                )
            }
            .map { Result.success() }
            .onErrorReturn {
                Timber.e(it)
                // Any error from the request or the save is logged and turned into a retry, so
                // WorkManager runs the work again with backoff rather than losing the token.
                Result.retry() // リトライ
            }
            .singleOrError()
    }

    companion object {
        private const val KEY_DATA_TOKEN = "data_token"

        /**
         * @param token GCMの登録ID
         */
        fun schedule(context: Context, token: String) {
            val input = workDataOf(KEY_DATA_TOKEN to token)
            val request = OneTimeWorkRequestBuilder<GcmRegistrationJobService>()
                .setInputData(input)
                .build()
            // REPLACE cancels a still-pending registration under this fixed name, so only the most
            // recently scheduled token is sent.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "GcmRegistrationJobService",
                ExistingWorkPolicy.REPLACE,
                request,
            )
        }
    }
}

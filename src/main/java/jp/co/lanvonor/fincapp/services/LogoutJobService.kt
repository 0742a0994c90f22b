/*
 * Performs a logout as background work. It first clears local data through LogoutManager, then
 * relaunches the app's launcher activity in a fresh task on the main thread. The relaunch happens
 * only after the reset completes, and an error from either step is logged and the work is retried.
 */
package jp.co.lanvonor.fincapp.services

import android.content.Context
import android.content.Intent
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.co.lanvonor.fincapp.domain.LogoutManager
import timber.log.Timber

internal class LogoutJobService @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams:
    WorkerParameters,
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        return LogoutManager.resetLocalCache(applicationContext)
            .observeOn(AndroidSchedulers.mainThread())
            .toSingle {
                applicationContext.startActivity(
                    applicationContext.packageManager
                        .getLaunchIntentForPackage(applicationContext.packageName)
                        ?.apply {
                            // Starting an activity from the application context needs NEW_TASK;
                            // CLEAR_TASK removes the existing activities, so the app restarts from
                            // its launcher screen.
                            flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                )
                Result.success()
            }
            .onErrorReturn {
                // Errors from the reset or from starting the activity become a retry, which runs
                // the whole reset again on the next attempt.
                Timber.e(it)
                Result.retry() // リトライ
            }
    }

    companion object
}

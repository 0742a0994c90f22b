/*
 * Uploads step counts in the background, but only while the step counter is the selected step data
 * source; in any other case the run ends in success without posting anything. createWork reads the
 * selection status, then chains the repository upload and maps its outcome to a WorkManager
 * result. The companion enqueues two kinds of work under separate unique names: a 50-minute
 * periodic request that needs a network connection, and an immediate one-time request. Both use
 * KEEP, so repeated calls never replace work that is already queued.
 */
package jp.co.lanvonor.fincapp.services.step

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus
import jp.co.lanvonor.fincapp.repositry.FincChunkStepCountRepository
import timber.log.Timber

class TodayStepPostWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // fromCallable delays reading the selection status until the Single is subscribed, so the
        // read runs on the worker's scheduler and not when createWork is called.
        return Single.fromCallable { DataLinkageDataSourceSelectionStatus(applicationContext) }
            .flatMap {
                // Returning success here instead of failure keeps WorkManager from treating an
                // unselected step counter as a failed run.
                if (!it.step.isStepCounter) return@flatMap Single.just(Result.success())
                // If the upload completes without emitting a value, toSingle supplies an empty
                // list, so map still gives success.
                FincChunkStepCountRepository.postStepCounts(applicationContext)
                    .subscribeOn(Schedulers.io())
                    .toSingle(emptyList())
                    .map { Result.success() }
                    .onErrorReturn {
                        // Errors are logged and turned into failure, not retry. For the periodic
                        // request this ends only the current run, and the next period runs as
                        // usual.
                        Timber.e(it)
                        Result.failure()
                    }
            }
    }

    companion object {
        /**
         * The periodic request's unique name. The one-time request of start has its own, so the
         * periodic request does not block it; cancel stops both.
         */
        private const val WORKER_NAME = "TodayStepPostWorker"

        @JvmStatic
        fun cancel(context: Context): Operation {
            WorkManager.getInstance(context).cancelUniqueWork("$WORKER_NAME.OneTime")
            return WorkManager.getInstance(context).cancelUniqueWork(WORKER_NAME)
        }

        @JvmStatic
        fun schedule(context: Context) {
            // Because of KEEP, a device that already has this periodic work keeps its old interval
            // and constraints until cancel is called.
            val request = PeriodicWorkRequest.Builder(TodayStepPostWorker::class.java, 50, TimeUnit.MINUTES)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORKER_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                request,
            )
        }

        @JvmStatic
        fun start(context: Context) {
            // Unlike the periodic request, this one has no network constraint. KEEP lets a queued
            // or running one-time run absorb repeated start calls.
            val request = OneTimeWorkRequest.Builder(TodayStepPostWorker::class.java).build()
            WorkManager.getInstance(context).enqueueUniqueWork(
                "$WORKER_NAME.OneTime",
                ExistingWorkPolicy.KEEP,
                request,
            )
        }
    }
}

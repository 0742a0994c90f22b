/*
 * Uploads chunked step counts, but only when the data-linkage selection names the step counter as
 * the step source. Any other selection ends the run successfully with no upload. start enqueues a
 * one-off run, and schedule enqueues a 15-minute periodic run that needs a network. The two use
 * different unique names and both use KEEP, so neither call disturbs the other or an already
 * queued instance.
 */
package jp.co.lanvonor.fincapp.services.step

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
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

class StepPostJobService @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> {
        // The selection status is built at subscription, so it reflects the settings at the moment
        // the work runs.
        return Single.fromCallable { DataLinkageDataSourceSelectionStatus(applicationContext) }
            .flatMap {
                if (it.step.isStepCounter) {
                    val single =
                        FincChunkStepCountRepository.postStepCountsIfNeeded(applicationContext)
                            .toSingle(emptyList())

                    // subscribeOn moves the upload subscription onto the IO scheduler.
                    single.subscribeOn(Schedulers.io())
                        .map {
                            Result.success()
                        }.onErrorReturn {
                            Timber.e(it)
                            // failure means this attempt is not retried. A periodic instance still
                            // runs again at its next interval, but a one-off from start just ends.
                            Result.failure()
                        }
                } else {
                    Single.just(Result.success())
                }
            }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Unlike the periodic request, this has no network constraint, so it may run offline
            // and end in failure.
            val work = OneTimeWorkRequest.Builder(StepPostJobService::class.java).build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "StepPostJobService.OneTime",
                    ExistingWorkPolicy.KEEP,
                    work
                )
        }

        @JvmStatic
        fun schedule(context: Context) {
            // 15 minutes is the shortest repeat interval WorkManager accepts for periodic work.
            val periodicWork = PeriodicWorkRequest.Builder(
                StepPostJobService::class.java,
                15, TimeUnit.MINUTES
            )
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .build()
            // KEEP leaves an existing schedule untouched, so repeated calls do not reset the
            // interval.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    "StepPostJobService",
                    ExistingPeriodicWorkPolicy.KEEP,
                    periodicWork
                )
        }
    }
}

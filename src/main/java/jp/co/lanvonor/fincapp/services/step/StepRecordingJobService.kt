/*
 * Starts one of two step recording foreground services, either from a periodic WorkManager worker
 * or from a direct start call. Both paths run the same checks: the device must have a step counter
 * sensor, the step data source must be the device counter, and step notifications must be on. If
 * the Fit Sensors API setting is on, the Fit service is started; otherwise StepRecordingService
 * starts with a polling interval set by whether the app is in the foreground. Scheduling uses one
 * unique work name, so repeated schedule calls replace the earlier work rather than stacking it.
 */
package jp.co.lanvonor.fincapp.services.step

import android.content.Context
import android.content.pm.PackageManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import jp.co.lanvonor.fincapp.application.ApplicationRuntimeState
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus
import jp.co.lanvonor.sensors.steps.util.StepNotificationPreference
import timber.log.Timber

class StepRecordingJobService @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
) : Worker(
    appContext,
    workerParams,
) {
    /**
     * Failure from periodic work does not cancel it; the next period runs the checks again.
     */
    override fun doWork(): Result {
        return if (startStepRecordingService(applicationContext)) {
            Result.success()
        } else {
            Result.failure()
        }
    }

    companion object {
        private const val WORK_NAME = "StepRecordingJobService"

        @JvmStatic
        fun schedule(context: Context) {
            // Fifteen minutes is the shortest interval WorkManager allows for periodic work, so a
            // killed service is started again within about that time.
            val workerRequest =
                PeriodicWorkRequest.Builder(
                    StepRecordingJobService::class.java,
                    15L,
                    TimeUnit.MINUTES,
                ).build()

            // REPLACE cancels any enqueued work with this name and enqueues this request, which
            // also resets its timing.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.REPLACE, workerRequest)
        }

        /**
         * 旧名「StepRecordingFromSensorApiService」で登録されたワークを取り消す。
         */
        fun cancelRemovedWork(context: Context): Operation {
            // Returns the Operation so callers can wait for the cancellation.
            return WorkManager.getInstance(context).cancelUniqueWork("StepRecordingFromSensorApiService")
        }

        @JvmStatic
        fun cancel(context: Context) {
            // Only stops future scheduled runs; a service that is already running keeps going.
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
            Timber.d("cancel")
        }

        @JvmStatic
        fun start(context: Context) {
            // Runs the same checks on the caller's thread and discards the result.
            startStepRecordingService(context)
        }

        /**
         * Checks run in order and return false at the first one that fails, so no service is
         * started.
         */
        private fun startStepRecordingService(context: Context): Boolean {
            val packageManager = context.packageManager
            if (!packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)) {
                Timber.e("This device don't have step counter sensor")
                return false
            }
            val stepDataLinkageDataSourceSelectionStatus = DataLinkageDataSourceSelectionStatus(context).step
            if (!stepDataLinkageDataSourceSelectionStatus.isStepCounter) {
                Timber.w("StepDataLinkageDataSourceSelectionStatus is not device default")
                return false
            }
            val stepNotificationPreference = StepNotificationPreference(context)
            if (!stepNotificationPreference.getStepNotificationSettingBoolean()) {
                Timber.w("StepNotificationSetting is off")
                return false
            }
            val isFitSensorApiSetting = stepNotificationPreference.getSensorApiSettingBoolean()
            // The Fit path takes precedence and does not use the polling interval computed below.
            if (isFitSensorApiSetting) {
                Timber.w("SensorAPiSetting is on")
                StepRecordingFitSensorsApiService.startForeground(context)
                return true
            }

            // Read at the moment of starting: 5_000_000 µs is 5 seconds while the app is in the
            // foreground, and 600_000_000 µs is 600 seconds, or 10 minutes, otherwise.
            val pollingIntervalMicroseconds =
                if (ApplicationRuntimeState.getInstance().status == ApplicationRuntimeState.Status.FOREGROUND) {
                    5_000_000L
                } else {
                    600_000_000L
                }
            StepRecordingService.startForeground(context, pollingIntervalMicroseconds)

            return true
        }
    }
}

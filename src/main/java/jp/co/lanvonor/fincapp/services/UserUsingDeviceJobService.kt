/*
 * Reports device and settings details to the server, but only when the auth store says the user is
 * authorized. Unauthorized runs end successfully without sending anything. The worker collects the
 * advertising ID, app version, notification and fine-location permission state, and step-sensor
 * preferences. It sends all of these in one postUserDevices call. A failed upload becomes a retry.
 * schedule enqueues one unique run, and a run that is already pending or running is kept.
 */
package jp.co.lanvonor.fincapp.services

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import co.jp.lanvonor.data.oauth.AuthDataStore
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.Single
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.provider.Setting
import jp.co.lanvonor.sensors.steps.StepSensorFacade
import jp.co.lanvonor.sensors.steps.util.StepNotificationPreference
import timber.log.Timber

class UserUsingDeviceJobService @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val store: AuthDataStore
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // fromCallable defers the authorization read until subscription, so it runs on the
        // worker's background scheduler rather than when createWork is called.
        return Single.fromCallable { store.isAuthorized }
            .flatMap {
                if (!it) {
                    // Success rather than failure, so WorkManager neither retries nor marks the
                    // work failed when no one is logged in.
                    return@flatMap Single.just(Result.success())
                }
                // Stays empty when the lookup throws or returns null, so the post is still sent
                // with an empty advertising ID.
                var advertisingId = ""
                try {
                    // This call blocks, and any Throwable from it is logged and swallowed.
                    val id = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id
                    if (id != null) {
                        advertisingId = id
                    }
                } catch (e: Throwable) {
                    Timber.e(e)
                }
                // Only NameNotFoundException is caught, and it yields the literal "unknown".
                val versionName = try {
                    applicationContext.packageManager.getPackageInfo(
                        applicationContext.packageName,
                        0
                    ).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    Timber.e(e)
                    "unknown"
                }
                val notificationManager = NotificationManagerCompat.from(applicationContext)
                // Only the fine-location grant is checked. Granted is sent as "always" and
                // anything else as "never".
                val permissionLocation = ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                val isLocationEnabled =
                    permissionLocation == PackageManager.PERMISSION_GRANTED
                val isNotificationAllowed = notificationManager.areNotificationsEnabled()

                val stepNotificationPreference = StepNotificationPreference(applicationContext)
                val sensorApiPermWithSetting = stepNotificationPreference.getSensorApiSettingBoolean()
                val stepNotificationSetting =
                    stepNotificationPreference.getStepNotificationSettingBoolean()

                // lastOrError takes the final response from the stream, and an empty stream
                // becomes an error.
                val response = FincServiceFactory.getInstance(applicationContext)
                    .createDietCoachService()
                    .postUserDevices(
                        Build.DEVICE,
                        Build.MODEL,
                        "android",
                        Build.VERSION.RELEASE,
                        versionName,
                        if (isNotificationAllowed) "on" else "off",
                        if (isLocationEnabled) "always" else "never",
                        StepSensorFacade.isValidStepSensorDevice(applicationContext),
                        Setting.getAndroidId(applicationContext),
                        advertisingId,
                        sensorApiPermWithSetting,
                        stepNotificationSetting
                    ).lastOrError()
                response.map {
                    Result.success()
                }.onErrorReturn {
                    // Any error becomes retry, so WorkManager reruns the work with its backoff.
                    // This code sets no attempt limit.
                    Result.retry()
                }
            }
    }

    companion object {
        @JvmStatic
        fun schedule(context: Context) {
            // No constraints are set, so a run can start offline and then fall into retry.
            val work = OneTimeWorkRequest.Builder(UserUsingDeviceJobService::class.java).build()
            // With KEEP, this call is ignored while a "UserUsingDeviceWork" run is already
            // enqueued or running.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "UserUsingDeviceWork",
                ExistingWorkPolicy.KEEP,
                work
            )
        }
    }
}

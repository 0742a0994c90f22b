/*
 * Runs a foreground service that reads the device's raw cumulative step count through the Google
 * Fit Sensors API and saves each reported total. The sensor client is built from the last
 * signed-in Google account. startRecordingStepCounts finds a raw cumulative step data source and
 * registers this service as its listener. onDataPoint then pushes each total into a
 * BehaviorProcessor, which one Rx subscription drains on the io scheduler, saving through
 * StepSensorFacade and logging an analytics event. onDestroy saves once more, unregisters the
 * listener, disposes the subscription and logs an end event, while account, lookup and
 * registration failures go to Timber and analytics instead of being thrown.
 */
package jp.co.lanvonor.fincapp.services.step

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.SensorsClient
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataSourcesRequest
import com.google.android.gms.fitness.request.OnDataPointListener
import com.google.android.gms.fitness.request.SensorRequest
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import jp.co.lanvonor.fincapp.ui.settings.stepnotification.StepNotificationActivity
import jp.co.lanvonor.fincapp.utils.StepRecordingNotificationChannelHelper
import jp.co.lanvonor.sensors.steps.StepSensorFacade
import jp.co.fincapp.R
import timber.log.Timber

class StepRecordingFitSensorsApiService : Service(), OnDataPointListener {
    /**
     * Lazy because property initializers run before the service is attached, when
     * applicationContext is not yet usable.
     */
    private val analytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(applicationContext)
    }

    /**
     * Evaluated on every read. A null or expired account is reported, but the account is still
     * returned as it is, so an expired non-null account reaches the caller.
     */
    private val googleSignInAccount: GoogleSignInAccount?
        get() {
            return GoogleSignIn.getLastSignedInAccount(applicationContext).also { account ->
                if (account == null || account.isExpired) {
                    Timber.e(Throwable("Google Account is invalid."))
                    analytics.logEvent(EVENT_STEP_ERRORS, createStepErrorParams("Google Account is invalid."))
                }
            }
        }

    /**
     * lazy caches the first result, including null when no account was available at that moment.
     */
    private val sensorClient: SensorsClient? by lazy {
        googleSignInAccount?.let {
            Fitness.getSensorsClient(applicationContext, it)
        }
    }

    /**
     * Keeps the latest cumulative total and replays it to a new subscriber, so a total delivered
     * before the save subscription below exists is still saved.
     */
    private val stepCountProcessor = BehaviorProcessor.create<Int>()
    /**
     * The single save subscription; null or disposed means startRecordingStepCounts must create it
     * again.
     */
    private var disposable: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        // A service started through startForegroundService must call startForeground promptly, so
        // it is done at creation.
        startForeground(FOREGROUND_SERVICE_ID_STEP_RECORDING, buildStepMeasuringNotification())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Same notification ID on every start command, so the existing notification is refreshed
        // rather than a second one posted.
        startForeground(FOREGROUND_SERVICE_ID_STEP_RECORDING, buildStepMeasuringNotification())
        startRecordingStepCounts()
        // START_STICKY lets the system recreate the service after it is killed, possibly with a
        // null intent, which this method does not read.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDataPoint(dataPoint: DataPoint) {
        // Each point carries a cumulative total, forwarded unchanged, so a lost or dropped point
        // loses no steps.
        val stepCountField = dataPoint.getValue(Field.FIELD_STEPS)
        stepCountProcessor.onNext(stepCountField.asInt())
    }

    private fun startRecordingStepCounts() {
        val sensorClient = sensorClient ?: return
        // findDataSources is asynchronous; the save subscription further down is set up right away
        // without waiting for this task.
        sensorClient.findDataSources(
            DataSourcesRequest.Builder()
                .setDataTypes(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .setDataSourceTypes(DataSource.TYPE_RAW)
                .build()
        ).addOnSuccessListener { dataSources ->
            val dataSource =
                dataSources.firstOrNull { it.dataType == DataType.TYPE_STEP_COUNT_CUMULATIVE } ?: return@addOnSuccessListener
            // Uses the first matching source; if none is found, nothing is registered and nothing
            // is logged. The service itself is the listener, sampled every
            // FIT_SENSORS_API_SAMPLING_RATE seconds.
            val registration = sensorClient.add(
                SensorRequest.Builder()
                    .setDataSource(dataSource)
                    .setDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                    .setSamplingRate(FIT_SENSORS_API_SAMPLING_RATE.toLong(), TimeUnit.SECONDS)
                    .build(),
                this
            )
            registration.addOnCompleteListener {
                // Nothing to do.
            }
            // Registration failure is only reported; the service keeps running without receiving
            // data points.
            registration.addOnFailureListener { exception ->
                Timber.e(exception, "addClient")
                analytics.logEvent(EVENT_STEP_ERRORS, createStepErrorParams("fail to add client"))
            }
        }.addOnFailureListener { exception ->
            Timber.e(exception, "findDataSources")
            analytics.logEvent(EVENT_STEP_ERRORS, createStepErrorParams("fail to find datasource"))
        }

        // onStartCommand may run many times; this guard keeps a single saver instead of adding one
        // per start.
        if (disposable == null || disposable?.isDisposed == true) {
            // onBackpressureLatest drops intermediate totals when saving falls behind. That is
            // harmless, since each value is cumulative and the newest one covers the older ones.
            disposable = stepCountProcessor
                .onBackpressureLatest()
                .observeOn(Schedulers.io())
                .flatMapCompletable { totalStepCount ->
                    Completable.create { emitter ->
                        try {
                            // saveNow runs only when saveTotalSteps returns true; the analytics
                            // event is logged either way.
                            if (StepSensorFacade.saveTotalSteps(totalStepCount)) {
                                StepSensorFacade.saveNow(applicationContext)
                            }
                            analytics.logEvent(
                                EVENT_STEP_COUNT_LOG,
                                createStepCountParams(totalStepCount)
                            )
                            emitter.onComplete()
                        } catch (e: Exception) {
                            // An error from one save terminates the whole flatMapCompletable
                            // stream, and the error handler in subscribe logs it.
                            emitter.onError(e)
                        }
                    }
                }
                .subscribe({
                    // ignore
                }, { e ->
                    Timber.e(e, "saveTotalSteps")
                })
        }
    }

    override fun onDestroy() {
        // Saves before unregistering and disposing, so the last known state is written while the
        // service is still whole.
        StepSensorFacade.saveNow(applicationContext)

        // A null client means nothing was registered, so there is nothing to remove.
        sensorClient?.remove(this)

        disposable?.dispose()

        analytics.logEvent(EVENT_STEP_COUNT_END, createStepServiceEndParams())

        super.onDestroy()
    }

    private fun buildStepMeasuringNotification(): Notification {
        return StepRecordingNotificationChannelHelper().newBuilder(this).apply {
            setSmallIcon(R.drawable.ic_tabbar_try_active_24)
            setContentIntent(PendingIntent.getActivity(this@StepRecordingFitSensorsApiService,
                0,
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("finc://mypage/steps")
                ),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
                       )
            setSubText(getString(R.string.notification_step_recording_message))
            setContentTitle(getString(R.string.high_accurate_measuring))
            // Action that opens the step notification settings
            addAction(
                R.drawable.ic_setting_24dp,
                getText(R.string.subhead_step_setting),
                PendingIntent.getActivity(this@StepRecordingFitSensorsApiService,
                    0,
                    StepNotificationActivity.createIntent(this@StepRecordingFitSensorsApiService),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
                     )
            // Keeps the repeated notification posts from onCreate and onStartCommand from alerting
            // the user again.
            setOnlyAlertOnce(true)
        }.build()
    }

    // region analytics

    private fun createStepCountParams(totalStepCount: Int): Bundle {
        // Step count event: the default params plus the total that was just processed.
        return createDefaultParams().apply {
            putInt("step_count", totalStepCount)
        }
    }

    private fun createStepErrorParams(errorMessage: String): Bundle {
        return createDefaultParams().apply {
            putString("error_message", errorMessage)
        }
    }

    private fun createStepServiceEndParams(): Bundle {
        return createDefaultParams().apply {
            putString(
                "end_at",
                OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                     )
        }
    }

    /**
     * Every analytics bundle starts from this one, stamped with the current time in ISO offset
     * format.
     */
    private fun createDefaultParams(): Bundle {
        return Bundle().apply {
            putString(
                "datetime",
                OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                     )
        }
    }

    // endregion

    companion object {
        private const val FOREGROUND_SERVICE_ID_STEP_RECORDING = 102
        private const val EVENT_STEP_COUNT_LOG = "fit_sensors_api_step_count_log"
        private const val EVENT_STEP_ERRORS = "fit_sensors_api_step_errors"
        private const val EVENT_STEP_COUNT_END = "fit_sensors_api_step_count_end"

        // Sampling rate of the step count sensor, in seconds
        private const val FIT_SENSORS_API_SAMPLING_RATE: Int = 10

        /**
         * ContextCompat uses startForegroundService where the platform requires it, which is why
         * onCreate calls startForeground.
         */
        fun startForeground(context: Context) {
            ContextCompat.startForegroundService(
                context,
                Intent(
                    context,
                    StepRecordingFitSensorsApiService::class.java
                ),
            )
        }

        @JvmStatic
        fun stop(context: Context): Boolean {
            // Returns whether a running instance was actually asked to stop.
            return context.stopService(
                Intent(
                    context,
                    StepRecordingFitSensorsApiService::class.java
                )
            )
        }
    }
}

/*
 * Runs a foreground service that reads the device step counter, saves the latest cumulative count
 * once per sampling period and keeps an ongoing notification showing today's and yesterday's
 * totals. onStartCommand sets everything up: it re-registers the sensor listener and the local
 * broadcast receiver, then starts two Rx streams held in compositeDisposable. onSensorChanged
 * pushes raw counts into totalCountProcessor, and the sampling stream saves them and refreshes the
 * notification. Local broadcasts for the show and hide actions call the companion's
 * startForeground with a 5 s or 10 min period, which rebuilds both streams. A 10 s poll stops the
 * service once its settings no longer allow recording, and onDestroy releases the streams,
 * listener and receiver.
 */
package jp.co.lanvonor.fincapp.services.step

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

import jp.co.lanvonor.analytics.tracking.models.internal.DebugLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.BuildConfig
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus
import jp.co.lanvonor.fincapp.ui.settings.stepnotification.StepNotificationActivity
import jp.co.lanvonor.fincapp.utils.StepRecordingNotificationChannelHelper
import jp.co.lanvonor.sensors.steps.StepSensorFacade
import jp.co.lanvonor.sensors.steps.util.StepNotificationPreference
import jp.co.fincapp.R

import timber.log.Timber

class StepRecordingService : Service(), SensorEventListener {

    private val sensorManager: SensorManager by lazy {
        getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    /**
     * Holds both streams from onStartCommand plus each notification refresh; it is cleared on
     * every start command so a new period never runs beside the old streams, and disposed in
     * onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Keeps only the most recent cumulative count, so counts arriving between samples replace each
     * other instead of queueing; a new subscriber after a restart first receives the last count
     * seen.
     */
    private val totalCountProcessor = BehaviorProcessor.create<Int>()

    /**
     * A single instance, so the unregister calls in registerBroadcastReceiver and onDestroy remove
     * the same object that was registered.
     */
    private val broadcastReceiver = StepsFragmentLifecycleReceiver()

    /**
     * Each access builds a new notification right then, since Single.just takes an already built
     * value; the counts shown are those stored when the getter runs.
     */
    private val notification: Single<Notification>
        get() {
            return Single.just(buildStepNotification())
        }

    private val analytics by lazy {
        FirebaseAnalytics.getInstance(applicationContext)
    }

    override fun onCreate() {
        Timber.tag("steps").d("onCreate")
        super.onCreate()
        // Promotes the service with the placeholder "measuring" notification before any count
        // exists; every call uses id 100, so later calls replace that same notification.
        startForeground(100, buildStepMeasuringNotification())
    }

    @SuppressLint("WrongConstant")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.tag("steps").d("onStartCommand")
        super.onStartCommand(intent, flags, startId)
        startForeground(100, buildStepMeasuringNotification())

        // The period is in microseconds: the companion sends 5,000,000 (5 s) or 600,000,000 (10
        // min). With no extra, as on a sticky restart with a null intent, it falls back to 10 min.
        val extraSamplingPeriod = intent?.extras?.get(EXTRA_SAMPLING_PERIOD) as Long?
        val samplingPeriod = extraSamplingPeriod ?: TimeUnit.MINUTES.toMicros(10L)

        registerBroadcastReceiver()

        val stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

        // Removing the listener first keeps repeated start commands from adding a second
        // registration.
        sensorManager.unregisterListener(this)
        // The last argument is the maximum report latency, half the period, so batched events
        // arrive at least twice per sampling window; for 10 min that is 300,000,000 µs, which fits
        // in an Int.
        sensorManager.registerListener(
            this, stepCounterSensor, SensorManager.SENSOR_DELAY_NORMAL, samplingPeriod.toInt() / 2
        )

        KinesisFirehoseTracker.getInstance()
            .saveFincAppActionLog(DebugLog("step_recording_service_started"))

        compositeDisposable.clear()
        compositeDisposable.add(
            Flowable.interval(0L, 10L, TimeUnit.SECONDS)
                .filter {
                    // Stops the service when the data linkage no longer selects the step counter
                    // or the step notification setting is off; checked at once and then every 10
                    // s.
                    !DataLinkageDataSourceSelectionStatus(this).step.isStepCounter || !StepNotificationPreference(
                        this
                    ).getStepNotificationSettingBoolean()
                }
                .subscribe({ stopSelf() }, { Timber.e(it) })
        )

        // At each tick of the period, sample emits the count received since the previous tick, if
        // any; with no new count nothing is saved or refreshed.
        compositeDisposable.add(
            totalCountProcessor.onBackpressureLatest()
                .sample(Flowable.interval(0L, samplingPeriod, TimeUnit.MICROSECONDS))
                .subscribeOn(Schedulers.io())
                .doAfterNext { startForegroundService() }
                .subscribe({ totalCount: Int ->
                    analytics.logEvent(
                        "device_sensor_step_count_log",
                        createStepCountParams(totalCount)
                    )
                    // The total is saved first and the current time second.
                    StepSensorFacade.saveTotalSteps(totalCount)
                    StepSensorFacade.saveNow(this)
                }, {
                    Timber.e(it)
                    analytics.logEvent("device_sensor_step_errors", createStepErrorParams(it.message))
                })
        )

        // START_STICKY lets the system recreate the service after it is killed, possibly with a
        // null intent, which is why the period has a default.
        return START_STICKY
    }

    private fun createStepCountParams(totalCount: Int): Bundle = createDefaultParams(
        bundleOf(
            "step_count" to totalCount
        )
    )

    private fun createStepErrorParams(error: String?): Bundle = createDefaultParams(
        bundleOf(
            "error_message" to error
        )
    )

    private fun createStepServiceEndParams(): Bundle = createDefaultParams(
        bundleOf(
            "end_at" to OffsetDateTime.now()
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        )
    )

    /**
     * Every analytics bundle starts with a "datetime" timestamp; putAll runs afterwards, so a
     * caller key with the same name would win. Example: createStepCountParams(1234) gives
     * {datetime: now, step_count: 1234}.
     */
    private fun createDefaultParams(bundle: Bundle): Bundle {
        val defaultBundle = bundleOf(
            "datetime" to OffsetDateTime.now()
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        )
        defaultBundle.putAll(bundle)
        return defaultBundle
    }

    @SuppressLint("CheckResult")
    private fun startForegroundService() {
        compositeDisposable.add(notification.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ notification ->
                startForeground(100, notification)
                if (BuildConfig.IS_DEBUG_MODE) {
                    Timber.d("start Foreground for step counts in onCreate ", notification)
                }
            }, { Timber.e(it) })
        )
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Streams are disposed first so no sample or refresh runs while the listener and receiver are
     * being removed; the end event is logged last.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        sensorManager.unregisterListener(this)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        analytics.logEvent("device_sensor_step_count_end", createStepServiceEndParams())
        super.onDestroy()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * The step counter reports cumulative steps since boot as a float in values[0]; toInt drops
     * any fraction before the count is handed to the sampling stream.
     */
    override fun onSensorChanged(event: SensorEvent) {
        Timber.tag("steps").d("onSensorChanged() event: $event")

        val totalCount = event.values[0].toInt()
        Timber.tag("steps").d("totalCount: $totalCount")
        totalCountProcessor.onNext(totalCount)
    }

    /**
     * Listens only for the show and hide actions, through the app-local broadcast manager.
     */
    private fun registerBroadcastReceiver() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(broadcastReceiver) // to prevent multiple registration
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
            IntentFilter().also {
                it.addAction(SHOW_FRAGMENT_BROADCAST_NAME)
                it.addAction(HIDE_FRAGMENT_BROADCAST_NAME)
            })
    }

    /**
     * Being a static nested class, it cannot reach the running service, so it restarts it through
     * the companion: 5 s sampling while the steps screen is shown, 10 min when hidden. A null
     * action or context is ignored.
     */
    class StepsFragmentLifecycleReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action ?: return) {
                SHOW_FRAGMENT_BROADCAST_NAME -> {
                    context?.let {
                        startForeground(it, TimeUnit.SECONDS.toMicros(5L))
                    }
                }
                HIDE_FRAGMENT_BROADCAST_NAME -> {
                    context?.let {
                        startForeground(it, TimeUnit.MINUTES.toMicros(10L))
                    }
                }
            }
        }
    }

    /**
     * Built before any count is known, with only the "measuring" title; tapping it opens the steps
     * deep link, and the action button opens the step notification settings.
     */
    private fun buildStepMeasuringNotification(): Notification {
        val fincAppNotificationBuilder =
            StepRecordingNotificationChannelHelper().newBuilder(this)
        fincAppNotificationBuilder.setSmallIcon(R.drawable.ic_tabbar_try_active_24)
        fincAppNotificationBuilder.setContentIntent(
            PendingIntent.getActivity(
                this,
                0,
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("finc://mypage/steps")
                ),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        fincAppNotificationBuilder.setSubText(
            this.getString(
                R.string.notification_step_recording_message
            )
        )
        fincAppNotificationBuilder.setContentTitle(this.getString(R.string.content_in_measuring))
        fincAppNotificationBuilder.addAction(
            R.drawable.ic_setting_24dp,
            getText(R.string.subhead_step_setting),
            PendingIntent.getActivity(
                this,
                0,
                StepNotificationActivity.createIntent(this),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        // Later updates under the same id refresh silently instead of alerting again.
        fincAppNotificationBuilder.setOnlyAlertOnce(true)
        return fincAppNotificationBuilder.build()
    }

    /**
     * Same layout as the placeholder, with today's total and the record time in the title and
     * yesterday's total in the text.
     */
    private fun buildStepNotification(): Notification {
        val fincAppNotificationBuilder =
            StepRecordingNotificationChannelHelper().newBuilder(this)
        fincAppNotificationBuilder.setSmallIcon(R.drawable.ic_tabbar_try_active_24)
        fincAppNotificationBuilder.setContentIntent(
            PendingIntent.getActivity(
                this,
                0,
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("finc://mypage/steps")
                ),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        val totalSteps = StepSensorFacade.getTodaySteps(this)
        val previousTotalSteps = StepSensorFacade.getYesterdaySteps(this)
        val now = OffsetDateTime.now()
        fincAppNotificationBuilder.setSubText(
            this.getString(
                R.string.notification_step_recording_message
            )
        )
        // Example: 1234 steps at 14:05 gives the title string, a space, "1234" plus the unit
        // string, a space, and the recorded-time string filled with "14:05".
        fincAppNotificationBuilder.setContentTitle(
            this.getString(R.string.title_step_notification) + " "
                + totalSteps + this.getString(R.string.notification_steps_unit)
                + " " + this.getString(R.string.recorded_time, now.format(TIME_FORMAT))
        )
        fincAppNotificationBuilder.setContentText(
            this.getString(R.string.title_yesterday_step_notification) + " "
                + previousTotalSteps + this.getString(R.string.notification_steps_unit)
        )
        fincAppNotificationBuilder.addAction(
            R.drawable.ic_setting_24dp,
            getText(R.string.subhead_step_setting),
            PendingIntent.getActivity(
                this,
                0,
                StepNotificationActivity.createIntent(this),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        fincAppNotificationBuilder.setOnlyAlertOnce(true)
        return fincAppNotificationBuilder.build()
    }

    companion object {
        private const val EXTRA_SAMPLING_PERIOD = "extra_sampling_period"
        private const val SHOW_FRAGMENT_BROADCAST_NAME = "steps_fragment_on_resume"
        private const val HIDE_FRAGMENT_BROADCAST_NAME = "steps_fragment_on_pause"
        /**
         * 24-hour hours and minutes, for example 09:05.
         */
        private val TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm")

        /**
         * Returns the result of stopService, which is true only if the service was running.
         */
        @JvmStatic
        fun stop(context: Context): Boolean =
            context.stopService(Intent(context, StepRecordingService::class.java))

        /**
         * samplingPeriod is in microseconds; if the service is already running, this only delivers
         * another onStartCommand with the new period.
         */
        fun startForeground(context: Context, samplingPeriod: Long) {
            Intent(context, StepRecordingService::class.java).apply {
                putExtra(EXTRA_SAMPLING_PERIOD, samplingPeriod)
            }.let {
                ContextCompat.startForegroundService(context, it)
            }
        }
    }
}

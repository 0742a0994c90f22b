/*
 * Records analytics logs for Amazon Kinesis Data Firehose through one shared tracker. After
 * initialize builds a KinesisFirehoseRecorder on the app's cache directory, each save method
 * stamps its log with the shared app info and passes the log's text to the recorder on an RxJava
 * I/O thread. submitRecords later asks the recorder to send what it has stored. Open screens are
 * kept on a small stack: entering a screen pushes a ViewAccessLog that names the screen below it,
 * and saveViewEndRecord pops the top log, sets its end time and records it. A started video is
 * held as a single log until saveVideoEndRecord records it with the seconds played. Until
 * initialize has run, the methods that write to the recorder drop their log.
 */
package jp.co.lanvonor.analytics.tracking.tracker

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder
import com.amazonaws.regions.Regions

import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.TimeZone

import jp.co.lanvonor.analytics.BuildConfig
import jp.co.lanvonor.analytics.tracking.interfaces.TrackingInterface
import jp.co.lanvonor.analytics.tracking.models.internal.ActionLog
import jp.co.lanvonor.analytics.tracking.models.internal.CustomEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.FeedContentLog
import jp.co.lanvonor.analytics.tracking.models.internal.FincAppActionLog
import jp.co.lanvonor.analytics.tracking.models.internal.FincLog
import jp.co.lanvonor.analytics.tracking.models.internal.ImpressionLog
import jp.co.lanvonor.analytics.tracking.models.internal.SnsShareLog
import jp.co.lanvonor.analytics.tracking.models.internal.TrackScreenName
import jp.co.lanvonor.analytics.tracking.models.internal.VideoPlayingLog
import jp.co.lanvonor.analytics.tracking.models.internal.ViewAccessLog

import org.joda.time.DateTime
import org.joda.time.Seconds

import timber.log.Timber

/**
 * The constructor is private, so the only instance is the one held by KinesisFirehoseTrackerHolder
 * and returned by the companion.
 */
class KinesisFirehoseTracker private constructor() {

    /**
     * This is null until initialize runs. Each writing method copies it into a local first and
     * does nothing while it is null.
     */
    private var firehoseRecorder: KinesisFirehoseRecorder? = null
    /**
     * Holds the video started by saveVideoRecord. A second start replaces it, and the earlier
     * video is then never recorded.
     */
    private var currentVideoLog: VideoPlayingLog? = null
    /**
     * A stack of open screens with the top at the end. push and pop lock on this list itself.
     */
    private val currentViewLogs: MutableList<ViewAccessLog> = mutableListOf()
    /**
     * Copied onto each log that passes through setAppInfo. initialize sets it once, and
     * updateAppInfo replaces it.
     */
    private var appInfo: FincLog.AppInfo? = null
    /**
     * Read only by kfLog, to name a source when a call passes a null receiver.
     */
    private var lastReceiver: Any? = null

    /**
     * Peeks at the top of the stack without removing it, and returns null when the stack is empty.
     */
    private fun getLatest(list: List<ViewAccessLog>): ViewAccessLog? {
        return if (list.isEmpty()) null else list[list.size - 1]
    }

    /**
     * Removes and returns the top of the stack under the list's lock, or returns null when the
     * stack is empty.
     */
    private fun pop(list: MutableList<ViewAccessLog>): ViewAccessLog? {
        synchronized(list) {
            return if (list.isEmpty()) {
                null
            } else {
                list.removeAt(list.size - 1)
            }
        }
    }

    private fun push(list: MutableList<ViewAccessLog>, log: ViewAccessLog) {
        synchronized(list) {
            // A stack already holding 11 or more logs is emptied before the add, so it never grows
            // past 11. For example, the 12th push without any pops leaves a single entry.
            if (list.size > 10) {
                Timber.e("KinesisFirehoseTracker buffer: $list")
                list.clear()
            }
            list.add(log)
        }
    }


    /**
     * Synchronized so that two first calls cannot build two recorders. Once both the recorder and
     * appInfo exist, later calls change nothing, even with different arguments.
     */
    @Synchronized
    fun initialize(
        context: Context, cognitoId: String,
        cognitoRegion: Regions,
        firehoseRegion: Regions,
        appVersionCode: Int, appVersion: String, appRegion: String, uuid: String
    ) {
        if (firehoseRecorder == null) {
            val credentialsProvider =
                CognitoCachingCredentialsProvider(context, cognitoId, cognitoRegion)
            // The recorder stores saved records in this directory until they are submitted.
            val directory: File = context.cacheDir
            firehoseRecorder = KinesisFirehoseRecorder(directory, firehoseRegion, credentialsProvider)

            kfLog(this, "initialize")
        }
        if (appInfo == null) {
            appInfo = FincLog.AppInfo(appVersionCode, appVersion, appRegion, uuid)
        }
    }

    fun saveVideoRecord(
        userId: String,
        videoContentId: String,
        videoContentType: String,
        contentTime: Int,
        isStartTracking: Boolean,
        timeZone: TimeZone,
        screenDistance: Int,
        screen: TrackScreenName,
        url: String,
        params: Map<String, Any?>,
    ) {

        // The start time is taken now. playedSeconds is filled in only by saveVideoEndRecord.
        val log = VideoPlayingLog(
            userId,
            videoContentId,
            videoContentType,
            DateTime(),
            contentTime,
            isStartTracking,
            timeZone,
            screenDistance,
            screen,
            url,
            params,
        )
        // Nothing is sent yet; the log waits in currentVideoLog for saveVideoEndRecord.
        currentVideoLog = log
        setAppInfo(log)
    }


    fun saveActivityRecord(
        userId: String?,
        planId: String?,
        uuid: String,
        activity: AppCompatActivity?,
        screenName: String?,
        screenParams: String?,
    ) {
        // Only a screen that implements TrackingInterface and has a screen name is recorded. For
        // any other screen, the stack is left untouched.
        if (activity != null && screenName != null && activity is TrackingInterface) {
            val enterTime = DateTime()
            if (userId != null && planId != null) {
                kfLog(
                    activity,
                    "saveActivityRecord trackingName: $screenName, userId: $userId, planId: $planId, params: $screenParams"
                )

                // Read before the push, so the new log names the current top as its previous view.
                // For example, entering B while A is on top gives B A's viewName, and an empty
                // stack gives an empty string.
                val previousViewLog = getLatest(currentViewLogs)

                val viewAccessLog = ViewAccessLog(
                    userId,
                    planId,
                    previousViewLog?.viewName ?: "",
                    activity::class.java.simpleName,
                    screenName,
                    screenParams ?: "",
                    enterTime,
                    enterTime.toString("yyyy-MM-dd"),
                    uuid,
                    TimeZone.getDefault(),
                )
                push(currentViewLogs, viewAccessLog)
            } else {
                // Without both ids, the log comes from createDefaultLog, which records the string
                // "0" for the user and plan ids.
                kfLog(activity, "saveActivityRecord trackingName: $screenName, params: $screenParams")
                val viewAccessLog =
                    createDefaultLog(
                        uuid,
                        activity::class.java.simpleName,
                        screenName,
                        screenParams ?: "",
                        enterTime
                    )
                push(currentViewLogs, viewAccessLog)
            }
            // Stamps app info on the log that was just pushed.
            setAppInfo(getLatest(currentViewLogs))
        }
    }

    fun saveFragmentRecord(
        userId: String?,
        planId: String?,
        uuid: String,
        fragment: Fragment?,
        screenName: String?,
        screenParams: String?,
    ) {
        // Follows the same flow as saveActivityRecord, with the fragment's simple class name as
        // the class field.
        if (fragment != null && screenName != null && fragment is TrackingInterface) {
            val enterTime = DateTime()
            if (userId != null && planId != null) {
                kfLog(
                    fragment,
                    "saveFragmentRecord trackingName: $screenName, userId: $userId, planId: $planId, params: $screenParams"
                )

                val previousViewLog = getLatest(currentViewLogs)

                val viewAccessLog = ViewAccessLog(
                    userId,
                    planId,
                    previousViewLog?.viewName ?: "",
                    fragment::class.java.simpleName,
                    screenName,
                    screenParams ?: "",
                    enterTime,
                    enterTime.toString("yyyy-MM-dd"),
                    uuid,
                    TimeZone.getDefault(),
                )

                push(currentViewLogs, viewAccessLog)
            } else {
                kfLog(fragment, "saveFragmentRecord trackingName: $screenName, params: $screenParams")

                val viewAccessLog = createDefaultLog(
                    uuid,
                    fragment::class.java.simpleName,
                    screenName,
                    screenParams ?: "",
                    enterTime
                )
                push(currentViewLogs, viewAccessLog)
            }
            setAppInfo(getLatest(currentViewLogs))
        }
    }

    fun saveComposeScreenRecord(
        userId: String?,
        planId: String?,
        uuid: String,
        screenName: String?,
        screenLabel: String?,
        screenParams: String?,
    ) {
        // Compose screens have no class, so screenName fills the class-name field and is passed to
        // kfLog as a string, while screenLabel becomes the recorded screen name.
        if (screenName != null && screenLabel != null) {
            val enterTime = DateTime()
            if (userId != null && planId != null) {
                kfLog(
                    screenName,
                    "saveFragmentRecord trackingName: $screenLabel, userId: $userId, planId: $planId, params: $screenParams"
                )

                val previousViewLog = getLatest(currentViewLogs)

                val viewAccessLog = ViewAccessLog(
                    userId,
                    planId,
                    previousViewLog?.viewName ?: "",
                    screenName,
                    screenLabel,
                    screenParams ?: "",
                    enterTime,
                    enterTime.toString("yyyy-MM-dd"),
                    uuid,
                    TimeZone.getDefault(),
                )

                push(currentViewLogs, viewAccessLog)
            } else {
                kfLog(screenName, "saveFragmentRecord trackingName: $screenLabel, params: $screenParams")

                val viewAccessLog = createDefaultLog(
                    uuid,
                    screenName,
                    screenLabel,
                    screenParams ?: "",
                    enterTime
                )
                push(currentViewLogs, viewAccessLog)
            }
            setAppInfo(getLatest(currentViewLogs))
        }
    }


    /**
     * Builds the log for a visitor without ids. The previous view comes from the current top of
     * the stack, and the date field uses the year-month-day pattern of the enter time.
     */
    private fun createDefaultLog(
        uuid: String,
        className: String,
        screenName: String?,
        screenParams: String,
        dateTime: DateTime
    ): ViewAccessLog {
        return ViewAccessLog(
            0.toString(),
            0.toString(),
            getLatest(currentViewLogs)?.viewName ?: "",
            className,
            screenName,
            screenParams,
            dateTime,
            dateTime.toString("yyyy-MM-dd"),
            uuid,
            TimeZone.getDefault(),
        )
    }

    fun saveClickLog(actionLog: ActionLog?) {

        // The recorder is copied into a local, so the background action uses the same instance
        // that was checked here.
        val recorder = firehoseRecorder
        if (recorder != null) {
            setAppInfo(actionLog)
            // This returns before the record is written, because saveRecord runs later on an I/O
            // thread.
            submitSubThreadLogging {
                recorder.saveRecord(
                    actionLog!!.toString(),
                    actionLog.streamName
                )
            }
        }
    }

    fun saveFeedContentLogs(feedContentLogs: List<FeedContentLog>?) {
        // Each log goes through saveFeedContentLog and becomes its own background task.
        for (feedContentLog in feedContentLogs!!) {
            saveFeedContentLog(feedContentLog)
        }
    }

    private fun saveFeedContentLog(feedContentLog: FeedContentLog) {
        val recorder = firehoseRecorder
        if (recorder != null) {
            setAppInfo(feedContentLog)
            submitSubThreadLogging {
                recorder.saveRecord(
                    feedContentLog.toString(),
                    feedContentLog.streamName
                )
            }
        }
    }

    fun saveFincAppActionLog(fincAppActionLog: FincAppActionLog?) {
        val recorder = firehoseRecorder
        if (recorder != null) {
            setAppInfo(fincAppActionLog)
            submitSubThreadLogging {
                recorder.saveRecord(
                    fincAppActionLog!!.toString(),
                    fincAppActionLog.streamName
                )
            }
        }
    }

    fun saveCustomEvent(customEventLog: CustomEventLog?) {
        val recorder = firehoseRecorder
        if (recorder != null) {
            setAppInfo(customEventLog)
            submitSubThreadLogging {
                recorder.saveRecord(
                    customEventLog!!.toString(),
                    customEventLog.streamName
                )
            }
        }
    }


    fun saveSNSRecord(snsShareLog: SnsShareLog?) {

        val recorder = firehoseRecorder
        if (recorder != null) {
            setAppInfo(snsShareLog)
            submitSubThreadLogging {
                recorder.saveRecord(
                    snsShareLog!!.toString(),
                    snsShareLog.streamName
                )
            }
        }
    }

    fun saveVideoEndRecord() {
        val recorder = firehoseRecorder
        if (recorder != null) {
            // The action uses the log held when this is called, and the held log is cleared so
            // it is sent only once.
            currentVideoLog?.let { log ->
                currentVideoLog = null
                // The end time is taken on the calling thread, so any wait for the I/O thread does
                // not count as playing time.
                val endTime = DateTime()
                submitSubThreadLogging {
                    // Whole seconds from the start time to the end call. For example, 90.7 seconds
                    // played gives 90.
                    log.playedSeconds =
                        Seconds.secondsBetween(log.startDateTime, endTime).seconds
                    recorder.saveRecord(
                        log.toString(),
                        log.streamName
                    )
                }
            }
        }
    }

    fun saveViewEndRecord() {
        val recorder = firehoseRecorder
        if (recorder != null && currentViewLogs.isNotEmpty()) {
            // The pop happens on the calling thread, so the next screen entered already sees the
            // right top. The end time is set only when the background action runs.
            pop(currentViewLogs)?.let {
                submitSubThreadLogging {
                    kfLog(
                        null,
                        "saveViewEndRecord currentViewLog: ${it.toString().replace("\n", ";")}, " +
                            "streamName: ${it.streamName}"
                    )
                    it.endTime = DateTime()
                    recorder.saveRecord(it.toString(), it.streamName)
                }
            }
        }

    }

    fun saveCurrentViewScrollPosition(scrollMaxPosition: Int) {
        val recorder = firehoseRecorder
        if (recorder == null) return

        // Zero and negative positions are ignored. A positive value overwrites the top log's
        // maxScrollPosition and is sent when that screen is popped by saveViewEndRecord.
        if (scrollMaxPosition > 0) {
            getLatest(currentViewLogs)?.let {
                it.maxScrollPosition = scrollMaxPosition
            }
        }
    }

    fun saveImpressionRecord(impressionLog: ImpressionLog?) {
        val recorder = firehoseRecorder
        if (recorder != null) {
            setAppInfo(impressionLog)
            submitSubThreadLogging {
                recorder.saveRecord(
                    impressionLog!!.toString(),
                    impressionLog.streamName
                )
            }
        }
    }

    /**
     * When no app info has been set, the log is left as it is.
     */
    private fun setAppInfo(fincLog: FincLog?) {
        appInfo?.let {
            fincLog!!.appInfo = it
        }
    }

    fun updateAppInfo(
        appVersionCode: Int,
        appVersion: String,
        appRegion: String,
        appUUID: String?
    ) {
        // Only logs stamped after this call get the new object. Logs already stamped keep the
        // earlier one.
        appInfo = FincLog.AppInfo(appVersionCode, appVersion, appRegion, appUUID)
    }

    /**
     * Asks the recorder to send the records stored in its directory, on an I/O thread so the
     * caller is not blocked by the network.
     */
    fun submitRecords() {
        val recorder = firehoseRecorder
        if (recorder != null) {
            submitSubThreadLogging {
                recorder.submitAllRecords()
            }
        }
    }

    /**
     * Runs the action once on the RxJava I/O scheduler and returns at once. The observer disposes
     * itself on completion or error, and an error is only logged, so a failed write is dropped.
     */
    private fun submitSubThreadLogging(action: Action) {
        Completable
            .fromAction(action)
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    dispose()
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                    dispose()
                }
            })
    }

    private fun kfLog(receiver: Any?, message: String) {
        // Debug builds only. A String receiver is printed as given, and any other object is
        // printed by its simple class name. A null receiver falls back to lastReceiver, then to
        // "???".
        if (BuildConfig.IS_DEBUG_MODE) {
            var shownReceiver = receiver ?: lastReceiver ?: "???"
            if (shownReceiver is String) {
                Timber.d("KF_LOG: [$shownReceiver] $message")
            } else {
                Timber.d("KF_LOG: [${shownReceiver.javaClass.simpleName}] $message")
            }

            // Both branches store the receiver, so lastReceiver always becomes the argument, null
            // included. A later null call after a null call therefore prints "???".
            if (receiver !is Fragment && receiver !is Activity) {
                lastReceiver = receiver
            } else {
                lastReceiver = receiver
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): KinesisFirehoseTracker {
            // Returns the tracker held by KinesisFirehoseTrackerHolder, which is created when the
            // holder object is first accessed.
            return KinesisFirehoseTrackerHolder.instance
        }

        /** The same tracker as [getInstance], for Kotlin callers. */
        val instance: KinesisFirehoseTracker
            /**
             * The getter is named "instance" for Java callers and returns the same object as
             * getInstance.
             */
            @JvmName("instance") get() = getInstance()
    }

    private object KinesisFirehoseTrackerHolder {
        /**
         * Kotlin initializes this object once, on first access and under JVM class-initialization
         * locking, so every caller shares one tracker.
         */
        internal val instance = KinesisFirehoseTracker()
    }

}

/*
 * Derives an app-wide foreground or background status by counting activities between their start
 * and stop lifecycle callbacks, and pushes status changes to registered listeners. Status stays
 * NO_PROCESS until the first activity starts. The resumed activity's simple class name is recorded
 * separately. The shared instance comes from the companion object.
 */
package jp.co.lanvonor.fincapp.application

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ApplicationRuntimeState: Application.ActivityLifecycleCallbacks {

    // Empty until the first activity resumes.
    var currentActivityName: String = ""

    enum class Status(val type: String) {
        NO_PROCESS("inactive"),
        FOREGROUND("active"),
        BACKGROUND("background")
    }

    /**
     * Counts activities that have started but not yet stopped: A starts (1), B starts (2), A stops
     * (1, no event), then B stops (0, BACKGROUND is sent).
     */
    private var activityCount = 0

    var status: Status = Status.NO_PROCESS
        private set

    /**
     * Listeners are called in the order they were added, and a listener added twice is called
     * twice.
     */
    private var statusChangedListeners: ArrayList<StatusChangedListener> = ArrayList()

    interface StatusChangedListener {
        fun onStatusChanged(status: Status)
    }

    companion object {
        val singleton: ApplicationRuntimeState? = ApplicationRuntimeState()
        @JvmStatic
        fun getInstance(): ApplicationRuntimeState {
            return singleton ?: ApplicationRuntimeState()
        }
    }

    fun addStatusChangedListener(listener: StatusChangedListener) {
        statusChangedListeners.add(listener)
    }

    fun removeStatusChangedListener(listener: StatusChangedListener) {
        statusChangedListeners.remove(listener)
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {
        activityCount += 1
        if (activityCount > 0) {
            status = Status.FOREGROUND
            // Every start sends FOREGROUND, so moving from one activity to another repeats the
            // event even while the app is already in the foreground.
            statusChangedListeners.forEach { it.onStatusChanged(status) }
        }
    }
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStopped(activity: Activity) {
        activityCount -= 1
        if (activityCount == 0) {
            status = Status.BACKGROUND
            statusChangedListeners.forEach { it.onStatusChanged(status) }
        }
    }
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) { }
    override fun onActivityResumed(activity: Activity) {
        this.currentActivityName = activity.javaClass.simpleName
    }
}

/*
 * Maps a step notification status to a message and one of three constructor callbacks, then builds
 * an indefinite Snackbar whose turn-on action runs that callback. The Snackbar is returned
 * unshown.
 */
package jp.co.lanvonor.fincapp.utils

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.lanvonor.domain.step.StepNotificationStatus
import jp.co.fincapp.R

/**
 * 歩数の通知状態に応じて、設定を促す Snackbar を作る
 */
class StepsNotificationSnackBarFactory(
    private val onTurnOnBrowsingHistorySettingClickedListener: () -> Unit,
    private val onTurnOnActivityRecognitionSettingClickedListener: () -> Unit,
    private val onTurnOnNotificationSettingClickedListener: () -> Unit,
) {

    /**
     * 有効な場合は null
     */
    fun create(status: StepNotificationStatus, activity: Activity): Snackbar? {
        // NeedNotificationPermission, NeedStepRecordingPermission and DisableStepRecording each
        // get their own message and callback; any other status yields no Snackbar.
        val (message, listener) = when (status) {
            StepNotificationStatus.NeedNotificationPermission ->
                R.string.snackbar_step_need_notification_permission to onTurnOnNotificationSettingClickedListener
            StepNotificationStatus.NeedStepRecordingPermission ->
                R.string.snackbar_step_need_activity_recognition to onTurnOnActivityRecognitionSettingClickedListener
            StepNotificationStatus.DisableStepRecording ->
                R.string.snackbar_step_recording_disabled to onTurnOnBrowsingHistorySettingClickedListener
            else -> return null
        }
        // Without the content view there is nothing to attach to, so the result is null. If
        // bottom_navigation_view is absent, the anchor lookup gives null and the Snackbar is
        // placed unanchored.
        val root = activity.findViewById<View>(android.R.id.content) ?: return null
        // Above the main screen's bottom navigation, so the tabs stay reachable while it shows.
        return Snackbar.make(root, message, Snackbar.LENGTH_INDEFINITE)
            .setAnchorView(activity.findViewById<View>(R.id.bottom_navigation_view))
            .setAction(R.string.snackbar_step_turn_on) { listener() }
    }
}

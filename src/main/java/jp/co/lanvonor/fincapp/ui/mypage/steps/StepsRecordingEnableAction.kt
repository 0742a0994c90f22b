/*
 * Handles the tap that turns on step recording. It asks for notification permission, logs the
 * click and saves the notification setting, then schedules and starts StepRecordingJobService.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.services.step.StepRecordingJobService

class StepsRecordingEnableAction(
    private val fragment: StepsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requestNotificationPermission()
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
            ClickEventLog(
                StepsFragment.SCREEN_NAME_MY_PAGE.toString(),
                "steps_app_notification_enabled"
            )
        )
        fragment.viewModel.saveNotificationSetting()
        // ジョブをスケジュールし、サービスを起動する。
        StepRecordingJobService.schedule(fragment.requireContext().applicationContext)
        // Both calls get the application context, so neither is tied to the fragment's activity.
        StepRecordingJobService.start(fragment.requireContext().applicationContext)
    }

}

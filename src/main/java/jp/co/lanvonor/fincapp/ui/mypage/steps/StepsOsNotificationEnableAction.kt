/*
 * Handles the tap that turns on OS-level step notifications. It asks for notification permission,
 * logs the click and saves the setting. Then it opens the settings screen that the notification
 * channel helper builds.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.utils.StepRecordingNotificationChannelHelper

class StepsOsNotificationEnableAction(
    private val fragment: StepsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requestNotificationPermission()
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
            ClickEventLog(
                StepsFragment.SCREEN_NAME_MY_PAGE.toString(),
                "steps_os_notification_enabled"
            )
        )

        fragment.viewModel.saveNotificationSetting()
        val notificationChannelHelper = StepRecordingNotificationChannelHelper()
        // The channel's enabled state is read from one helper instance just before that same
        // instance builds the intent from it.
        val isEnabled = notificationChannelHelper.isChannelEnabled(fragment.requireContext())
        fragment.startActivity(
            notificationChannelHelper.createSettingIntent(
                fragment.requireContext(),
                isEnabled
            )
        )
    }

}

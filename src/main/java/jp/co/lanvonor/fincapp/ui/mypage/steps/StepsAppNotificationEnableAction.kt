/*
 * Handles the tap that turns on step notifications from the app side. It asks the fragment for
 * notification permission, logs the click and saves the notification setting through the view
 * model. Then it either opens this app's system details screen when activity recognition is
 * already granted, or asks for that permission.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.utils.FincPermissionUtils

class StepsAppNotificationEnableAction(
    private val fragment: StepsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requestNotificationPermission()
        // This event name is the same one StepsRecordingEnableAction logs, so the two taps look
        // alike in the log.
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
            ClickEventLog(
                StepsFragment.SCREEN_NAME_MY_PAGE.toString(),
                "steps_app_notification_enabled"
            )
        )
        fragment.viewModel.saveNotificationSetting()
        if (FincPermissionUtils.checkSelfPermissions(
                fragment.requireContext(),
                FincPermissionUtils.PermissionType.ACTIVITY_RECOGNITION
            )
        ) {
            // 権限がある場合はアプリの詳細設定画面を開く。
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                // The package: URI points the details screen at this app's own package and not at
                // the settings list.
                data = Uri.parse("package:${fragment.requireContext().packageName}")
            }
            fragment.startActivity(intent)
        } else {
            FincPermissionUtils.requestPermissions(
                fragment,
                FincPermissionUtils.PermissionType.ACTIVITY_RECOGNITION
            )
        }
    }

}

/*
 * Launches a coroutine that reads two flags and passes both to the step notification status use
 * case. The first says whether the step-recording notification channel is enabled. The second says
 * whether activity recognition permission is granted.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import android.content.Context
import androidx.lifecycle.viewModelScope
import jp.co.lanvonor.fincapp.utils.FincPermissionUtils
import jp.co.lanvonor.fincapp.utils.NotificationChannelHelper
import jp.co.lanvonor.fincapp.utils.StepRecordingNotificationChannelHelper
import kotlinx.coroutines.launch

/**
 * 歩数記録通知の状態を取得
 */
fun HomeViewModel.fetchStepNotificationStatus(context: Context) {
    viewModelScope.launch {
        // Only the ENABLE result counts as enabled, so any other enable type gives false.
        val channelEnabled = StepRecordingNotificationChannelHelper().isChannelEnabled(context) == NotificationChannelHelper.NotificationsEnableType.ENABLE
        stepNotificationStatusUseCase.fetch(
            channelEnabled,
            FincPermissionUtils.checkSelfPermissions(context, FincPermissionUtils.PermissionType.ACTIVITY_RECOGNITION),
        )
    }
}

/*
 * A no-argument callable that first sends the event saving notification settings and the event
 * log, then issues the activity recognition permission request command.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

/**
 * 通知設定とイベントログを保存し、身体活動の権限リクエストコマンドを発行
 */
internal class StepNotificationRequestPermissionFactory(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.handleEvent(HomeViewModel.Event.SaveNotificationSettingAndEventLog)
        viewModel.handlePermissionCommand(HomeViewModel.PermissionCommand.RequestActivityRecognitionPermission)
    }
}

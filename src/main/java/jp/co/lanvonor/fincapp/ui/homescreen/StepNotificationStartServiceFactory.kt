/*
 * A no-argument callable that first sends the event saving notification settings and the event
 * log, then issues the start-step-recording-service command.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

/**
 * 通知設定とイベントログを保存し、歩数記録サービス開始コマンドを発行
 */
internal class StepNotificationStartServiceFactory(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.handleEvent(HomeViewModel.Event.SaveNotificationSettingAndEventLog)
        viewModel.handlePermissionCommand(HomeViewModel.PermissionCommand.StartStepRecordingService)
    }
}

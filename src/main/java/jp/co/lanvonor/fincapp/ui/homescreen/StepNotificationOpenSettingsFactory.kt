/*
 * A no-argument callable that first sends the event saving notification settings and the event
 * log, then issues the open-notification-settings command.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

/**
 * 通知設定とイベントログを保存し、通知設定画面へ遷移するコマンドを発行
 */
internal class StepNotificationOpenSettingsFactory(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.handleEvent(HomeViewModel.Event.SaveNotificationSettingAndEventLog)
        viewModel.handlePermissionCommand(HomeViewModel.PermissionCommand.OpenNotificationSettings)
    }
}

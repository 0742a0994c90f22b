/*
 * Takes a permission command and emits the matching command on the view model's permission command
 * flow, so whatever collects that flow can act on it. Commands with no fields are emitted as the
 * same objects. The two commands that carry a step notification status and a factory are rebuilt
 * from those fields before they are emitted.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import androidx.lifecycle.viewModelScope
import jp.co.lanvonor.fincapp.ui.homescreen.HomeViewModel.PermissionCommand
import jp.co.lanvonor.fincapp.ui.homescreen.HomeViewModel.PermissionCommand.DismissSnackBar
import jp.co.lanvonor.fincapp.ui.homescreen.HomeViewModel.PermissionCommand.HandleNotificationPermissions
import jp.co.lanvonor.fincapp.ui.homescreen.HomeViewModel.PermissionCommand.OpenNotificationSettings
import jp.co.lanvonor.fincapp.ui.homescreen.HomeViewModel.PermissionCommand.RequestActivityRecognitionPermission
import jp.co.lanvonor.fincapp.ui.homescreen.HomeViewModel.PermissionCommand.ShowSnackBar
import jp.co.lanvonor.fincapp.ui.homescreen.HomeViewModel.PermissionCommand.StartStepRecordingService
import kotlinx.coroutines.launch

/**
 * パーミッション関連の各イベントに応じたコマンドの処理
 */
fun HomeViewModel.handlePermissionCommand(command: PermissionCommand) {
    // Because the emit runs in a launched coroutine, non-suspending callers such as the step
    // notification factories can issue commands, and the call returns before the emit finishes.
    viewModelScope.launch {
        when (command) {
            is OpenNotificationSettings -> {
                _permissionCommand.emit(OpenNotificationSettings)
            }
            is RequestActivityRecognitionPermission -> {
                _permissionCommand.emit(RequestActivityRecognitionPermission)
            }
            is StartStepRecordingService -> {
                _permissionCommand.emit(StartStepRecordingService)
            }
            is HandleNotificationPermissions -> {
                // A new instance is built from the incoming status and factory, so the emitted
                // value carries both unchanged.
                _permissionCommand.emit(
                    HandleNotificationPermissions(
                        stepNotificationStatus = command.stepNotificationStatus,
                        factory = command.factory,
                    ),
                )
            }
            is ShowSnackBar -> {
                // As with HandleNotificationPermissions, the snack bar command is rebuilt with the
                // caller's status and factory.
                _permissionCommand.emit(
                    ShowSnackBar(
                        stepNotificationStatus = command.stepNotificationStatus,
                        factory = command.factory,
                    ),
                )
            }
            is DismissSnackBar -> {
                _permissionCommand.emit(DismissSnackBar)
            }
        }
    }
}

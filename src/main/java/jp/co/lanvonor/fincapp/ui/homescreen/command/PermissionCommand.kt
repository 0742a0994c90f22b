/*
 * Acts on the home screen's permission commands and draws nothing itself. It collects the view
 * model's permissionCommand stream for as long as it stays in composition, and turns each command
 * into a platform action on the hosting Activity: opening settings screens, requesting
 * permissions, starting step recording, or showing and hiding a snackbar. The
 * notification-permission branch always ends by handing a ShowSnackBar command back to the model
 * rather than showing anything directly. The snackbar currently on screen is kept in remembered
 * state, so a later DismissSnackBar command can reach it.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.command

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lanvonor.domain.step.StepNotificationStatus
import com.google.android.material.snackbar.Snackbar
import jp.co.lanvonor.fincapp.ui.common.compose.getViewModelFactory
import jp.co.lanvonor.fincapp.ui.homescreen.HomeViewModel
import jp.co.lanvonor.fincapp.services.step.StepRecordingJobService
import jp.co.lanvonor.fincapp.utils.FincPermissionUtils
import jp.co.lanvonor.fincapp.utils.NotificationChannelHelper
import jp.co.lanvonor.fincapp.utils.StepRecordingNotificationChannelHelper
import jp.co.lanvonor.fincapp.utils.StepsNotificationSnackBarFactory
import jp.co.lanvonor.fincapp.utils.UserFincSharedPrefHelper
import timber.log.Timber

@Composable
fun PermissionCommand(
    requestPermissionLauncher: ActivityResultLauncher<String>,
    // Falls back to a HomeViewModel built by the Dagger-backed factory
    model: HomeViewModel = getViewModelFactory().let { factory ->
        viewModel<HomeViewModel> {
            factory.create(HomeViewModel::class.java, createSavedStateHandle())
        }
    },
) {
    // The host context must be an Activity; the `as` cast throws ClassCastException for any other
    // context, such as a wrapped one.
    val context = LocalContext.current as Activity
    // Holds the snackbar most recently created by ShowSnackBar. It stays null until the first one
    // is shown, so DismissSnackBar before that does nothing.
    var snackBar: Snackbar? by remember { mutableStateOf<Snackbar?>(null) }

    fun requestNotificationPermission(
        activity: Activity,
        requestPermissionLauncher: ActivityResultLauncher<String>
    ) {
        val userPref = UserFincSharedPrefHelper(activity)
        // When this stored flag reads true, no system permission dialog is launched, but the
        // caller still sends its snackbar command.
        val noCheckPostNotificationPermission =
            userPref.getBoolean("com.lanvonor.preference.key.no_check_post_notification_permission")

        if (!noCheckPostNotificationPermission) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    fun handleNotificationPermissions(
        activity: Activity,
        model: HomeViewModel,
        requestPermissionLauncher: ActivityResultLauncher<String>,
        stepNotificationStatus: StepNotificationStatus,
        factory: StepsNotificationSnackBarFactory,
    ) {
        // POST_NOTIFICATIONS is only a runtime permission from API 33 (Tiramisu). On older
        // versions the permission check is skipped and only the snackbar command is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    model.handlePermissionCommand(
                        HomeViewModel.PermissionCommand.ShowSnackBar(
                            stepNotificationStatus,
                            factory
                        )
                    )
                }

                else -> {
                    // launch() returns before the user answers the dialog, so the snackbar command
                    // below is sent without waiting for the result.
                    requestNotificationPermission(activity, requestPermissionLauncher)
                    model.handlePermissionCommand(
                        HomeViewModel.PermissionCommand.ShowSnackBar(
                            stepNotificationStatus,
                            factory
                        )
                    )
                }
            }
        } else {
            model.handlePermissionCommand(
                HomeViewModel.PermissionCommand.ShowSnackBar(
                    stepNotificationStatus,
                    factory
                )
            )
        }
    }

    // Keyed on Unit, so collection starts once when this composable enters composition and is
    // cancelled when it leaves. It is not restarted if model or requestPermissionLauncher change
    // later.
    LaunchedEffect(Unit) {
        model.permissionCommand.collect { command ->
            Timber.tag("steps").d("command: $command")
            when (command) {
                is HomeViewModel.PermissionCommand.OpenNotificationSettings -> {
                    val helper: NotificationChannelHelper = StepRecordingNotificationChannelHelper()
                    val intent =
                        helper.createSettingIntent(context, helper.isChannelEnabled(context))
                    context.startActivity(intent)
                }

                is HomeViewModel.PermissionCommand.RequestActivityRecognitionPermission -> {
                    val type =
                        FincPermissionUtils.PermissionType.ACTIVITY_RECOGNITION
                    // When FincPermissionUtils reports that a rationale should be shown, the user
                    // is sent to this app's system details page instead of being asked again.
                    // Otherwise the permission is requested directly.
                    if (FincPermissionUtils.shouldShowRequestPermissionRationale(
                            context,
                            type.permissions
                        )
                    ) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        // The "package:" scheme with this app's package name selects this app's
                        // own details page.
                        intent.data = Uri.parse("package:${context.packageName}")
                        context.startActivity(intent)
                    } else {
                        FincPermissionUtils.requestPermissions(context, type)
                    }
                }

                is HomeViewModel.PermissionCommand.StartStepRecordingService -> {
                    // Uses the application context, which outlives this Activity, for both
                    // scheduling and starting the service.
                    StepRecordingJobService.schedule(context.applicationContext)
                    StepRecordingJobService.start(context.applicationContext)
                }

                is HomeViewModel.PermissionCommand.HandleNotificationPermissions -> {
                    handleNotificationPermissions(
                        context,
                        model,
                        requestPermissionLauncher,
                        command.stepNotificationStatus,
                        command.factory
                    )
                }

                is HomeViewModel.PermissionCommand.ShowSnackBar -> {
                    // Replaces the stored reference, so a later DismissSnackBar acts on this
                    // newest snackbar.
                    snackBar =
                        command.factory.create(command.stepNotificationStatus, context)
                    snackBar?.show()
                }

                is HomeViewModel.PermissionCommand.DismissSnackBar -> {
                    snackBar?.dismiss()
                }
            }
        }
    }
}

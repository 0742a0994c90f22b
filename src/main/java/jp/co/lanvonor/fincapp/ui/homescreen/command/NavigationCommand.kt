package jp.co.lanvonor.fincapp.ui.homescreen.command

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import jp.co.lanvonor.fincapp.ui.CommonWebCommandHandler
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeUiNavigation
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeUiNavigationActivity
import jp.co.lanvonor.fincapp.ui.common.compose.daggerViewModel
import jp.co.lanvonor.fincapp.ui.dashboard.MallBrowseActivity
import jp.co.lanvonor.fincapp.ui.fitstats.FitStatsActivity
import jp.co.lanvonor.fincapp.ui.fitstats.FitStatsLpActivity
import jp.co.lanvonor.fincapp.ui.healthactivity.HealthActivityActivity
import jp.co.lanvonor.fincapp.ui.homescreen.HomeViewModel
import jp.co.lanvonor.fincapp.ui.program.detail.MissionProgramDetailActivity
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity
import jp.co.lanvonor.fincapp.ui.webview.compose.ComposeWebViewActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.fincapp.R

/**
 * Place this composable once in the home screen tree so that each emitted command launches exactly
 * one screen; the view model defaults to the one supplied by daggerViewModel.
 */
@Composable
fun NavigationCommand(model: HomeViewModel = daggerViewModel()) {
    // The cast throws if the composition's context is not itself an Activity, for example a
    // wrapped context, so this must be hosted directly by an Activity.
    val activity = LocalContext.current as Activity
    val uriHandler = LocalUriHandler.current
    // Keying on Unit starts collection once and keeps it across recompositions; the collection is
    // cancelled when this composable leaves the composition.
    LaunchedEffect(Unit) {
        model.navigationCommand.collect { command ->
            when (command) {
                is HomeViewModel.NavigationCommand.OpenComposeUiNavigation -> {
                    // Mile.Activity navigations open as a push; every other ComposeUiNavigation
                    // opens as a modal with the slide-up animation.
                    if (command.navigation is ComposeUiNavigation.Mile.Activity) {
                        val intent = ComposeUiNavigationActivity.createIntent(
                            activity,
                            command.navigation,
                            ComposeUiNavigationActivity.Companion.TransitionType.Push,
                        )
                        activity.startActivity(intent)
                    } else {
                        val intent = ComposeUiNavigationActivity.createIntent(
                            activity,
                            command.navigation,
                            ComposeUiNavigationActivity.Companion.TransitionType.Modal,
                        )
                        activity.startActivity(intent)
                        // overridePendingTransition only affects the transition just started, so
                        // it must follow startActivity; slide_up animates the new screen in while
                        // stay holds the home screen still.
                        activity.overridePendingTransition(R.anim.slide_up, R.anim.stay)
                    }
                }
                is HomeViewModel.NavigationCommand.OpenFincWeb -> {
                    // Web pages open modally with CommonWebCommandHandler; the command's flag
                    // decides whether links followed inside the page open in new activities.
                    val intent = ComposeWebViewActivity.createIntent(
                        activity,
                        command.url,
                        bannerId = command.bannerId,
                        transitionType = ComposeWebViewActivity.Companion.TransitionType.Modal,
                        commandHandler = CommonWebCommandHandler(),
                        openNextPageInNewActivity = command.isOpenNextPageInNewActivity,
                    )
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.slide_up, R.anim.stay)
                }
                is HomeViewModel.NavigationCommand.StartActivity -> {
                    // The command's URL is resolved into a native screen intent rather than shown
                    // as a web page.
                    val intent = FincUrlSchemeUtils.getNativeNavigationIntent(
                        activity,
                        command.url,
                    )
                    activity.startActivity(intent)
                }
                is HomeViewModel.NavigationCommand.OpenTryActivity -> {
                    val intent = TryDetailActivity.createIntent(
                        activity,
                        command.permalinkHash,
                    )
                    activity.startActivity(intent)
                }
                is HomeViewModel.NavigationCommand.OpenAttendProgram -> {
                    val intent = FincUrlSchemeUtils.getNativeNavigationIntent(
                        activity,
                        "finc://mission_program/program_detail?id=${command.uniqueKey}",
                    )
                    activity.startActivity(intent)
                }
                is HomeViewModel.NavigationCommand.OpenExternalBrowserWithoutAuth -> {
                    // The URL is passed to the system URI handler, so it opens outside the app's
                    // web view and its command handler.
                    uriHandler.openUri(command.url.toString())
                }
                is HomeViewModel.NavigationCommand.OpenHealthActivityDetail -> {
                    activity.startActivity(HealthActivityActivity.createIntent(activity))
                }

                is HomeViewModel.NavigationCommand.OpenProgramTop -> {
                    activity.startActivity(
                        FincUrlSchemeUtils
                            .getNativeNavigationIntent(activity, "finc://mission_program/top")
                    )
                }

                is HomeViewModel.NavigationCommand.OpenMallBrowseActivity -> {
                    activity.startActivity(MallBrowseActivity.createIntent(activity, command.mallRequest))
                }

                is HomeViewModel.NavigationCommand.OpenFitStats ->
                    activity.startActivity(
                        FitStatsActivity.createIntent(activity),
                    )

                is HomeViewModel.NavigationCommand.OpenFitStatsLandingPage ->
                    activity.startActivity(
                        FitStatsLpActivity.createIntent(activity),
                    )

                is HomeViewModel.NavigationCommand.OpenMissionProgramDetail -> {
                    // Unlike OpenAttendProgram, this opens the program detail screen directly by
                    // key, without building a URL.
                    activity.startActivity(
                        MissionProgramDetailActivity
                            .createIntent(activity, programUniqueKey = command.uniqueKey)
                    )
                }
            }
        }
    }
}

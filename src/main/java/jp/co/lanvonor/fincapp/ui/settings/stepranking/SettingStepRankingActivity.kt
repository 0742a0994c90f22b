/*
 * Hosts the step-ranking settings screen in Compose and wires it to its view model. onCreate
 * builds the view model inside the theme and the Inject wrapper, then hands it to Screen, which
 * renders state, and to NavigationCommand, which reacts to one-off commands. Screen reads uiState
 * to decide whether saving is allowed and forwards a save tap to the view model as an event. The
 * view model later answers through navigationCommand, which shows a toast and closes the activity.
 */
package jp.co.lanvonor.fincapp.ui.settings.stepranking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.Inject
import jp.co.lanvonor.fincapp.ui.common.compose.getViewModelFactory
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerActivity
import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import jp.co.lanvonor.fincapp.ui.settings.stepranking.screen.SettingStepRankingCommonTopAppBar
import jp.co.lanvonor.fincapp.ui.settings.stepranking.screen.SettingStepRankingScreen

class SettingStepRankingActivity : FincTrackedDaggerActivity() {

    /**
     * Set by injection and read inside setContent, so it must be filled before onCreate's content
     * runs, or lateinit access throws.
     */
    @javax.inject.Inject
    lateinit var composeViewModelFactory: ComposeViewModelFactory

    /**
     * Reports the class's simple name, "SettingStepRankingActivity", as the tracking name.
     */
    override fun getTrackingName(): String = SettingStepRankingActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FiNCAndroidTheme {
                Inject(composeViewModelFactory = composeViewModelFactory) {
                    // Build the view model through the injected factory with a saved state handle
                    val factory = getViewModelFactory()
                    val viewModel: SettingStepRankingViewModel = viewModel(
                        factory = viewModelFactory {
                            // Runs only when the view-model store has no instance yet, so a
                            // configuration change reuses the existing view model and its saved
                            // state.
                            initializer<SettingStepRankingViewModel> {
                                factory.create(SettingStepRankingViewModel::class.java, createSavedStateHandle())
                            }
                        }
                    )
                    // Back closes the activity directly without saving; only the save button goes
                    // through the view model.
                    Screen(
                        viewModel = viewModel,
                        onFinish = { finish() },
                        onSave = {
                            viewModel.handleEvent(SettingStepRankingViewModel.Event.ClickSave)
                        }
                    )
                    // Placed beside Screen so the command collector lives exactly as long as this
                    // composition.
                    NavigationCommand(viewModel)
                }
            }
        }
    }

    companion object {
        /**
         * Explicit intent with no extras; the screen loads everything it needs through its view
         * model.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, SettingStepRankingActivity::class.java)
    }
}

@Composable
private fun Screen(
    viewModel: SettingStepRankingViewModel,
    onFinish: () -> Unit,
    onSave: () -> Unit,
    modifier: Modifier = Modifier
) {
    val state = viewModel.uiState.collectAsState().value
    // Null data, null socialGroups or an empty list all give false, so the save button is
    // disabled. A single group gives true.
    val showsSaveButton = state.stepRankingState.data?.socialGroups?.isNotEmpty() == true
    Scaffold(topBar = {
        SettingStepRankingCommonTopAppBar(
            enableSaveButton = showsSaveButton,
            onBackClicked = onFinish,
            onSaveClicked = onSave
        )
    },
        content = {
            Box(
                modifier = modifier
                    .padding(it)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                SettingStepRankingScreen(viewModel = viewModel)
            }
        }
    )
}

@Composable
private fun NavigationCommand(viewModel: SettingStepRankingViewModel) {
    // Assumes the composition's context is the Activity itself; any other context makes this cast
    // throw.
    val activity = LocalContext.current as Activity
    // The Unit key starts collection once per entry into composition and cancels it when the
    // composition leaves.
    LaunchedEffect(Unit) {
        viewModel.navigationCommand.collect { value ->
            when (value) {
                is SettingStepRankingViewModel.NavigationCommand.ShowToastThenFinishActivity -> {
                    Toast.makeText(activity, value.message, Toast.LENGTH_SHORT).show()
                    // The toast is shown first, then the activity finishes, so the message appears
                    // as the screen closes.
                    activity.finish()
                }
            }
        }
    }
}

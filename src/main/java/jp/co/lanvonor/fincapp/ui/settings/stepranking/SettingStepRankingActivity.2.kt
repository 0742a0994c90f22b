package jp.co.lanvonor.fincapp.ui.settings.stepranking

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

@Composable
private fun Screen(
    viewModel: SettingStepRankingViewModel,
    onFinish: () -> Unit,
    onSave: () -> Unit,
    modifier: Modifier = Modifier
) {
    val state = viewModel.uiState.collectAsState().value
    // Save is shown only when data is loaded and has at least one social group. Null data or null
    // groups hide it.
    val showsSaveButton = state.stepRankingState.data?.socialGroups?.isNotEmpty() == true
    Scaffold(topBar = {
        SettingStepRankingCommonTopAppBar(
            showsSaveButton = showsSaveButton,
            onClickBack = onFinish,
            onSave = onSave
        )
    },
        content = {
            Box(
                modifier = modifier
                    .padding(it)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                SettingStepRankingScreen(model = viewModel)
            }
        }
    )
}

@Composable
private fun NavigationCommand(viewModel: SettingStepRankingViewModel) {
    // The cast throws if the composition is not hosted directly by an Activity.
    val activity = LocalContext.current as Activity
    // Keyed on Unit, so collection starts once when this enters composition, survives
    // recompositions and is cancelled when it leaves. Commands emitted while not collecting are
    // not handled here.
    LaunchedEffect(Unit) {
        viewModel.navigationCommand.collect { value ->
            when (value) {
                is SettingStepRankingViewModel.NavigationCommand.ShowToastThenFinishActivity -> {
                    // The toast is shown before finish() so its message still appears as the
                    // screen closes.
                    Toast.makeText(activity, value.message, Toast.LENGTH_SHORT).show()
                    activity.finish()
                }
            }
        }
    }
}

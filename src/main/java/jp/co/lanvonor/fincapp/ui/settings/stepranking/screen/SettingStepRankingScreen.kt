/*
 * Shows a settings screen where the user switches their participation in each step-ranking group
 * on or off. The top-level composable collects the view model's state and registers a lifecycle
 * observer that calls onResume on every resume. It then chooses one view: a network error screen,
 * a progress indicator, the group list, or a retry view. The list shows one white row per group
 * with a switch and ends with a fixed note. Toggling a switch sends SwitchToggle(index, checked)
 * to a view model obtained through daggerViewModel rather than passed down.
 */
package jp.co.lanvonor.fincapp.ui.settings.stepranking.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleEventObserver
import jp.co.lanvonor.fincapp.ui.common.compose.daggerViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.handleLifecycleEvent
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.EmptyPageView
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.EmptyRetryView
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.InProgressView
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.NetWorkErrorScreen
import jp.co.lanvonor.fincapp.ui.settings.stepranking.SettingStepRankingViewModel
import jp.co.lanvonor.fincapp.ui.settings.stepranking.UiState
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension

@Composable
fun SettingStepRankingScreen(
    viewModel: SettingStepRankingViewModel,
) {
    val state by viewModel.uiState.collectAsState()
    // Keyed on viewModel so recompositions reuse one observer instance, which lets the effect
    // below remove exactly the observer it added.
    val lifecycleEventObserver = remember(viewModel) {
        LifecycleEventObserver { _, event ->
            event.handleLifecycleEvent(onResume = {
                viewModel.onResume()
            })
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // If the lifecycle or observer changes, onDispose removes the old observer before the new one
    // is added, and leaving composition removes it too, so onResume stops firing once the screen
    // is gone.
    DisposableEffect(lifecycle, lifecycleEventObserver) {
        lifecycle.addObserver(lifecycleEventObserver)
        onDispose {
            lifecycle.removeObserver(lifecycleEventObserver)
        }
    }
    // A network error takes precedence over whatever stepRankingState holds; both error views send
    // the same ClickRetry event.
    if (state.hasNetWorkError) {
        NetWorkErrorScreen {
            viewModel.handleEvent(SettingStepRankingViewModel.Event.ClickRetry)
        }
    } else {
        // Initialized and InProgress both show the spinner; any other subtype falls to the else
        // branch and draws nothing.
        when (state.stepRankingState) {
            is UiState.StepRankingState.Initialized,
            is UiState.StepRankingState.InProgress -> {
                InProgressView(modifier = Modifier.fillMaxSize())
            }
            is UiState.StepRankingState.Success -> {
                // A Success whose data is null renders nothing at all.
                val stepRankingViewData = state.stepRankingState.data
                if (stepRankingViewData != null) {
                    SettingStepRankingScreenContent(stepRankingViewData)
                }
            }
            is UiState.StepRankingState.Error -> {
                EmptyRetryView {
                    viewModel.handleEvent(SettingStepRankingViewModel.Event.ClickRetry)
                }
            }
            else -> Unit
        }
    }
}

@Composable
private fun SettingStepRankingScreenContent(
    stepRankingViewData: UiState.StepRankingViewData,
    modifier: Modifier = Modifier,
    model: SettingStepRankingViewModel = daggerViewModel(SettingStepRankingViewModel::class)
) {
    // With no groups, the empty page replaces the whole list, so the explanatory note is not shown
    // either.
    if (stepRankingViewData.socialGroups.isEmpty()) {
        EmptyPageView(title = "開催中の歩数ランキングはありません")
    } else {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(with(ColorsExtension) { MaterialTheme.colors.bgSecondary })
        ) {
            LazyColumn(modifier = Modifier.padding(top = 25.dp)) {

                // The list position is the only key the toggle event carries to the view model.
                // The divider is omitted after the last row: with three groups, only indices 0 and
                // 1 get one.
                itemsIndexed(stepRankingViewData.socialGroups) { index, item ->
                    ListItemWithDivider(item, onToggle = {
                        model.handleEvent(SettingStepRankingViewModel.Event.SwitchToggle(index, it))
                    }, index < stepRankingViewData.socialGroups.size - 1)
                }
                // The note is appended as a single trailing item, so it scrolls with the groups
                // and always comes after them.
                item {
                    StepRankingContent()
                }
            }
        }
    }
}

@Composable
private fun ListItemWithDivider(
    data: UiState.StepRankingViewData.SocialGroupsInfoViewData,
    onToggle: (Boolean) -> Unit,
    showDivider: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(Color.White)
    ) {
        // The row is inset 16dp horizontally, and the divider below is inset 16dp from the start,
        // so it begins in line with the group name.
        ListItem(
            data = data, onToggle,
            modifier = modifier
                .padding(horizontal = 16.dp)
        )
        if (showDivider)
            Divider(modifier = Modifier.padding(start = 16.dp))
    }
}

@Composable
private fun ListItem(
    data: UiState.StepRankingViewData.SocialGroupsInfoViewData,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = data.name,
            color = with(ColorsExtension) { MaterialTheme.colors.text42 }
        )
        // The switch is controlled: its position follows data.isJoined and changes only when new
        // state with an updated value arrives after onToggle.
        Switch(
            checked = data.isJoined,
            onCheckedChange = onToggle,
            modifier = Modifier
                .padding(vertical = 6.dp)
                .scale(1.5f),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = with(ColorsExtension) { MaterialTheme.colors.bgTogglePink }
            )
        )
    }
}

@Composable
internal fun StepRankingContent() {
    // A fixed 12sp note, padded and full width, shown under the group rows.
    Text(
        text = "ランキングに参加すると管理者が設定した歩数ランキングのグループに氏名またはニックネーム、歩数、順位が表示されます。",
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        color = with(ColorsExtension)
        { MaterialTheme.colors.text02 },
        fontSize = 12.sp,
    )
}

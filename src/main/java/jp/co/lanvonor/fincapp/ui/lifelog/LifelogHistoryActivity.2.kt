package jp.co.lanvonor.fincapp.ui.lifelog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import jp.co.lanvonor.fincapp.ui.common.compose.daggerViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.handleLifecycleEvent
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.InProgressView

/**
 * Binds the view model to the screen lifecycle and forwards its state. The private overload takes
 * plain values and callbacks.
 */
@Composable
fun HistoryMain(
    modifier: Modifier = Modifier,
    viewModel: LifelogHistoryViewModel = daggerViewModel(),
    onBackClicked: () -> Unit,
    onEditClicked: () -> Unit,
    onItemSelected: (LifelogHistoryModel.History) -> Unit,
    onEmptyStatePrimaryButtonClicked: () -> Unit,
) {
    // Kept across recompositions so that removeObserver gets the same instance that addObserver
    // registered.
    val lifecycleEventObserver = remember(viewModel) {
        LifecycleEventObserver { _, event ->
            event.handleLifecycleEvent(
                onCreate = { viewModel.onCreate() },
                onResume = { viewModel.onResume() },
            )
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so a new owner gets the observer and the old one drops it. Adding it
    // replays missed events, so onCreate and onResume still run when added late.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(lifecycleEventObserver)

        onDispose {
            lifecycle.removeObserver(lifecycleEventObserver)
        }
    }

    // Each new uiState emission recomposes the stateless overload below.
    val uiState by viewModel.uiState.collectAsState()
    HistoryMain(
        modifier = modifier,
        list = uiState.data,
        showsProgressIndicator = uiState.isInProgress,
        showsEmptyState = uiState.isEmpty,
        onBackClicked = onBackClicked,
        onEditClicked = onEditClicked,
        onItemSelected = onItemSelected,
        onEmptyStatePrimaryButtonClicked = onEmptyStatePrimaryButtonClicked,
        onNext = { viewModel.onNext() },
    )
}

@Composable
private fun HistoryMain(
    modifier: Modifier = Modifier,
    list: List<LifelogHistoryModel.History>,
    showsProgressIndicator: Boolean,
    showsEmptyState: Boolean,
    onBackClicked: () -> Unit,
    onEditClicked: () -> Unit,
    onItemSelected: (LifelogHistoryModel.History) -> Unit,
    onEmptyStatePrimaryButtonClicked: () -> Unit,
    onNext: () -> Unit,
) {
    Scaffold(
        topBar = {
            LifelogHistoryTopAppBar(
                onBackClicked = onBackClicked,
                onEditClicked = onEditClicked,
            )
        },
    ) { innerPadding ->
        Box(modifier, contentAlignment = Alignment.TopStart) {
            LifelogHistoryView(
                modifier = modifier.padding(innerPadding),
                list = list,
                showsEmptyState = showsEmptyState,
                onEmptyStatePrimaryButtonClicked = onEmptyStatePrimaryButtonClicked,
                onItemSelected = onItemSelected,
                onNext = onNext,
            )

            // Declared after the list inside the Box, so it draws over the list instead of
            // replacing it.
            if (showsProgressIndicator) {
                InProgressView(modifier.background(Color.Transparent))
            }
        }
    }
}

package jp.co.lanvonor.fincapp.ui.lifelog

import androidx.compose.runtime.Composable

/**
 * Shows no items in the processing state, with query callbacks doing nothing.
 */
internal val `LifelogHistoryViewLambda2`: @Composable () -> Unit = {
    LifelogHistoryView(
        items = emptyList(),
        isProcessing = true,
        onQueryChange = {
        },
        onQuerySubmit = {
        }
    )
}

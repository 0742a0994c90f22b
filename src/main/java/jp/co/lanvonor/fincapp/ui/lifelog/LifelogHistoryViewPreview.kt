package jp.co.lanvonor.fincapp.ui.lifelog

import androidx.compose.runtime.Composable

/**
 * Shows no items and no empty state, with the callbacks doing nothing.
 */
internal val LifelogHistoryViewPreview: @Composable () -> Unit = {
    LifelogHistoryView(
        list = emptyList(),
        showsEmptyState = false,
        onEmptyStatePrimaryButtonClicked = {
        },
        onItemSelected = {
        },
        onNext = {
        }
    )
}

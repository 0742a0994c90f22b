/*
 * Logs and then calls the paging callback once each time it enters composition; the constant Unit
 * key keeps recompositions from relaunching it.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import timber.log.Timber

/**
 * リストの末尾に到達した時にページングのトリガーをかけるcomposable
 */
@Composable
private fun MileHistoryViewEffect(onNextHistory: () -> Unit) {
    LaunchedEffect(Unit) {
        Timber.tag("mile_history").d("reached at the bottom")
        onNextHistory()
    }
}

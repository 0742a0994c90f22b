/*
 * Wraps a lifecycle and an observer so that disposing the effect result removes that observer from
 * the lifecycle.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

private class MileHistoryViewDisposable(
    private val lifecycle: Lifecycle,
    private val lifecycleObserver: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(lifecycleObserver)
    }
}

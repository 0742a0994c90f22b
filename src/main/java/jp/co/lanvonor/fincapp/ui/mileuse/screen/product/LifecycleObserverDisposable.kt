/*
 * Serves as the cleanup result of a Compose disposable effect, detaching a lifecycle observer when
 * the effect leaves composition or restarts.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal class LifecycleObserverDisposable(private val lifecycle: Lifecycle,
                                           private val observer: LifecycleEventObserver)
    : DisposableEffectResult {

    override fun dispose() {
        // Only the observer given at construction is removed, and the lifecycle itself is left
        // running.
        lifecycle.removeObserver(observer)
    }

}

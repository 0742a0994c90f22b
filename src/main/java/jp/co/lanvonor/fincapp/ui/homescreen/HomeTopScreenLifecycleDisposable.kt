/*
 * Unregisters a lifecycle observer when Compose disposes the effect that returned this object.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Disposable of HomeTopScreen, removes the lifecycle observer
 */
class HomeTopScreenLifecycleDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // This needs the same observer instance that was added; any other instance leaves the
        // added one registered.
        lifecycle.removeObserver(observer)
    }
}

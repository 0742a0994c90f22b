package jp.co.lanvonor.fincapp.ui.common.compose

import androidx.lifecycle.Lifecycle

/**
 * ライフサイクルのイベントごとに対応する処理を呼ぶ（LifecycleEventObserver から使う）
 */
fun Lifecycle.Event.handleLifecycleEvent(
    onCreate: () -> Unit = {},
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onStop: () -> Unit = {},
    onDestroy: () -> Unit = {},
) {
    when (this) {
        Lifecycle.Event.ON_CREATE -> onCreate()
        Lifecycle.Event.ON_START -> onStart()
        Lifecycle.Event.ON_RESUME -> onResume()
        Lifecycle.Event.ON_PAUSE -> onPause()
        Lifecycle.Event.ON_STOP -> onStop()
        Lifecycle.Event.ON_DESTROY -> onDestroy()
        Lifecycle.Event.ON_ANY -> Unit
    }
}

/*
 * Ties tracking of a Compose screen to the host lifecycle. A TrackingManager kept across
 * recompositions is started on ON_RESUME, stopped on ON_PAUSE and disposed on ON_DESTROY. These
 * events reach it through an observer that is registered only while this composable is in
 * composition. The content is drawn unchanged after the observer is set up.
 */
package jp.co.lanvonor.fincapp.utils.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleEventObserver

import jp.co.lanvonor.fincapp.ui.common.compose.handleLifecycleEvent

/**
 * A Composable function used to wrap a Compose `Screen` with tracking.
 *
 * Example use case:
 * <pre>
 *     @Composable
 *     fun ExampleScreen() {
 *         FincTrackedComposeScreen(
 *             screenName = "ExampleScreenClass",
 *             trackingName = "example_screen",
 *             params = "{ /* parameters here */ }"
 *         ) {
 *             Scaffold {
 *                 Box {
 *                     Text(text = "Example Screen")
 *                 }
 *             }
 *         }
 *     }
 * </pre>
 */
@Composable
fun FincTrackedComposeScreen(
    screenName: String,
    trackingName: String,
    params: String = "",
    content: @Composable () -> Unit
) {
    val context = LocalContext.current

    // Created once per call site and kept across recompositions, so later screenName or
    // trackingName values are not picked up.
    val trackingManager = remember {
        mutableStateOf(
            TrackingManager(
                context,
                screenName,
                trackingName
            )
        )
    }

    // The constant key keeps the first observer, so the params it passes on resume are those of
    // the first composition.
    val observer = remember(true) {
        LifecycleEventObserver { _, event ->
            event.handleLifecycleEvent(
                onResume = {
                    trackingManager.value.startTracking(params)
                },
                onPause = {
                    trackingManager.value.stopTracking()
                },
                onDestroy = {
                    trackingManager.value.dispose()
                }
            )
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    DisposableEffect(lifecycle) {
        // A lifecycle that is already resumed replays ON_RESUME to a newly added observer, so
        // tracking starts as soon as the screen enters composition.
        lifecycle.addObserver(observer)

        onDispose {
            // Runs when the screen leaves composition or the lifecycle owner changes. Removal
            // alone neither stops nor disposes the manager.
            lifecycle.removeObserver(observer)
        }
    }

    content()
}

package jp.co.lanvonor.fincapp

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.CancellationException

/**
 * Test support: Compose's infinite animations (an `InfiniteTransition`, an indeterminate progress
 * indicator) stop at their first frame in tests and in the start command, as in Compose's own test
 * harness. Robolectric's paused looper moves its clock on to each frame such an animation asks for,
 * so idling (`ActivityController.setup()`, `ShadowLooper.idle()`) would never run out of due work.
 * The app's animations stay as they are; only the windows' recomposers made under Robolectric get
 * this policy.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
object FiniteAnimations : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
        throw CancellationException("Infinite animations are stopped under Robolectric")

    @JvmStatic
    fun install() {
        WindowRecomposerPolicy.setFactory { view -> view.createLifecycleAwareWindowRecomposer(FiniteAnimations) }
    }
}

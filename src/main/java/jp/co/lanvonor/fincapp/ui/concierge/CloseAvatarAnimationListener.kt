/*
 * Completes the given Single with a placeholder value once the animation ends, letting a chain
 * wait for it.
 */
package jp.co.lanvonor.fincapp.ui.concierge

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import io.reactivex.SingleEmitter

@Suppress("FunctionName")
internal fun CloseAvatarAnimationListener(emitter: SingleEmitter<Any>) =
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                emitter.onSuccess(Any())
            }
        }

/*
 * Turns an integer type into a newly built Animator on the avatar view, or on its icon or ring
 * child, and never starts it, so the caller starts it and adds any listeners. Each call builds a
 * new animator from the view's values at that moment, so the same type can be asked for again
 * after the view has moved or scaled.
 */
package jp.co.lanvonor.fincapp.ui.concierge

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator

import jp.co.fincapp.R

/**
 * Builds the concierge avatar's animators by type: 1 swing, 2 loading ring, 3 thinking ring
 * (short), 4 appearance, 5 closing, 6 rise. An unknown type, or a view without the part it
 * moves, gives null.
 */
object ConciergeAnimatorFactory {

    @JvmStatic
    fun create(type: Int, avatar: View): Animator? {
        // findViewById gives null when the avatar has no such child, which is why types 1 to 3 can
        // return null while types 4 to 6 never do.
        val icon: View? = avatar.findViewById(R.id.concierge_icon)
        val ring: View? = avatar.findViewById(R.id.concierge_loading_ring)
        return when (type) {
            1 -> icon?.let {
                // The six rotation values are spread evenly over 800 ms, so the swing shrinks from
                // 12 degrees to 6 before coming back to rest at 0.
                ObjectAnimator.ofFloat(it, View.ROTATION, 0f, -12f, 12f, -6f, 6f, 0f).setDuration(800L)
            }
            // Total time is 150 + 1200 × 3 + 150 = 3900 ms.
            2 -> ring?.let { ringAnimator(it, 1200L, 3) }
            // Total time is 150 + 600 + 150 = 900 ms.
            3 -> ring?.let { ringAnimator(it, 600L, 1) }
            4 -> AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(avatar, View.SCALE_X, 0f, 1f),
                    ObjectAnimator.ofFloat(avatar, View.SCALE_Y, 0f, 1f)
                )
                interpolator = OvershootInterpolator()
                duration = 400L
            }
            // Scaling starts from the current scale, so closing in the middle of the appearance
            // starts from where the avatar is.
            5 -> AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(avatar, View.SCALE_X, avatar.scaleX, 0f),
                    ObjectAnimator.ofFloat(avatar, View.SCALE_Y, avatar.scaleY, 0f)
                )
                interpolator = AccelerateInterpolator()
                duration = 300L
            }
            // Moves up by half the height from the current offset; before layout the height is 0,
            // so nothing moves.
            6 -> ObjectAnimator.ofFloat(avatar, View.TRANSLATION_Y, avatar.translationY, avatar.translationY - avatar.height / 2f)
                .setDuration(400L)
            else -> null
        }
    }

    /**
     * The ring fades in, turns the given number of times and fades out again.
     */
    private fun ringAnimator(ring: View, turnDuration: Long, turns: Int): Animator = AnimatorSet().apply {
        playSequentially(
            ObjectAnimator.ofFloat(ring, View.ALPHA, 0f, 1f).setDuration(150L),
            ObjectAnimator.ofFloat(ring, View.ROTATION, 0f, 360f * turns).apply {
                // For example, 1200 ms × 3 turns gives one 3600 ms linear spin of 1080 degrees.
                duration = turnDuration * turns
                interpolator = LinearInterpolator()
            },
            ObjectAnimator.ofFloat(ring, View.ALPHA, 1f, 0f).setDuration(150L)
        )
    }
}

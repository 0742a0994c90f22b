/*
 * Animates a rise in a point total: a label showing the gain fades in while rising, then fades out
 * while sinking, and only then does the total label grow, count up from the old value to the new
 * one and shrink back. animateAdditionalPoints sets both labels' starting text, alpha and scale,
 * then joins the two private builders into one AnimatorSet. Both builders share the scale
 * constants, the display format and the millisecond durations given to the constructor.
 */
package jp.co.lanvonor.fincapp.ui.point

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import java.util.Locale
import jp.co.fincapp.R

/**
 * Class that provides animations required for point count up animation.
 */
class PointCountUpAnimator(
    private val currentText: TextView,
    private val additionalText: TextView,
    private var startDelay: Int = DEFAULT_START_DELAY,
    private var countDuration: Int = DEFAULT_COUNT_DURATION,
    private var eachDuration: Int = DEFAULT_EACH_DURATION
) {
    /**
     * Formats an integer with comma grouping, so 12345 becomes 12,345 under the English locale
     * every caller passes.
     */
    private val POINT_DISPLAY_FORMAT = "%,d"
    private val initialPointScale = 1F
    /**
     * Peak scale of the total label, which grows from 1 to this value and then returns to 1.
     */
    private val finalPointScale = 1.27F

    companion object {
        /**
         * Durations are in milliseconds. With the defaults the count starts 500 + 350 + 350 + 350
         * = 1550 ms after the call and the whole run ends at 3900 ms.
         */
        const val DEFAULT_START_DELAY = 500
        const val DEFAULT_COUNT_DURATION = 2000
        const val DEFAULT_EACH_DURATION = 350
    }

    fun animateAdditionalPoints(currentPoints: Int, additionalPoints:Int) {
        // Only a positive gain gets a plus sign, because a negative value already prints its own
        // minus sign and zero prints as 0.
        val sign = if (additionalPoints > 0) "+" else ""

        // Keeps the gain label invisible through the start delay, until its fade-in runs.
        additionalText.alpha = 0f
        additionalText.text = String.format(Locale.ENGLISH,
            sign +
                POINT_DISPLAY_FORMAT,
            additionalPoints)

        currentText.scaleX = 1F
        currentText.scaleY = 1F
        currentText.text = String.format(Locale.ENGLISH,
            POINT_DISPLAY_FORMAT,
            currentPoints)

        val set = AnimatorSet().apply {
            startDelay = this@PointCountUpAnimator.startDelay.toLong()
            // The count plays only after the gain label has finished both its rise and its fall.
            // For 1200 plus 300, the label shows +300, then the total counts from 1,200 to 1,500.
            play(generateCurrentAnimation(currentText, currentPoints, currentPoints + additionalPoints))
                .after(generateAdditionalAnimation(additionalText))
        }
        set.start()
    }

    private fun generateCurrentAnimation(view: TextView, from: Int, to: Int): AnimatorSet {
        val animatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, initialPointScale, finalPointScale)
        val animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, initialPointScale, finalPointScale)
        val scaleUpAnimator = AnimatorSet().apply {
            playTogether(animatorX, animatorY)
            duration = eachDuration.toLong()
        }
        val animatorX2 = ObjectAnimator.ofFloat(view, View.SCALE_X, finalPointScale, initialPointScale)
        val animatorY2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, finalPointScale, initialPointScale)
        val scaleDownAnimator = AnimatorSet().apply {
            playTogether(animatorX2, animatorY2)
            duration = eachDuration.toLong()
        }

        // Each frame rewrites the text with the current interpolated integer, so the label passes
        // through the values in between instead of jumping to the result.
        val countAnimator = ValueAnimator.ofInt(from, to).apply {
            duration = countDuration.toLong()
            addUpdateListener {
                view.text = String.format(Locale.ENGLISH,
                    POINT_DISPLAY_FORMAT,
                    it.animatedValue as Int)
            }
        }

        return AnimatorSet().apply {
            playSequentially(scaleUpAnimator, countAnimator, scaleDownAnimator)
        }
    }

    private fun generateAdditionalAnimation(view: View): AnimatorSet {
        // Offset in pixels taken from a dimension resource. A positive translationY moves the view
        // down, so the label enters from this far below and leaves back to the same spot.
        val distance = view.context.resources.getDimensionPixelSize(R.dimen.point_move_distance)
        val moveDistance = distance.toFloat()
        val alphaAnimatorUp = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
            interpolator = FastOutSlowInInterpolator()
        }
        val translationYAnimatorUp = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, moveDistance, 0f)
        val moveUpAnimator = AnimatorSet().apply {
            playTogether(alphaAnimatorUp, translationYAnimatorUp)
            duration = eachDuration.toLong()
        }

        val alphaAnimatorDown = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).apply {
            interpolator = FastOutSlowInInterpolator()
        }
        val translationYAnimatorDown = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, moveDistance)
        val moveDownAnimator = AnimatorSet().apply {
            playTogether(alphaAnimatorDown, translationYAnimatorDown)
            duration = eachDuration.toLong()
        }

        return AnimatorSet().apply {
            playSequentially(moveUpAnimator, moveDownAnimator)
        }
    }
}

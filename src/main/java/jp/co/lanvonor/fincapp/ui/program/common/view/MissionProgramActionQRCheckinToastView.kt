/*
 * Shows a short toast that slides up into place while its text fades in, then after a pause fades
 * the whole panel out and hides it. Each show call cancels the previous run, resets alpha and
 * position, and builds a new two-step sequence kept in animator.
 */
package jp.co.lanvonor.fincapp.ui.program.common.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class MissionProgramActionQRCheckinToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val parentView: View = inflate(context, R.layout.view_mission_action_qr_checkin_toast, this)
    private val content: FrameLayout = parentView.findViewById(R.id.content)
    private val noticeText: TextView = parentView.findViewById(R.id.notice_text)
    /**
     * Kept only so the next show call can cancel a run that is still in progress.
     */
    private var animator: AnimatorSet? = null

    init {
        content.setVisible(false)
    }

    fun show(message: String) {

        // Cancelling first stops an older fade-out from dimming or hiding the panel while the new
        // message plays.
        animator?.cancel()
        noticeText.alpha = 0f
        content.y = 0f
        noticeText.text = message

        animator = AnimatorSet().apply {

            val animes = mutableListOf<Animator>()

            // toast表示
            AnimatorSet().apply {

                // Set on the parent, this interpolator and the 500 ms duration apply to both
                // children, so the slide overshoots its resting place slightly before settling.
                interpolator = OvershootInterpolator()
                duration = 500
                playTogether(
                    ObjectAnimator.ofFloat(noticeText, "alpha", 0f, 1f),
                    ObjectAnimator.ofPropertyValuesHolder(
                        content,
                        PropertyValuesHolder.ofFloat("translationY", content.measuredHeight.toFloat(), 0f)
                    )
                )
            }.also(animes::add)

            // １秒待つ
            animes.add(AnimatorSet().apply {

                // Fades from the current alpha to 0 starting 1000 ms after the slide ends, so the
                // toast stays fully shown for about 1.5 s.
                play(ObjectAnimator.ofFloat(content, "alpha", 0f).apply {

                    startDelay = 1000
                    duration = 500
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            content.visibility = View.GONE
                        }
                    })
                })
            })

            // Restores the visibility and alpha that the previous fade-out removed.
            content.setVisible(true)
            content.alpha = 1f

            playSequentially(animes)
            start()
        }
    }

    companion object
}

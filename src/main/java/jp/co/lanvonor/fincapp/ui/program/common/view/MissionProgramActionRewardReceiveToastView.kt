/*
 * Plays a reward toast. An animated image, the reward text and a background fade in together while
 * the panel slides up. After a pause, the panel fades out and is hidden. show first resets alphas
 * and position, fills the text through bindText and loads the image with Fresco. It then runs
 * three animation steps in sequence. Unlike the QR check-in toast, it keeps no reference to the
 * running set, so a second call does not cancel the first.
 */
package jp.co.lanvonor.fincapp.ui.program.common.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView

import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionProgramViewData.Reward
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class MissionProgramActionRewardReceiveToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val parentView: View = inflate(context, R.layout.view_mission_action_reward_receive_toast, this)
    private val content: FrameLayout = parentView.findViewById(R.id.content)
    private val notificationMessage: TextView = parentView.findViewById(R.id.notice_detail_text)
    private val imageAnim: SimpleDraweeView = parentView.findViewById(R.id.notice_image)
    private val backGroundView: View = parentView.findViewById(R.id.background_view)

    init {
        content.setVisible(false)
    }

    /**
     * resId becomes the path of a res-scheme URI, which Fresco loads from the app's own resources.
     */
    fun show(reward: Reward, resId: Int) {

        notificationMessage.alpha = 0f
        imageAnim.alpha = 0f
        backGroundView.alpha = 0f
        content.y = 0f

        bindText(reward)

        AnimatorSet().apply {

            val uri = Uri.Builder()
                .scheme("res")
                .path(resId.toString())
                .build()

            // Autoplay starts an animated image once it is decoded, separately from the alpha
            // animation.
            imageAnim.controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build()

            val animes = mutableListOf<Animator>()

            // toast表示
            animes.add(AnimatorSet().apply {

                // The parent's overshoot interpolator and 500 ms duration apply to all four
                // children. translationY starts at the panel's measured height. If the view has
                // not been measured yet, that height is 0 and the panel only fades in.
                interpolator = OvershootInterpolator()
                duration = 500
                playTogether(
                    ObjectAnimator.ofFloat(imageAnim, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(notificationMessage, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(backGroundView, "alpha", 0f, 1f),
                    ObjectAnimator.ofPropertyValuesHolder(
                        content,
                        PropertyValuesHolder.ofFloat("translationY", content.measuredHeight.toFloat(), 0f)
                    )
                )
            })

            // アニメーション後の余韻
            animes.add(AnimatorSet().apply { duration = 500; startDelay = 500 })

            // 1秒待って非表示
            animes.add(AnimatorSet().apply {

                // Runs after the pause step, which has no child animators. The 1000 ms delay plus
                // the 500 ms fade end by setting GONE, and the next show restores visibility and
                // alpha before starting.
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

            content.setVisible(true)
            content.alpha = 1f

            playSequentially(animes)
            start()
        }
    }

    private fun bindText(reward: Reward) {
        when (reward) {

            is Reward.FincMile -> {

                // A zero-mile reward returns early, leaving whatever text the view last showed.
                // Undefined likewise leaves the text untouched.
                if (reward.value == 0) return

                notificationMessage.text = with(reward) {

                    // Formats the mile count into the string resource; a value of 30 is passed as
                    // its single argument.
                    context.getString(R.string.mission_program_mission_item_list_reward_accepted_mile, reward.value)
                }
            }
            is Reward.Undefined -> Unit
        }
    }

    companion object
}

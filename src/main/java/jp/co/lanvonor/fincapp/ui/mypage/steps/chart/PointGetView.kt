/*
 * Shows a points-earned badge made of a text label, a point icon and a ripple ring. animateViews
 * starts three animations together: the icon grows from zero scale, and the ring grows while
 * fading out, then resets. The text slides toward the parent origin while fading in, then fades
 * out after a delay. isAnimating blocks restarts until the text fade-out ends. setPointValue and
 * setPointColor set the content and tint, and showViews restores the icon's full scale without
 * animation.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps.chart

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.fincapp.R

class PointGetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_point_get, this, true)
    }

    private val textView: TextView get() = findViewById(R.id.point_text)
    private val rippleView: ImageView get() = findViewById(R.id.point_ripple)
    private val pointView: ImageView get() = findViewById(R.id.point_icon)

    private val animationDuration = 300L
    private val textOutStartDelay = 1000L
    private val textOutDuration = 500L

    /**
     * Set in animateViews and cleared only by the text fade-out's end action. With the default 300
     * ms duration, further calls are ignored for about 300 + 1000 + 500 = 1800 ms.
     */
    private var isAnimating = false

    @JvmOverloads
    fun animateViews(duration: Long = animationDuration) {
        // All three animators are built before any starts, because building them sets the icon's
        // scale to zero.
        if (!isAnimating) {
            val textIn = animateText(duration)
            val centerFromZero = animatePoint(duration)
            val rippleAnimation = animateRipple(duration)
            textIn.start()
            centerFromZero.start()
            rippleAnimation.start()
            isAnimating = true
        }
    }

    fun showViews() {
        pointView.scaleX = 1f
        pointView.scaleY = 1f
    }

    private fun animateText(duration: Long): ViewPropertyAnimatorCompat {
        val textInAnimator = animateTextIn(duration)

        // The fade-out is chained as an end action so it starts only after the fade-in has
        // finished.
        return textInAnimator.withEndAction {
            animateTextOut().start()
        }
    }

    private fun animatePoint(duration: Long): ViewPropertyAnimatorCompat {
        return animatePointIn(duration)
    }

    private fun animatePointIn(duration: Long): ViewPropertyAnimatorCompat {
        val view = pointView
        // The scale is forced to zero right before animating to 1, so the icon always grows from
        // nothing even if it was shown earlier.
        pointView.scaleX = 0F
        pointView.scaleY = 0F

        return ViewCompat.animate(view).apply {
            scaleX(1f)
            scaleY(1f)
            setDuration(duration)
        }

    }

    private fun animateRipple(duration: Long): ViewPropertyAnimatorCompat {
        val view = rippleView

        return ViewCompat.animate(view).apply {
            // Puts the ring back to opaque and zero size after it fades out, so the next run
            // starts from that same state.
            withEndAction {
                view.alpha = 1f
                view.scaleX = 0f
                view.scaleY = 0f
            }

            // The ring starts 40 ms after the icon and text.
            setStartDelay(40L)
            alpha(0f)
            scaleX(1f)
            scaleY(1f)
            setInterpolator(AccelerateDecelerateInterpolator())
            setDuration(duration)
        }
    }

    private fun animateTextIn(duration: Long): ViewPropertyAnimatorCompat {
        val view = textView
        return ViewCompat.animate(view).apply {
            // The offsets are read when the animation is built. A label at x 50, y 20 with no
            // translation is moved by -50 and -20, which puts its top-left at the parent's origin.
            val translationAmount = view.x
            // ViewCompat.animate reuses one animator per view, so the 1000 ms delay set by the
            // fade-out would otherwise carry over into the next fade-in.
            setStartDelay(0L)
            alpha(1f)
            translationX(-translationAmount)
            translationY(-view.y)
            setInterpolator(AccelerateDecelerateInterpolator())
            setDuration(duration)
        }
    }

    private fun animateTextOut(): ViewPropertyAnimatorCompat {
        val view = textView
        return ViewCompat.animate(view).apply {
            setStartDelay(textOutStartDelay)
            alpha(0f)
            setDuration(textOutDuration)
            setInterpolator(DecelerateInterpolator())
            // Resets the text's translation and alpha so the next slide-in measures from its
            // laid-out position, then allows animateViews to run again.
            withEndAction {
                textView.translationX = 0f
                textView.translationY = 0f
                textView.alpha = 0f
                isAnimating = false
            }
        }
    }

    fun setPointValue(point: Int) {
        // Fills the point value into the point_get_text format string.
        textView.text = resources.getString(R.string.point_get_text, point)
    }

    fun setPointColor(@ColorInt colorInt: Int) {
        textView.setTextColor(colorInt)
        rippleView.setCircleColor(colorInt)
        pointView.setCircleColor(colorInt)
    }

    /**
     * Only GradientDrawable images are recoloured, with a 1 dp stroke. mutate keeps the colour
     * change from reaching other views that share the same drawable state.
     */
    private fun ImageView?.setCircleColor(color: Int) {
        val background = this?.drawable?.mutate()
        when (background) {
            is GradientDrawable -> {
                background.setStroke(this@PointGetView.context.dpToPx(1), color)
                this?.setImageDrawable(background)
            }
            else -> {
                /* do nothing */
            }
        }
    }

}

/*
 * A horizontal progress bar. It inflates a background view and a progress view, reads three colour
 * resources from XML attributes, and tints the background. Each progress update recolours the
 * progress drawable's gradient from startColor to a colour blended toward endColor by the progress
 * fraction. It then sizes the progress view to that fraction of the background's width inside a
 * global layout listener. The listener is registered on the first update and removed on detach;
 * later updates only request a layout so it runs again.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.transition.TransitionManager
import jp.co.lanvonor.fincapp.R.styleable
import jp.co.fincapp.R
import kotlin.math.min

/** グラデーションが入るプログレスビュー */
@StabilityInferred(parameters = 0)
class FincGradientProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressView: View
        get() = findViewById(com.lanvonor.data.R.id.progress)

    private val backgroundView: View
        get() = findViewById(R.id.background)

    private val gradient: GradientDrawable?
        get() = progressView.background as? GradientDrawable

    /**
     * Blends two ARGB colours channel by channel by a fraction from 0 to 1.
     */
    private val colorEvaluator = ArgbEvaluator()
    private val startColor: Int
    private val endColor: Int
    private val backgroundColor: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.view_finc_progress, this, true)

        // A missing attribute yields id 0, which getColor cannot resolve.
        val typedArray =
            context.obtainStyledAttributes(attrs, styleable.FincGradientProgressView)

        val startColorResId =
            typedArray.getResourceId(styleable.FincGradientProgressView_startColor, 0)
        startColor = ContextCompat.getColor(context, startColorResId)

        val endColorResId =
            typedArray.getResourceId(styleable.FincGradientProgressView_endColor, 0)
        endColor = ContextCompat.getColor(context, endColorResId)

        val backgroundColorResId =
            typedArray.getResourceId(styleable.FincGradientProgressView_progressBackgroundColor, 0)
        backgroundColor = ContextCompat.getColor(context, backgroundColorResId)
        DrawableCompat.setTint(backgroundView.background, backgroundColor)

        typedArray.recycle()

        // Posting waits until the background view can run queued work, so the stored progress (0
        // unless set earlier) is drawn with a real width.
        backgroundView.post { calculateProgress(progress, false) }
    }

    private var progress = 0

    @JvmOverloads
    fun setProgress(progress: Int, needAnimation: Boolean = false) {
        this.progress = progress
        calculateProgress(progress, needAnimation)
    }

    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var layoutFraction = 0f
    private var layoutNeedAnimation = false

    private fun calculateProgress(progress: Int, needAnimation: Boolean) {
        // Progress is a percentage capped at 1; for example, 40 gives 0.4 and 150 gives 1.0.
        val fraction = min(progress / 100f, 1f)
        val midColor: Int = colorEvaluator.evaluate(fraction, startColor, endColor) as Int

        // Mutating gives this view its own drawable state, so the colour change does not reach
        // other users of the same drawable. If the background is not a GradientDrawable, the
        // colours are skipped but the width is still set.
        gradient?.mutate()
        gradient?.setColors(
            intArrayOf(
                startColor,
                midColor
            )
        )

        // Kept in fields because the listener reads them at layout time, so it always uses the
        // latest call's values.
        layoutFraction = fraction
        layoutNeedAnimation = needAnimation
        if (listener == null) {
            listener = ViewTreeObserver.OnGlobalLayoutListener {
                // The width follows the background's laid-out width, e.g. 300px at 0.5 gives
                // 150px. A layout is asked for only when it changes: asking on every layout would
                // lay the views out again for ever.
                val width = Math.round(backgroundView.width * layoutFraction)
                if (progressView.layoutParams.width == width) return@OnGlobalLayoutListener
                progressView.layoutParams.width = width
                progressView.requestLayout()

                if (layoutNeedAnimation) {
                    // Animates the width change only when the latest update asked for animation.
                    TransitionManager.beginDelayedTransition(this@FincGradientProgressView)
                }
            }

            backgroundView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        } else {
            // The listener already exists, so requesting a layout makes it run again with the new
            // fraction.
            backgroundView.requestLayout()
        }
    }

    override fun onDetachedFromWindow() {
        // Unregisters the listener and clears it. After the view is attached again, the width
        // follows progress only once calculateProgress runs again, for example from setProgress.
        listener?.apply {
            backgroundView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        listener = null
        super.onDetachedFromWindow()
    }
}

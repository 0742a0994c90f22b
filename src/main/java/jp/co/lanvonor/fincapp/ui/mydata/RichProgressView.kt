/*
 * Shows a gradient background that spins with a rotate animation loaded from resources. The
 * animation is forced to a linear interpolator, so the speed stays constant through each cycle.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import jp.co.fincapp.R

class RichProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val animation: RotateAnimation

    init {
        ViewCompat.setBackground(this, ContextCompat.getDrawable(context, R.drawable.drawable_progress_gradient))
        animation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate) as RotateAnimation
        animation.interpolator = LinearInterpolator()

        // Starts spinning at construction, so a view inflated as visible runs without any further
        // call.
        this.startAnimation(animation)
    }

    /**
     * Visibility drives the animation: VISIBLE restarts it, while INVISIBLE or GONE clears it.
     */
    override fun setVisibility(v: Int) {
        super.setVisibility(v)
        if (v == View.VISIBLE)
            this.startAnimation(animation)
        else
            this.clearAnimation()
    }
}

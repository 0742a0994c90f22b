package jp.co.lanvonor.fincapp.ui.chart.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import androidx.annotation.Keep;

/**
 * Object responsible for all animations in the chart.
 *
 */
@Keep
public class ChartAnimator {

    /**
     * Phase of y-axis animation: 1 - final, 0 - initial
     */
    protected float mPhaseY = 1f;

    /**
     * Phase of x-axis animation: 1 - final, 0 - initial
     */
    protected float mPhaseX = 1f;

    private ValueAnimator.AnimatorUpdateListener mListener;
    private Animator.AnimatorListener mAnimatorListener;

    /**
     * Constructor, takes an AnimatorUpdateListener that will be notified every time
     * an animation-calculation has been performed.
     */
    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener,
                         Animator.AnimatorListener animatorListener) {
        this.mListener = listener;
        this.mAnimatorListener = animatorListener;
    }

    /**
     * Animates values along the X axis.
     *
     * @param duration animation length in milliseconds
     */
    public void animateX(int duration) {
        // ObjectAnimator finds a setPhaseX(float) setter by this name through reflection, so
        // renaming the property string or the setter stops the phase from changing.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "phaseX", 0f, 1f);
        // A negative duration makes setDuration throw IllegalArgumentException.
        animatorX.setDuration(duration);
        animatorX.addUpdateListener(mListener);
        // Every call creates a separate animator wired to the same two listeners, so overlapping
        // calls notify them twice per frame.
        animatorX.addListener(mAnimatorListener);

        animatorX.start();
    }

    /**
     * Gets the Y phase of the animation.
     *
     * @return float value from 0 to 1
     */
    public float getPhaseY() {
        return mPhaseY;
    }

    /**
     * Gets the X phase of the animation.
     *
     * @return float value from 0 to 1
     */
    public float getPhaseX() {
        return mPhaseX;
    }

    /**
     * Set by the animator started in animateX, through the "phaseX" property.
     */
    public void setPhaseX(float phase) {
        this.mPhaseX = phase;
    }


}

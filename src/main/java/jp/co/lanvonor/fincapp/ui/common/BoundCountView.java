/*
 * Shows a count as centered, formatted text and can play a short bounce on it: a shrink to 90%
 * scale, then a return to full size. setCount sets the text and, when asked, calls bound, which
 * cancels any running bounce and builds a fresh AnimatorSet each time. Detaching from the window
 * cancels the bounce and drops it.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import jp.co.lanvonor.fincapp.utils.FincNumberUtils;

public class BoundCountView extends AppCompatTextView {
    private final OvershootInterpolator interpolator = new OvershootInterpolator();
    private AnimatorSet boundAnimation;

    public BoundCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoundCountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScale(this, 1f);
        setGravity(Gravity.CENTER);
    }

    public void setCount(int count, boolean bounded) {
        setText(FincNumberUtils.INSTANCE.formatLargeBoundNumber(count));
        if (bounded)
            bound();
    }

    private void setScale(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    private void prepareAnimations() {
        this.prepareBoundAnimation();
    }

    private void prepareBoundAnimation() {
        this.boundAnimation = new AnimatorSet();
        // Plays the shrink and then the expansion at 100 ms each, so one bounce lasts about 200
        // ms.
        this.boundAnimation.playSequentially(this.animateShrinkage(), this.animateExpansion());
    }

    @NonNull
    private AnimatorSet animateShrinkage() {
        // Both axes animate together from 1.0 to 0.9; the overshoot interpolator carries the value
        // a little past 0.9 before it settles.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{1.0F, 0.9F}), PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{1.0F, 0.9F}));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setInterpolator(this.interpolator);
        animatorSet.setDuration(100L);
        return animatorSet;
    }

    @NonNull
    private AnimatorSet animateExpansion() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{0.9F, 1.0F}), PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{0.9F, 1.0F}));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setInterpolator(this.interpolator);
        animatorSet.setDuration(100L);
        return animatorSet;
    }

    private void bound() {
        if (this.boundAnimation != null) {
            // Cancelling first keeps two bounces from driving the same scale properties. The new
            // bounce starts from 1.0 because its values are fixed, whatever scale the cancelled
            // one left behind.
            this.boundAnimation.cancel();
        }

        this.prepareAnimations();
        this.boundAnimation.start();
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops the animation from updating this view after it leaves the window.
        if (this.boundAnimation != null) {
            this.boundAnimation.cancel();
            this.boundAnimation = null;
        }

    }
}

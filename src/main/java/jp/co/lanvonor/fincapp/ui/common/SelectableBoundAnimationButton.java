/*
 * Shows a two-state toggle icon by loading one drawable into two stacked ImageViews, tinting them
 * with a selected and an unselected color, and leaving only the one for the current state visible.
 * A change made through setSelected or select(…, false) jumps straight to the final look.
 * select(…, true) rebuilds two AnimatorSets and plays the one for the new state: the incoming icon
 * scales and fades in while the outgoing one shrinks and fades out. Each set's listener shows both
 * icons at start and, unless that run was cancelled, hides the outgoing icon at the end. Every
 * render first cancels any running transition.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import jp.co.fincapp.R;

public class SelectableBoundAnimationButton extends RelativeLayout {

    /**
     * Both icons show the same drawable and differ only in their color filter, so the one left
     * visible shows the state.
     */
    ImageView selectedIcon;
    ImageView unselectedIcon;
    /**
     * Overshoot makes the scale run briefly past its target before settling, which is why
     * renderWithAnimation turns off child clipping.
     */
    private OvershootInterpolator interpolator;

    /**
     * Replaced by prepareAnimations on every animated change and null until the first one, which
     * is why cancelAllAnimations checks for null.
     */
    private AnimatorSet toggleSelectAnimation;
    private AnimatorSet toggleUnselectedAnimation;

    /**
     * Gives empty repeat and cancel callbacks, so each concrete listener only overrides what it
     * uses.
     */
    private abstract class BaseAnimationListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationRepeat(Animator animation) {}

        @Override
        public void onAnimationCancel(Animator animation) {}
    }

    /**
     * Finishes the move to the unselected state. AnimatorSet also fires onAnimationEnd after a
     * cancel, and the cancelled flag keeps that end call from hiding the icon that a newer render
     * is showing.
     */
    private BaseAnimationListener unselectedAnimateListener = new BaseAnimationListener() {
        private boolean cancelled;
        @Override
        public void onAnimationStart(Animator animation) {
            // Both icons must be visible while one fades in and the other fades out.
            makeEveryThingVisible();
            // Reset here because this one listener object is reused for every animated change.
            cancelled = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!cancelled) {
                makeUnselectedViewsVisible();
            }
        }
    };

    /**
     * Same as unselectedAnimateListener, but for the move to the selected state.
     */
    private BaseAnimationListener selectedAnimateListener = new BaseAnimationListener() {
        private boolean cancelled;

        @Override
        public void onAnimationStart(Animator animation) {
            makeEveryThingVisible();
            cancelled = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!cancelled) {
                makeSelectedViewsVisible();
            }
        }
    };


    public SelectableBoundAnimationButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the two icons into this layout, then reads the icon and both colors from XML
     * attributes. A missing color falls back to finc_accent or sub2, and a missing icon falls back
     * to resource 0.
     */
    public SelectableBoundAnimationButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_selectable_bound_animation_button, this, true);
        selectedIcon = (ImageView) findViewById(R.id.selected_icon);
        unselectedIcon = (ImageView) findViewById(R.id.unselected_icon);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                jp.co.lanvonor.fincapp.R.styleable.SelectableBoundAnimationButton,
                0, 0);
        try {
            initViews(a.getResourceId(jp.co.lanvonor.fincapp.R.styleable.SelectableBoundAnimationButton_boundIcon, 0),
                    a.getResourceId(jp.co.lanvonor.fincapp.R.styleable.SelectableBoundAnimationButton_boundSelectedColor, R.color.finc_accent),
                    a.getResourceId(jp.co.lanvonor.fincapp.R.styleable.SelectableBoundAnimationButton_boundUnselectedColor, R.color.sub2));
        } finally {
            // The finally block recycles the TypedArray even if initViews throws.
            a.recycle();
        }
        // Only the animation builders read this, and they run later from prepareAnimations, so it
        // is set after initViews.
        interpolator = new OvershootInterpolator();
    }

    private void setScale(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    /**
     * Starts both icons fully opaque at full size; their visibility stays as inflated until the
     * first render.
     */
    private void initViews(int icon, int selectedColor, int unselectedColor) {
        selectedIcon.setAlpha(1f);
        unselectedIcon.setAlpha(1f);
        setScale(selectedIcon, 1f);
        setScale(unselectedIcon, 1f);
        setIcon(icon);
        setSelectedColor(selectedColor);
        setUnselectedColor(unselectedColor);
    }


    public void setIcon(@DrawableRes int icon) {
        selectedIcon.setImageResource(icon);
        unselectedIcon.setImageResource(icon);
    }

    public void setSelectedColor(@ColorRes int color) {
        // ContextCompat turns the color resource id into an ARGB value that tints the icon.
        selectedIcon.setColorFilter(ContextCompat.getColor(getContext(), color));
    }

    public void setUnselectedColor(@ColorRes int color) {
        unselectedIcon.setColorFilter(ContextCompat.getColor(getContext(), color));
    }


    /**
     * Rebuilds both transition sets; animateEnabled or animateDisabled then starts only one of
     * them.
     */
    private void prepareAnimations() {
        prepareToggleDisableAnimation();
        prepareToggleEnableAnimation();
    }

    public void select(boolean selected, boolean animated) {
        // Goes to View.setSelected directly, bypassing this class's override, which would
        // otherwise render once without animation before the render chosen below.
        super.setSelected(selected);
        if (animated) {
            renderWithAnimation(selected);
        } else {
            renderWithoutAnimation(selected);
        }
    }

    /**
     * The plain selected property never animates, so any caller of it gets the final look at once.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        renderWithoutAnimation(selected);
    }

    private void renderWithoutAnimation(boolean selected) {
        // Cancelling first stops a transition that is still running from finishing later and
        // overwriting the state set here.
        cancelAllAnimations();
        if (selected) {
            makeSelectedViewsVisible();
        } else {
            makeUnselectedViewsVisible();
        }
    }

    private void renderWithAnimation(boolean selected) {
        cancelAllAnimations();
        // The overshoot scales the icon past its bounds, so this view and its parent stop clipping
        // children and the enlarged icon can draw outside them.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.setClipChildren(false);
        }
        this.setClipChildren(false);
        if (selected) {
            animateEnabled();
        } else {
            animateDisabled();
        }
    }

    private void makeEveryThingVisible() {
        unselectedIcon.setVisibility(VISIBLE);
        selectedIcon.setVisibility(VISIBLE);
    }

    /**
     * After cancel(), onAnimationCancel is also called directly, so the listener's flag is set
     * even when the set fired no callback; the next onAnimationStart clears the flag.
     */
    private void cancelAllAnimations() {
        if (toggleSelectAnimation != null) {
            toggleSelectAnimation.cancel();
            selectedAnimateListener.onAnimationCancel(toggleSelectAnimation);
        }
        if (toggleUnselectedAnimation != null) {
            toggleUnselectedAnimation.cancel();
            unselectedAnimateListener.onAnimationCancel(toggleUnselectedAnimation);
        }
    }

    /**
     * For unselecting, the unselected icon grows and fades in while the selected one shrinks and
     * fades out, both over 600 ms at once.
     */
    private void prepareToggleDisableAnimation() {
        toggleUnselectedAnimation = new AnimatorSet();
        AnimatorSet animUnselectedIconIn = animateUnselectedIconIn();
        AnimatorSet animSelectedIconOut = animateSelectedIconOut();

        toggleUnselectedAnimation.playTogether(
                animUnselectedIconIn,
                animSelectedIconOut
        );

        if (! hasListener(toggleUnselectedAnimation, unselectedAnimateListener)) {
            toggleUnselectedAnimation.addListener(unselectedAnimateListener);
        }
    }

    private void prepareToggleEnableAnimation() {
        toggleSelectAnimation = new AnimatorSet();
        AnimatorSet animSelectedIconIn= animateSelectedIconIn();
        AnimatorSet animUnselectedIconOut = animateUnselectedIconOut();

        toggleSelectAnimation.playTogether(
                animSelectedIconIn,
                animUnselectedIconOut
        );

        if (! hasListener(toggleSelectAnimation, selectedAnimateListener)) {
            toggleSelectAnimation.addListener(selectedAnimateListener);
        }
    }

    /**
     * getListeners returns null until a listener is added, and that case counts as not present.
     */
    private boolean hasListener(AnimatorSet animatorSet, Animator.AnimatorListener listener) {
        return animatorSet.getListeners() != null &&
            animatorSet.getListeners().contains(listener);
    }

    /**
     * Final unselected look: the selected icon becomes GONE, and the shown icon is reset to full
     * alpha and scale, undoing whatever values an animation left behind.
     */
    private void makeUnselectedViewsVisible() {
        unselectedIcon.setVisibility(VISIBLE);
        selectedIcon.setVisibility(GONE);
        unselectedIcon.setAlpha(1f);
        setScale(unselectedIcon, 1f);
    }

    private void makeSelectedViewsVisible() {
        selectedIcon.setVisibility(VISIBLE);
        unselectedIcon.setVisibility(GONE);
        selectedIcon.setAlpha(1f);
        setScale(selectedIcon, 1f);
    }

    /**
     * Scale runs from 0.125 to 1 and alpha from 0 to 1 over 600 ms; with the overshoot the scale
     * passes 1 before settling back at 1.
     */
    private AnimatorSet animateSelectedIconIn() {
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                selectedIcon,
                PropertyValuesHolder.ofFloat(View.SCALE_X, .125f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, .125f, 1f));

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(selectedIcon, ALPHA, 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleAnimator, alphaAnimator);
        animatorSet.setInterpolator(interpolator);
        animatorSet.setDuration(600);
        return animatorSet;
    }

    /**
     * Reverse of animateSelectedIconIn: scale goes from 1 to 0.125 and alpha from 1 to 0, and the
     * end listener then hides the icon with GONE.
     */
    private AnimatorSet animateSelectedIconOut() {
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                selectedIcon,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, .125f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, .125f));

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(selectedIcon, ALPHA, 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleAnimator, alphaAnimator);
        animatorSet.setInterpolator(interpolator);
        animatorSet.setDuration(600);
        return animatorSet;
    }

    private AnimatorSet animateUnselectedIconOut() {
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                unselectedIcon,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, .125f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, .125f));

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(unselectedIcon, ALPHA, 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleAnimator, alphaAnimator);
        animatorSet.setInterpolator(interpolator);
        animatorSet.setDuration(600);
        return animatorSet;
    }

    private AnimatorSet animateUnselectedIconIn() {
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                unselectedIcon,
                PropertyValuesHolder.ofFloat(View.SCALE_X, .125f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, .125f, 1f));

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(unselectedIcon, ALPHA, 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleAnimator, alphaAnimator);
        animatorSet.setInterpolator(interpolator);
        animatorSet.setDuration(600);
        return animatorSet;
    }

    /**
     * prepareAnimations must come first because it replaces the set fields; start then fires
     * onAnimationStart, which shows both icons.
     */
    private void animateDisabled() {
        prepareAnimations();
        toggleUnselectedAnimation.start();
    }

    private void animateEnabled() {
        prepareAnimations();
        toggleSelectAnimation.start();
    }
}

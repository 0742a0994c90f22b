/*
 * Toggle button view that shows a heart icon and a counter in two variants, active and inactive,
 * and animates between them. The constructor inflates the layout, reads the pickUp attribute and
 * sets icons and text sizes. After every layout pass the heart container is shifted by an offset
 * taken from the two counters' widths. toggleEnabled cancels any running animation, records the
 * new state, rebuilds both animator sets from the current sizes and starts one of them. Listeners
 * make all four views visible at the start and, unless the run was cancelled, hide the outgoing
 * heart and counter at the end.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jp.co.fincapp.R;

public class TryTodoButtonView extends RelativeLayout {
	/**
	 * Every sub-animation uses this duration, so the hearts, the counters and the spring shift
	 * finish together.
	 */
	private static final int ANIMATION_DURATION = 600; // millis

	/**
	 * Gives the listeners below empty repeat and cancel handlers, so each one overrides only what
	 * it needs.
	 */
	private abstract class BaseAnimationListener implements Animator.AnimatorListener {
		@Override
		public void onAnimationRepeat(Animator animator) {
		}

		@Override
		public void onAnimationCancel(Animator animator) {
		}
	}

	/**
	 * Read once from the pickUp styled attribute; it selects the icon set, the text size and the
	 * inactive counter colour.
	 */
	private boolean isPickUp;

	/**
	 * Captured in prepareAnimations and used as the slide distance of the counters; if animations
	 * are built before layout it is 0 and the counters only fade.
	 */
	private int countersContainerHeight;
	/**
	 * Heart container X offsets for each state, recomputed on every layout by prepareHeartSprings.
	 */
	private int enabledSpringElongation;
	private int disabledSpringElongation;

	private AnimatorSet toggleEnableAnimation;
	private AnimatorSet toggleDisableAnimation;

	/**
	 * AnimatorSet still calls onAnimationEnd after a cancel, so the cancelled flag stops a
	 * cancelled run from applying its end visibility to views the next animation needs.
	 */
	private BaseAnimationListener disableAnimateListener = new BaseAnimationListener() {

		private boolean cancelled;

		@Override
		public void onAnimationStart(Animator animator) {
			// Both states' views must be visible while they cross-fade; the end handler hides the
			// outgoing pair.
			makeEveryThingVisible();
			cancelled = false;
		}

		@Override
		public void onAnimationEnd(Animator animator) {
			if (!cancelled) {
				makeDisabledViewsVisible();
			}
		}

		@Override
		public void onAnimationCancel(Animator animator) {
			cancelled = true;
		}
	};

	/**
	 * Mirrors the disable listener, but leaves the active heart and counter showing at the end.
	 */
	private BaseAnimationListener enableAnimateListener = new BaseAnimationListener() {
		private boolean cancelled;

		@Override
		public void onAnimationStart(Animator animator) {
			makeEveryThingVisible();
			cancelled = false;
		}

		@Override
		public void onAnimationCancel(Animator animator) {
			super.onAnimationCancel(animator);
			cancelled = true;
		}

		@Override
		public void onAnimationEnd(Animator animator) {
			if (!cancelled) {
				makeEnabledViewsVisible();
			}
		}
	};

	private final OvershootInterpolator interpolator;
	/**
	 * Stays false until toggleEnabled is called, so layouts before the first toggle position the
	 * heart for the inactive state.
	 */
	private boolean wantsToTry = false;
	ImageView enabledHeart;
	ImageView disabledHeart;

	TextView enabledCounter;
	TextView disabledCounter;

	FrameLayout countersContainer;

	FrameLayout heartContainer;

	public TryTodoButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Attaches the inflated children to this view, so the lookups below find them directly.
		LayoutInflater.from(context).inflate(R.layout.view_try_todo, this, true);
		enabledHeart = findViewById(R.id.toggle_image_view_enabled);
		disabledHeart = findViewById(R.id.toggle_image_view_disabled);
		enabledCounter = findViewById(R.id.enabled_value);
		disabledCounter = findViewById(R.id.disabled_value);
		countersContainer = findViewById(R.id.counters_container);
		heartContainer = findViewById(R.id.heart_container);

		TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
				attrs,
				jp.co.lanvonor.fincapp.R.styleable.TryTodoButtonView,
				0, 0);
		try {
			// The default is the non-pickup look.
			isPickUp = styledAttributes.getBoolean(jp.co.lanvonor.fincapp.R.styleable.TryTodoButtonView_pickUp, false);
		} finally {
			// Recycling in finally releases the TypedArray even if reading the attribute throws.
			styledAttributes.recycle();
		}
		// Also resets alpha, scale and translation, so both hearts and both counters start fully
		// shown at their rest position.
		initViews(isPickUp);
		interpolator = new OvershootInterpolator();
	}

	public TryTodoButtonView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Counter widths are known only after measuring, and a changed count text changes them, so
		// the offsets are redone on every layout.
		prepareHeartSprings();
	}

	private void setScale(View view, float scale) {
		view.setScaleX(scale);
		view.setScaleY(scale);
	}

	private void initViews(boolean isPickUp) {
		enabledHeart.setAlpha(1f);
		enabledCounter.setAlpha(1f);
		disabledHeart.setAlpha(1f);
		disabledCounter.setAlpha(1f);

		setScale(enabledHeart, 1f);
		setScale(disabledHeart, 1f);

		enabledCounter.setTranslationY(0);
		disabledCounter.setTranslationY(0);

		// Pickup uses the 24 icons and 13sp text; the default uses the 16 icons and 10sp text with
		// a different inactive counter colour.
		if (isPickUp) {
			enabledHeart.setImageResource(R.drawable.ic_try_pickup_button_active_24);
			disabledHeart.setImageResource(R.drawable.ic_try_pickup_button_inactive_24);
			disabledCounter.setTextColor(ContextCompat.getColor(getContext(), R.color.content));
			disabledCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			enabledCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		} else {

			enabledHeart.setImageResource(R.drawable.ic_try_button_active_16);
			enabledCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			disabledHeart.setImageResource(R.drawable.ic_try_button_inactive_16);
			disabledCounter.setTextColor(ContextCompat.getColor(getContext(), R.color.sub2));
			disabledCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		}
	}

	private void prepareAnimations() {
		// Read at build time, so the slides use the container's height from the latest layout.
		countersContainerHeight = countersContainer.getHeight();
		prepareToggleDisableAnimation();
		prepareToggleEnableAnimation();
	}


	// Shifts the heart so it stays next to the counter when the two counters differ in width
	private void prepareHeartSprings() {
		// Example: enabled counter 30 px wide, disabled 20 px, difference 10; enabled is wider, so
		// the enabled offset is 0 and the disabled offset is 10, moving the heart 10 px right in
		// the inactive state. Equal widths give 0 for both.
		int differenceInWidth = Math.abs(disabledCounter.getWidth() - enabledCounter.getWidth());
		if (enabledCounter.getWidth() > disabledCounter.getWidth()) {
			enabledSpringElongation = 0;
			disabledSpringElongation = differenceInWidth;
		} else {
			enabledSpringElongation = differenceInWidth;
			disabledSpringElongation = 0;
		}
		// Applies the offset of the current state directly, without animating.
		if (wantsToTry) {
			setInitialElongation(enabledSpringElongation);
		} else {
			setInitialElongation(disabledSpringElongation);
		}
	}

	private void setInitialElongation(int elongation) {
		heartContainer.setTranslationX(elongation);
	}

	public void toggleEnabled(boolean wantsToTry) {
		// Cancelling first stops the other set's end handler from overriding the visibility the
		// new run sets up.
		cancelAllAnimations();
		ViewGroup parent = (ViewGroup) getParent();
		if (parent != null) {
			// Clipping is turned off here and on the parent, so the overshooting scale and the
			// counter slides can draw outside the bounds instead of being cut off.
			parent.setClipChildren(false);
		}
		setClipChildren(false);

		// Stored before animating, so layouts during or after the run keep the heart offset of the
		// new state.
		this.wantsToTry = wantsToTry;
		if (this.wantsToTry) {
			animateEnabled();
		} else {
			animateDisabled();
		}
	}

	private void makeEveryThingVisible() {
		disabledCounter.setVisibility(View.VISIBLE);
		disabledHeart.setVisibility(View.VISIBLE);
		enabledCounter.setVisibility(View.VISIBLE);
		enabledHeart.setVisibility(View.VISIBLE);
	}

	private void cancelAllAnimations() {
		if (toggleEnableAnimation != null) {
			toggleEnableAnimation.cancel();
			// Also marks the listener as cancelled directly, so its flag is set even when the set
			// was not running.
			enableAnimateListener.onAnimationCancel(toggleEnableAnimation);
		}

		if (toggleDisableAnimation != null) {
			toggleDisableAnimation.cancel();
			disableAnimateListener.onAnimationCancel(toggleDisableAnimation);
		}
	}


	private void prepareToggleDisableAnimation() {
		// Switches to the inactive state: the inactive heart and counter come in while the active
		// ones leave, and the heart container moves to the inactive offset.
		toggleDisableAnimation = new AnimatorSet();
		toggleDisableAnimation.playTogether(
				animateDisabledHeartIn(),
				animateDisabledCounterIn(),
				animateEnabledHeartOut(),
				animateDisabledHeartSpring(),
				animateEnabledCounterOut());
		addAnimationListener(toggleDisableAnimation, disableAnimateListener);
	}

	private void addAnimationListener(AnimatorSet animatorSet, BaseAnimationListener listener) {
		// Avoids attaching the same listener to the same set twice.
		if (!hasListener(animatorSet, listener)) {
			animatorSet.addListener(listener);
		}
	}

	private void prepareToggleEnableAnimation() {
		toggleEnableAnimation = new AnimatorSet();
		toggleEnableAnimation.playTogether(
				animateEnabledViewIn(),
				animateEnabledCounterIn(),
				animateDisabledHeartOut(),
				animateEnabledHeartSpring(),
				animateDisabledCounterOut());
		addAnimationListener(toggleEnableAnimation, enableAnimateListener);
	}

	private boolean hasListener(AnimatorSet animatorSet, Animator.AnimatorListener listener) {
		// getListeners returns null when no listener has been added, so that case counts as
		// absent.
		return animatorSet.getListeners() != null && animatorSet.getListeners().contains(listener);
	}

	private void makeDisabledViewsVisible() {
		disabledCounter.setVisibility(View.VISIBLE);
		disabledHeart.setVisibility(View.VISIBLE);
		// The hidden counter is INVISIBLE, so it keeps its space in the counters container, while
		// the hidden heart is GONE.
		enabledCounter.setVisibility(View.INVISIBLE);
		enabledHeart.setVisibility(View.GONE);
	}

	private void makeEnabledViewsVisible() {
		enabledCounter.setVisibility(View.VISIBLE);
		enabledHeart.setVisibility(View.VISIBLE);
		disabledCounter.setVisibility(View.INVISIBLE);
		disabledHeart.setVisibility(View.GONE);
	}

	private AnimatorSet animateEnabledCounterIn() {
		// Drops in from one container height above its rest position; the disabled counter leaves
		// downward at the same time, so the two roll past each other.
		ObjectAnimator counterSwipeIn = ObjectAnimator.ofFloat(enabledCounter, View.TRANSLATION_Y,
				-countersContainerHeight,
				0);
		ObjectAnimator counterAlphaIn = ObjectAnimator.ofFloat(enabledCounter, View.ALPHA, 0, 1f);
		AnimatorSet counterSet = new AnimatorSet();

		counterSet.playTogether(counterSwipeIn, counterAlphaIn);
		counterSet.setInterpolator(interpolator);
		counterSet.setDuration(ANIMATION_DURATION);
		return counterSet;
	}

	private AnimatorSet animateEnabledCounterOut() {
		// Leaves upward to one container height above rest, while the disabled counter rises in
		// from below.
		ObjectAnimator counterSwipeOut = ObjectAnimator.ofFloat(enabledCounter, View.TRANSLATION_Y,
				0,
				-countersContainerHeight);
		ObjectAnimator counterAlphaOut = ObjectAnimator.ofFloat(enabledCounter, View.ALPHA, 1f, 0);
		AnimatorSet counterSet = new AnimatorSet();

		counterSet.playTogether(counterSwipeOut, counterAlphaOut);
		counterSet.setInterpolator(interpolator);
		counterSet.setDuration(ANIMATION_DURATION);
		return counterSet;
	}

	private AnimatorSet animateDisabledCounterIn() {
		ObjectAnimator counterSwipeIn = ObjectAnimator.ofFloat(disabledCounter, View.TRANSLATION_Y,
				countersContainerHeight,
				0);
		ObjectAnimator counterAlphaIn = ObjectAnimator.ofFloat(disabledCounter, View.ALPHA, 0, 1f);
		AnimatorSet counterSet = new AnimatorSet();

		counterSet.playTogether(counterSwipeIn, counterAlphaIn);
		counterSet.setInterpolator(interpolator);
		counterSet.setDuration(ANIMATION_DURATION);
		return counterSet;
	}

	private AnimatorSet animateDisabledCounterOut() {
		ObjectAnimator counterSwipeOut = ObjectAnimator.ofFloat(disabledCounter, View.TRANSLATION_Y,
				0,
				countersContainerHeight);
		ObjectAnimator counterAlphaOut = ObjectAnimator.ofFloat(disabledCounter, View.ALPHA, 1f, 0);
		AnimatorSet counterSet = new AnimatorSet();

		counterSet.playTogether(counterSwipeOut, counterAlphaOut);
		counterSet.setInterpolator(interpolator);
		counterSet.setDuration(ANIMATION_DURATION);
		return counterSet;
	}

	private AnimatorSet animateEnabledViewIn() {
		// Grows from one eighth of its size to full while fading in; the overshoot briefly takes
		// the scale above 1 before it settles.
		ObjectAnimator viewSet = ObjectAnimator.ofPropertyValuesHolder(enabledHeart, PropertyValuesHolder.ofFloat(View.SCALE_X, 0.125f, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.125f, 1.0f));
		ObjectAnimator viewAlpha = ObjectAnimator.ofFloat(enabledHeart, View.ALPHA, 0, 1f);
		AnimatorSet viewAnimatorSet = new AnimatorSet();

		viewAnimatorSet.playTogether(viewSet, viewAlpha);
		viewAnimatorSet.setInterpolator(interpolator);
		viewAnimatorSet.setDuration(ANIMATION_DURATION);
		return viewAnimatorSet;
	}

	private AnimatorSet animateEnabledHeartOut() {
		ObjectAnimator viewSet = ObjectAnimator.ofPropertyValuesHolder(enabledHeart, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.125f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.125f));
		ObjectAnimator viewAlpha = ObjectAnimator.ofFloat(enabledHeart, View.ALPHA, 1f, 0);
		AnimatorSet viewAnimatorSet = new AnimatorSet();

		viewAnimatorSet.playTogether(viewSet, viewAlpha);
		viewAnimatorSet.setInterpolator(interpolator);
		viewAnimatorSet.setDuration(ANIMATION_DURATION);
		return viewAnimatorSet;
	}


	private Animator animateDisabledHeartSpring() {
		// Moves the heart from the active offset to the inactive one, for example from 0 to 10 in
		// the width example above.
		ObjectAnimator springAnimator = ObjectAnimator.ofFloat(heartContainer, View.TRANSLATION_X,
				enabledSpringElongation,
				disabledSpringElongation);
		springAnimator.setInterpolator(interpolator);
		springAnimator.setDuration(ANIMATION_DURATION);
		return springAnimator;
	}

	private Animator animateEnabledHeartSpring() {
		ObjectAnimator springAnimator = ObjectAnimator.ofFloat(heartContainer, View.TRANSLATION_X,
				disabledSpringElongation,
				enabledSpringElongation);
		springAnimator.setInterpolator(interpolator);
		springAnimator.setDuration(ANIMATION_DURATION);
		return springAnimator;
	}

	private AnimatorSet animateDisabledHeartOut() {
		ObjectAnimator viewSet = ObjectAnimator.ofPropertyValuesHolder(disabledHeart, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.125f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.125f));
		ObjectAnimator viewAlpha = ObjectAnimator.ofFloat(disabledHeart, View.ALPHA, 1f, 0);
		AnimatorSet viewAnimatorSet = new AnimatorSet();

		viewAnimatorSet.playTogether(viewSet, viewAlpha);
		viewAnimatorSet.setInterpolator(interpolator);
		viewAnimatorSet.setDuration(ANIMATION_DURATION);
		return viewAnimatorSet;
	}

	private AnimatorSet animateDisabledHeartIn() {
		ObjectAnimator viewSet = ObjectAnimator.ofPropertyValuesHolder(disabledHeart, PropertyValuesHolder.ofFloat(View.SCALE_X, 0.125f, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.125f, 1.0f));
		ObjectAnimator viewAlpha = ObjectAnimator.ofFloat(disabledHeart, View.ALPHA, 0, 1f);
		AnimatorSet viewAnimatorSet = new AnimatorSet();

		viewAnimatorSet.playTogether(viewSet, viewAlpha);
		viewAnimatorSet.setInterpolator(interpolator);
		viewAnimatorSet.setDuration(ANIMATION_DURATION);
		return viewAnimatorSet;
	}

	private void animateDisabled() {
		// Rebuilds both sets on every toggle so they use the current container height and spring
		// offsets.
		prepareAnimations();
		toggleDisableAnimation.start();
	}

	private void animateEnabled() {
		prepareAnimations();
		toggleEnableAnimation.start();
	}
}

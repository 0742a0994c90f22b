package jp.co.lanvonor.fincapp.ui.concierge.trypreview;

import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import jp.co.lanvonor.fincapp.utils.ViewPropertyAnimatorCancelListener;
import jp.co.fincapp.R;

public class TryPreviewActionFooterViewHolder implements TryPreviewActionFooterPresenter.ViewInterface {

  /**
   * Shared by every bounce and slide below; with tension 1 the motion passes its target slightly
   * and settles back.
   */
  private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(1);

  ImageButton toggleTodoIconButton;
  ImageButton toggleTodoIconForAnimation;
  Button firstTodoButton;
  ImageButton decrementDoneIconButton;
  ImageButton doneIconForAnimation;
  TextView incrementDoneButton;
  TextView doneCountText;
  TextView messageTextView;

  private final TryPreviewActionFooterPresenter presenter;
  /**
   * End action of the message currently on screen, or null when none is showing; cancelMessage
   * runs it when the message is cut short.
   */
  private Runnable lastToastEndAction;

  /**
   * rootView must contain every id looked up here, since each result is cast and used without a
   * null check.
   */
  TryPreviewActionFooterViewHolder(TryPreviewActionFooterPresenter presenter, View rootView) {
    this.presenter = presenter;

    toggleTodoIconButton = (ImageButton) rootView.findViewById(R.id.toggle_todo_icon_button);
    toggleTodoIconForAnimation = (ImageButton) rootView.findViewById(R.id.toggle_todo_icon_for_animation);
    firstTodoButton = (Button) rootView.findViewById(R.id.first_todo_button);
    decrementDoneIconButton = (ImageButton) rootView.findViewById(R.id.decrement_done_icon_button);

    decrementDoneIconButton.setOnClickListener(v -> onClickUndoTried());
    doneIconForAnimation = (ImageButton) rootView.findViewById(R.id.done_icon_for_animation);
    incrementDoneButton = (TextView) rootView.findViewById(R.id.increment_done_button);
    incrementDoneButton.setOnClickListener(v -> onClickTried());
    doneCountText = (TextView) rootView.findViewById(R.id.done_count_text);
    messageTextView = (TextView) rootView.findViewById(R.id.message_text);

    rootView.findViewById(R.id.toggle_todo_icon_button).setOnClickListener(this::onClickFavorite);
    rootView.findViewById(R.id.first_todo_button).setOnClickListener(this::onClickFavorite);
  }

  /*package*/ void onClickFavorite(View view) {
    presenter.toggleTodo(view.getContext());
  }

  /*package*/void onClickTried() {
    presenter.postDone();
  }

  /*package*/void onClickUndoTried() {
    presenter.deleteDone();
  }

  @Override public void setTodoIconShown(boolean visible) {
    toggleTodoIconButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  @Override public void setIsInTodo(boolean isInTodo, boolean shouldAnimate) {
    // when the previous animation was interrupted
    ViewCompat.animate(toggleTodoIconButton).cancel();

    toggleTodoIconButton.setImageResource(isInTodo ? R.drawable.ic_try_active_24dp : R.drawable.ic_try_inactive_24dp);

    if (shouldAnimate && isInTodo) {
      performAppearAnimationWithBounce(toggleTodoIconButton);
    }
  }

  @Override public void setFirstTodoButtonShown(boolean isShown, boolean needAnimation) {
    if (needAnimation) {
      fadeView(isShown, firstTodoButton);
    } else {
      // when the previous animation was interrupted
      ViewCompat.animate(firstTodoButton).cancel();
      firstTodoButton.setVisibility(isShown ? View.VISIBLE : View.INVISIBLE);
    }
  }

  /**
   * Showing always fades in regardless of needAnimation; hiding always cancels and sets INVISIBLE
   * at once.
   */
  @Override public void setIncrementDoneButtonShown(boolean isShown, boolean needAnimation) {
    if (isShown) {
      fadeView(true, incrementDoneButton);
    } else {
      // when the previous animation was interrupted
      ViewCompat.animate(incrementDoneButton).cancel();
      incrementDoneButton.setVisibility(isShown ? View.VISIBLE : View.INVISIBLE);
    }

  }

  @Override public void setDecrementDoneButtonShown(boolean isShown) {
    decrementDoneIconButton.setVisibility(isShown ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Visibility is read after the cancel and before it is changed, so only a hidden-to-shown change
   * bounces. For example, a count that is already visible gets new text without a bounce, and
   * hiding uses GONE so the text takes no layout space.
   */
  @Override public void setDoneCountShown(boolean isShown, boolean needAnimation) {
    // when the previous animation was interrupted
    ViewCompat.animate(doneCountText).cancel();

    boolean needAppearAnimation = isShown && doneCountText.getVisibility() != View.VISIBLE;

    doneCountText.setVisibility(isShown ? View.VISIBLE : View.GONE);

    if (needAnimation && needAppearAnimation) {
      performAppearAnimationWithBounce(doneCountText);
    }
  }

  @Override public void setDoneCountText(String text) {
    doneCountText.setText(text);
  }

  @Override public void animateDoneIconForIncrement() {
    animateIconForIncrement(doneIconForAnimation, incrementDoneButton, new Runnable() {
      @Override public void run() {
        presenter.onDoneIconIncrementAnimationEnd();
      }
    });
  }

  /**
   * Cancels any message first, then places the icon at its own position, fully opaque, and slides
   * it toward the increment button while fading it out over 500 ms; unlike the increment case,
   * nothing is reported to the presenter.
   */
  @Override public void animateDoneIconForDecrement() {
    cancelMessage();

    doneIconForAnimation.setVisibility(View.VISIBLE);
    doneIconForAnimation.setTranslationX(0f);
    doneIconForAnimation.setAlpha(1f);

    final int[] iconLocation = new int[2];
    doneIconForAnimation.getLocationInWindow(iconLocation);

    final int[] targetLocation = new int[2];
    incrementDoneButton.getLocationInWindow(targetLocation);

    // The offset is the difference of window x coordinates: an icon at x=100 and a button at x=300
    // slide 200 px to the right.
    ViewCompat.animate(doneIconForAnimation)
        .setDuration(500L)
        .alpha(0)
        .translationX(targetLocation[0] - iconLocation[0])
        .setInterpolator(OVERSHOOT_INTERPOLATOR)
        .withEndAction(new Runnable() {
          @Override public void run() {
            doneIconForAnimation.setVisibility(View.INVISIBLE);
          }
        })
        .start();
  }

  @Override public void animateTodoIcon() {
    animateIconForIncrement(toggleTodoIconForAnimation, firstTodoButton, new Runnable() {
      @Override public void run() {
        presenter.onTodoIconAnimationEnd();
      }
    });
  }

  /**
   * Starts the icon over anchorView and slides it home while fading in. For example, an anchor at
   * x=40 and an icon at x=240 give translationX -200, which animates to 0 over 500 ms with
   * overshoot. endAction runs once the fade ends or is cancelled.
   */
  private void animateIconForIncrement(final ImageButton iconForAnimation, View anchorView, final Runnable endAction) {
    ViewCompat.animate(iconForAnimation).cancel();

    iconForAnimation.setVisibility(View.VISIBLE);
    // Translation is reset before measuring so getLocationInWindow returns the icon's resting
    // position, not a leftover offset.
    iconForAnimation.setTranslationX(0f);

    int[] entryTodoItemLocation = new int[2];
    anchorView.getLocationInWindow(entryTodoItemLocation);

    int[] iconLocation = new int[2];
    iconForAnimation.getLocationInWindow(iconLocation);

    iconForAnimation.setTranslationX(entryTodoItemLocation[0] - iconLocation[0]);
    iconForAnimation.setAlpha(0f);

    // Captured before the overshoot interpolator is set, so the alpha step below can use the
    // animator's earlier interpolator.
    final Interpolator interpolatorForEntryAlphaAnimation = ViewCompat.animate(iconForAnimation).getInterpolator();

    ViewCompat.animate(iconForAnimation).setStartDelay(0L).setDuration(500L).translationX(0).setInterpolator(OVERSHOOT_INTERPOLATOR).start();

    // Shared by the normal end and the cancel path, so the presenter hears about the animation
    // even when a later call cancels it. The listener is cleared first so it does not stay on this
    // view's animator.
    final Runnable onFinish = new Runnable() {
      @Override public void run() {
        ViewCompat.animate(iconForAnimation).setListener(null);

        iconForAnimation.setVisibility(View.INVISIBLE);

        endAction.run();
      }
    };

    ViewCompat.animate(iconForAnimation).setStartDelay(0L).setDuration(500L).setInterpolator(
        interpolatorForEntryAlphaAnimation).alpha(1f).setListener(new ViewPropertyAnimatorCancelListener() {
      @Override public void onAnimationCancel(View view) {
        onFinish.run();
      }
    }).withEndAction(onFinish).start();
  }

  /**
   * Running the pending end action here keeps a caller's follow-up from being skipped when its
   * message is replaced or cut short.
   */
  private void cancelMessage() {
    ViewCompat.animate(messageTextView).cancel();
    if (lastToastEndAction != null) {
      lastToastEndAction.run();
    }
    lastToastEndAction = null;

    messageTextView.setVisibility(View.GONE);
  }

  /**
   * Fades the text in over 300 ms, holds it for 900 ms as the start delay of the fade-out, and
   * fades it out over 300 ms, about 1.5 s in total, then hides it and runs endAction, which may be
   * null.
   */
  @Override public void showMessage(final int messageResId, final Runnable endAction) {
    cancelMessage();

    lastToastEndAction = endAction;

    messageTextView.setText(messageResId);
    messageTextView.setAlpha(0f);
    messageTextView.setVisibility(View.VISIBLE);

    ViewCompat.animate(messageTextView).setStartDelay(0L).setDuration(300L).alpha(1f).withEndAction(new Runnable() {

      @Override public void run() {
        ViewCompat.animate(messageTextView).setStartDelay(900L).setDuration(300L).alpha(0f).withEndAction(new Runnable() {
          @Override public void run() {
            messageTextView.setVisibility(View.GONE);
            // Cleared before endAction runs so a later cancelMessage cannot run it a second time.
            lastToastEndAction = null;
            if (endAction != null) {
              endAction.run();
            }
          }
        });
      }
    });
  }

  /**
   * Showing starts from alpha 0 with the view visible and animates to 1 at the animator's current
   * duration. Hiding starts from 1, runs 500 ms to 0, then sets INVISIBLE so the layout space is
   * kept.
   */
  private void fadeView(final boolean isShown, final View viewToFade) {
    ViewCompat.animate(viewToFade).cancel();

    viewToFade.setAlpha(isShown ? 0f : 1f);

    if (isShown) {
      viewToFade.setVisibility(View.VISIBLE);
      ViewCompat.animate(viewToFade).alpha(1f);
    } else {
      ViewCompat.animate(viewToFade).setDuration(500L).alpha(0f).withEndAction(new Runnable() {
        @Override public void run() {
          viewToFade.setVisibility(View.INVISIBLE);
        }
      });
    }
  }

  /**
   * Grows the view from 75% scale and alpha 0 to full size and opacity over 200 ms; the overshoot
   * makes it briefly pass full size.
   */
  private void performAppearAnimationWithBounce(View elementToAnimate) {
    elementToAnimate.setScaleX(0.75F);
    elementToAnimate.setScaleY(0.75F);
    elementToAnimate.setAlpha(0F);

    ViewCompat.animate(elementToAnimate).setDuration(200L).setInterpolator(OVERSHOOT_INTERPOLATOR).scaleX(1F).scaleY(1F).alpha(1F);
  }
}

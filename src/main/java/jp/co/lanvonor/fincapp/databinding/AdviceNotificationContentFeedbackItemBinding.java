/*
 * Binds a ConstraintLayout root built from advice_notification_content_feedback_item to an icon, a
 * text, two vertical guidelines, a positive and a negative button, and a space between the
 * buttons. Only the three-argument inflate exists here, so callers always state a parent, possibly
 * null, and the attach flag. bind looks up the seven children by id in field order and throws on
 * the first one missing, naming it by resource name. Otherwise it returns an instance whose fields
 * are all final.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class AdviceNotificationContentFeedbackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView feedbackIcon;

  @NonNull
  public final TextView feedbackText;

  /**
   * Guidelines are exposed as fields, so a layout must keep both guideline ids even though a
   * Guideline is not drawn.
   */
  @NonNull
  public final Guideline guidelineLeftVertical;

  @NonNull
  public final Guideline guidelineRightVertical;

  @NonNull
  public final Button negativeFeedback;

  @NonNull
  public final Button positiveFeedback;

  /**
   * The Space is required too: removing it from the layout makes bind throw, even though it only
   * reserves room.
   */
  @NonNull
  public final Space spaceBetweenFeedbackButtons;

  private AdviceNotificationContentFeedbackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView feedbackIcon, @NonNull TextView feedbackText,
      @NonNull Guideline guidelineLeftVertical, @NonNull Guideline guidelineRightVertical,
      @NonNull Button negativeFeedback, @NonNull Button positiveFeedback,
      @NonNull Space spaceBetweenFeedbackButtons) {
    this.rootView = rootView;
    this.feedbackIcon = feedbackIcon;
    this.feedbackText = feedbackText;
    this.guidelineLeftVertical = guidelineLeftVertical;
    this.guidelineRightVertical = guidelineRightVertical;
    this.negativeFeedback = negativeFeedback;
    this.positiveFeedback = positiveFeedback;
    this.spaceBetweenFeedbackButtons = spaceBetweenFeedbackButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviceNotificationContentFeedbackItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.advice_notification_content_feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view built by other code, as long as its ids and root type match this layout.
   */
  @NonNull
  public static AdviceNotificationContentFeedbackItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.feedback_icon;
      ImageView feedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.guideline_left_vertical;
      Guideline guidelineLeftVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftVertical == null) {
        break missingId;
      }

      id = R.id.guideline_right_vertical;
      Guideline guidelineRightVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightVertical == null) {
        break missingId;
      }

      id = R.id.negative_feedback;
      Button negativeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (negativeFeedback == null) {
        break missingId;
      }

      id = R.id.positive_feedback;
      Button positiveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedback == null) {
        break missingId;
      }

      id = R.id.space_between_feedback_buttons;
      Space spaceBetweenFeedbackButtons = ViewBindings.findChildViewById(rootView, id);
      if (spaceBetweenFeedbackButtons == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AdviceNotificationContentFeedbackItemBinding((ConstraintLayout) rootView,
          feedbackIcon, feedbackText, guidelineLeftVertical, guidelineRightVertical,
          negativeFeedback, positiveFeedback, spaceBetweenFeedbackButtons);
    }
    // Example: with positive_feedback absent, id holds R.id.positive_feedback, the space lookup is
    // skipped, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

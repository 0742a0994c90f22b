/*
 * Binds the advice notification message text item layout, a ConstraintLayout holding two
 * guidelines and an EmphasizedTextView. inflate builds the tree and passes it to bind, which
 * fetches each view by id in order and stops with an exception at the first one that is absent.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.common.EmphasizedTextView;
import jp.co.fincapp.R;

public final class AdviceNotificationContentMessageTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeftVertical;

  @NonNull
  public final Guideline guidelineRightVertical;

  @NonNull
  public final EmphasizedTextView text;

  private AdviceNotificationContentMessageTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeftVertical, @NonNull Guideline guidelineRightVertical,
      @NonNull EmphasizedTextView text) {
    this.rootView = rootView;
    this.guidelineLeftVertical = guidelineLeftVertical;
    this.guidelineRightVertical = guidelineRightVertical;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviceNotificationContentMessageTextItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. Otherwise it serves only to supply
    // layout params to the inflated root.
    View root = inflater.inflate(R.layout.advice_notification_content_message_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviceNotificationContentMessageTextItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below with id left at the failing lookup. The lookups
    // cover only descendants of rootView.
    missingId: {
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

      // Unlike the guideline ids, this id is read from an R class of another package. The text
      // view in this layout must carry that same id, or bind throws and names it.
      id = com.appsflyer.R.id.text;
      EmphasizedTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new AdviceNotificationContentMessageTextItemBinding((ConstraintLayout) rootView,
          guidelineLeftVertical, guidelineRightVertical, text);
    }
    // If both guidelines are present but the text view is not, id still holds the text id here.
    // The message then ends with that entry's package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

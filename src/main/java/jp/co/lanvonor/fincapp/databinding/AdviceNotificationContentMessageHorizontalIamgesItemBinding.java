/*
 * Binds a ConstraintLayout root built from
 * advice_notification_content_message_horizontal_iamges_item to two vertical guidelines and a
 * RecyclerView. bind looks the three children up in field order, stops at the first null and
 * throws with that id's resource name. Otherwise it returns an instance whose fields are all
 * final.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class AdviceNotificationContentMessageHorizontalIamgesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeftVertical;

  @NonNull
  public final Guideline guidelineRightVertical;

  /**
   * Only the view is bound here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private AdviceNotificationContentMessageHorizontalIamgesItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull Guideline guidelineLeftVertical,
      @NonNull Guideline guidelineRightVertical, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.guidelineLeftVertical = guidelineLeftVertical;
    this.guidelineRightVertical = guidelineRightVertical;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviceNotificationContentMessageHorizontalIamgesItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.advice_notification_content_message_horizontal_iamges_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviceNotificationContentMessageHorizontalIamgesItemBinding bind(
      @NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The guidelines must be present even though they are not drawn. A missing one fails the
      // bind before the list is looked up.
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

      // This id comes from com.lanvonor.data.R, so the RecyclerView in the layout must carry the int
      // value held in that field.
      id = com.lanvonor.data.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast follows all three lookups and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new AdviceNotificationContentMessageHorizontalIamgesItemBinding((ConstraintLayout) rootView,
          guidelineLeftVertical, guidelineRightVertical, recyclerView);
    }
    // Example: with guideline_right_vertical absent, id holds that id and the recycler lookup
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an existing view with a ConstraintLayout root to its meal type label and plus icon, the
 * two children this layout must hold. bind is the only way to build it; the private constructor
 * just stores the views it found.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class UserMealSummaryEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mealType;

  @NonNull
  public final ImageView plusIcon;

  private UserMealSummaryEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mealType, @NonNull ImageView plusIcon) {
    this.rootView = rootView;
    this.mealType = mealType;
    this.plusIcon = plusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMealSummaryEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view, so a layout missing both
    // children reports meal_type, not plus_icon.
    missingId: {
      id = R.id.meal_type;
      TextView mealType = ViewBindings.findChildViewById(rootView, id);
      if (mealType == null) {
        break missingId;
      }

      id = R.id.plus_icon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type fails with ClassCastException.
      return new UserMealSummaryEmptyBinding((ConstraintLayout) rootView, mealType, plusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

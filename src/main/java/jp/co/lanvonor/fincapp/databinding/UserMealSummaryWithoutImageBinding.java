/*
 * Binds an existing ConstraintLayout root to a meal type image and a total calories text, both
 * required. bind looks each one up below the root and either builds the binding or throws a
 * NullPointerException carrying the resource name of the first child not found.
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

public final class UserMealSummaryWithoutImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mealTypeImage;

  @NonNull
  public final TextView totalCalories;

  private UserMealSummaryWithoutImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mealTypeImage, @NonNull TextView totalCalories) {
    this.rootView = rootView;
    this.mealTypeImage = mealTypeImage;
    this.totalCalories = totalCalories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMealSummaryWithoutImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are absent the error names meal_type_image.
      id = R.id.meal_type_image;
      ImageView mealTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (mealTypeImage == null) {
        break missingId;
      }

      id = R.id.total_calories;
      TextView totalCalories = ViewBindings.findChildViewById(rootView, id);
      if (totalCalories == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new UserMealSummaryWithoutImageBinding((ConstraintLayout) rootView, mealTypeImage,
          totalCalories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

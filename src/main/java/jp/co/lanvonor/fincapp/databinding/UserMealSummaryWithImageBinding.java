/*
 * Binds an existing ConstraintLayout root to its food image icon and total calories text. bind
 * finds both children by id and fails fast with a NullPointerException naming the first absent id.
 * On success the binding keeps direct references, so later code needs no further lookups.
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

public final class UserMealSummaryWithImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView foodImageIcon;

  @NonNull
  public final TextView totalCalories;

  private UserMealSummaryWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView foodImageIcon, @NonNull TextView totalCalories) {
    this.rootView = rootView;
    this.foodImageIcon = foodImageIcon;
    this.totalCalories = totalCalories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMealSummaryWithImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; only its value at the moment of a break is used for the error
    // message.
    int id;
    missingId: {
      id = R.id.food_image_icon;
      ImageView foodImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (foodImageIcon == null) {
        break missingId;
      }

      id = R.id.total_calories;
      TextView totalCalories = ViewBindings.findChildViewById(rootView, id);
      if (totalCalories == null) {
        break missingId;
      }

      return new UserMealSummaryWithImageBinding((ConstraintLayout) rootView, foodImageIcon,
          totalCalories);
    }
    // For example, if food_image_icon is found but total_calories is not, id still holds
    // R.id.total_calories and the message ends with "id/total_calories".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

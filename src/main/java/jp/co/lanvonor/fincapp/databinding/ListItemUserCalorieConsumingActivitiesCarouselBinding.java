/*
 * Binds a carousel row that holds two activity cards. inflate builds the row layout and hands its
 * root to bind, which finds two child views by id and binds each one with
 * ListItemUserCalorieConsumingActivityBinding.bind. Callers reach each card's views through the
 * nested bindings activity1 and activity2.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ListItemUserCalorieConsumingActivitiesCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListItemUserCalorieConsumingActivityBinding activity1;

  @NonNull
  public final ListItemUserCalorieConsumingActivityBinding activity2;

  private ListItemUserCalorieConsumingActivitiesCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListItemUserCalorieConsumingActivityBinding activity1,
      @NonNull ListItemUserCalorieConsumingActivityBinding activity2) {
    this.rootView = rootView;
    this.activity1 = activity1;
    this.activity2 = activity2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserCalorieConsumingActivitiesCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view, so parent only supplies layout params. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.list_item_user_calorie_consuming_activities_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserCalorieConsumingActivitiesCarouselBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    // id is set before each lookup, so after a break it names the first missing view. For example,
    // if activity1 is found but activity2 is not, the message names activity2.
    missingId: {
      id = R.id.activity1;
      View activity1;
      activity1 = ViewBindings.findChildViewById(rootView, id);
      if (activity1 == null) {
        break missingId;
      }
      // If a view inside the first card is missing, the nested bind throws before activity2 is
      // looked up, and that error names the card's child.
      ListItemUserCalorieConsumingActivityBinding binding_activity1 = ListItemUserCalorieConsumingActivityBinding.bind(activity1);

      id = R.id.activity2;
      View activity2;
      activity2 = ViewBindings.findChildViewById(rootView, id);
      if (activity2 == null) {
        break missingId;
      }
      ListItemUserCalorieConsumingActivityBinding binding_activity2 = ListItemUserCalorieConsumingActivityBinding.bind(activity2);

      return new ListItemUserCalorieConsumingActivitiesCarouselBinding((ConstraintLayout) rootView,
          binding_activity1, binding_activity2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_favorite_calorie_consuming_activities_list layout, an included title toolbar
 * plus a ConstraintLayout container, to typed fields. inflate builds the view tree and gives its
 * root to bind. bind resolves appbar_layout and wraps it in ViewTitleToolbarBinding, then resolves
 * fragment_container. It returns an immutable holder, or throws NullPointerException naming the
 * first id it could not find.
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

public final class ActivityFavoriteCalorieConsumingActivitiesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding, not the raw view, so toolbar children come from its fields.
   */
  @NonNull
  public final ViewTitleToolbarBinding appbarLayout;

  /**
   * The container is a ConstraintLayout here, matching the edit screen's layout rather than the
   * submit screen's FrameLayout.
   */
  @NonNull
  public final ConstraintLayout fragmentContainer;

  private ActivityFavoriteCalorieConsumingActivitiesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewTitleToolbarBinding appbarLayout,
      @NonNull ConstraintLayout fragmentContainer) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteCalorieConsumingActivitiesListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteCalorieConsumingActivitiesListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout's top view to cast. A non-null parent
    // still contributes layout params.
    View root = inflater.inflate(R.layout.activity_favorite_calorie_consuming_activities_list, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteCalorieConsumingActivitiesListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // The included layout's root is looked up as a plain View and typed only by the nested
      // binding below.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Runs before fragment_container is looked up, so a failure inside the nested bind surfaces
      // first.
      ViewTitleToolbarBinding binding_appbarLayout = ViewTitleToolbarBinding.bind(appbarLayout);

      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Both lookups succeeded before this point. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ActivityFavoriteCalorieConsumingActivitiesListBinding((ConstraintLayout) rootView,
          binding_appbarLayout, fragmentContainer);
    }
    // Converts the numeric id of the missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_calorie_consuming_activities_edit layout, which has an included title-toolbar
 * layout and a ConstraintLayout container, to typed fields. inflate creates the view tree and
 * passes its root to bind. bind looks up both ids, wraps the appbar_layout subtree in
 * ViewTitleToolbarBinding, and returns an immutable holder, or throws NullPointerException naming
 * the missing id.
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

public final class ActivityCalorieConsumingActivitiesEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as the nested binding, so toolbar children are reached through its fields rather than
   * by looking up ids here.
   */
  @NonNull
  public final ViewTitleToolbarBinding appbarLayout;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  private ActivityCalorieConsumingActivitiesEditBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCalorieConsumingActivitiesEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalorieConsumingActivitiesEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the top ConstraintLayout comes back itself. A non-null parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.activity_calorie_consuming_activities_edit, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalorieConsumingActivitiesEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // The included layout's root is found as a plain View and gets its types only from the
      // nested bind.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before fragment_container is checked, so any failure inside it comes
      // first.
      ViewTitleToolbarBinding binding_appbarLayout = ViewTitleToolbarBinding.bind(appbarLayout);

      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Both views were found at this point. The cast requires a ConstraintLayout root.
      return new ActivityCalorieConsumingActivitiesEditBinding((ConstraintLayout) rootView,
          binding_appbarLayout, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

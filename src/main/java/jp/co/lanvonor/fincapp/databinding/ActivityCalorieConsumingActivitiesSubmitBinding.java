/*
 * Binds the activity_calorie_consuming_activities_submit layout to typed fields: a LinearLayout
 * root holding an included title toolbar and a FrameLayout container. inflate produces the tree
 * and hands the root to bind. bind resolves appbar_layout and wraps it in ViewTitleToolbarBinding,
 * then resolves fragment_container, and either returns an immutable holder or throws with the
 * first missing id.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ActivityCalorieConsumingActivitiesSubmitBinding implements ViewBinding {
  /**
   * The cast root given to bind. Unlike the edit screen's binding, this layout's top element must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTitleToolbarBinding appbarLayout;

  /**
   * A FrameLayout here, so code that expects a ConstraintLayout container, as in the edit screen,
   * would fail the lookup's cast.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityCalorieConsumingActivitiesSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleToolbarBinding appbarLayout, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalorieConsumingActivitiesSubmitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalorieConsumingActivitiesSubmitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's top LinearLayout. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_calorie_consuming_activities_submit, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalorieConsumingActivitiesSubmitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested binding wraps the found view. Its result, not the raw view, is what the
      // appbarLayout field holds.
      ViewTitleToolbarBinding binding_appbarLayout = ViewTitleToolbarBinding.bind(appbarLayout);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Reached only after both lookups have succeeded. A non-LinearLayout root throws
      // ClassCastException.
      return new ActivityCalorieConsumingActivitiesSubmitBinding((LinearLayout) rootView,
          binding_appbarLayout, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

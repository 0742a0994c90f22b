/*
 * Gives typed access to the calorie-consuming-activities list layout: its header text, its
 * recycler, and its included error and progress layouts. inflate creates the view tree and passes
 * the root to bind, which finds each child by id and wraps the two included views in their own
 * bindings. A missing view makes bind throw, so a constructed instance always carries all four
 * references.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class FragmentCalorieConsumingActivitiesListBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both errorLayout and progressBar are bindings over included layouts, not plain views.
   */
  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ViewProgressLayoutBinding progressBar;

  @NonNull
  public final RecyclerView recycler;

  private FragmentCalorieConsumingActivitiesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewErrorLayoutBinding errorLayout, @NonNull TextView headerText,
      @NonNull ViewProgressLayoutBinding progressBar, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.headerText = headerText;
    this.progressBar = progressBar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalorieConsumingActivitiesListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. It is added to the parent afterwards
    // only when attachToParent is true, so bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_calorie_consuming_activities_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalorieConsumingActivitiesListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, and the first miss jumps past the return with
    // that id still set. For example, if header_text is absent, the error layout has already been
    // bound, but the exception names header_text.
    missingId: {
      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      ViewErrorLayoutBinding binding_errorLayout = ViewErrorLayoutBinding.bind(errorLayout);

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // This id is read from com.lanvonor.data.R, not from the app's R.
      id = com.lanvonor.data.R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ViewProgressLayoutBinding binding_progressBar = ViewProgressLayoutBinding.bind(progressBar);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and a different root type throws
      // ClassCastException.
      return new FragmentCalorieConsumingActivitiesListBinding((ConstraintLayout) rootView,
          binding_errorLayout, headerText, binding_progressBar, recycler);
    }
    // Runs only after a break. It converts the last id tried into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

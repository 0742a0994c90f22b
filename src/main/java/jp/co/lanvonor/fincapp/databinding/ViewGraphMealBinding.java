/*
 * Binds an already created ConstraintLayout holding a TextView, a FrameLayout, a RecyclerView and
 * an included block. The included block is wrapped in its own ViewMealsIconsBinding. bind checks
 * each ID in order and throws, naming the first one missing, before building the holder. The
 * nested binding is built only after its view is found, so this holder never exists without it.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewGraphMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView graphLabel;

  @NonNull
  public final FrameLayout inputBackground;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a nested binding rather than a raw view, so the included block's children are reached
   * through viewForDay's own fields.
   */
  @NonNull
  public final ViewMealsIconsBinding viewForDay;

  private ViewGraphMealBinding(@NonNull ConstraintLayout rootView, @NonNull TextView graphLabel,
      @NonNull FrameLayout inputBackground, @NonNull RecyclerView recyclerView,
      @NonNull ViewMealsIconsBinding viewForDay) {
    this.rootView = rootView;
    this.graphLabel = graphLabel;
    this.inputBackground = inputBackground;
    this.recyclerView = recyclerView;
    this.viewForDay = viewForDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGraphMealBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.graph_label;
      TextView graphLabel = ViewBindings.findChildViewById(view, id);
      if (graphLabel == null) {
        break missingId;
      }

      id = R.id.input_background;
      FrameLayout inputBackground = ViewBindings.findChildViewById(view, id);
      if (inputBackground == null) {
        break missingId;
      }

      // This ID resolves through com.lanvonor.data.R, while the other IDs here use the app R.
      id = com.lanvonor.data.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_for_day;
      // The included block is fetched as a plain View because its typed children are bound
      // separately on the next line.
      View viewForDay = ViewBindings.findChildViewById(view, id);
      if (viewForDay == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged, because
      // it is outside the missing-ID path below.
      ViewMealsIconsBinding binding_viewForDay = ViewMealsIconsBinding.bind(viewForDay);

      // The root is cast to ConstraintLayout; the nested binding, not the raw included view, is
      // what gets stored.
      return new ViewGraphMealBinding((ConstraintLayout) view, graphLabel, inputBackground,
          recyclerView, binding_viewForDay);
    }
    // id holds whichever ID failed last, which may come from com.lanvonor.data.R, so the reported
    // name can belong to that package.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_body_composition_data layout, a screen with a line graph, a list, a progress
 * bar, a time-period header and three header/value/unit text columns. inflate creates the view
 * tree and passes its root to bind. bind resolves thirteen ids in a fixed order and wraps the
 * time_period_view subtree in its own ViewDashboardTimePeriodBinding. It then builds an immutable
 * holder, or throws NullPointerException naming the first id that resolved to nothing. Callers
 * read the public fields directly and show getRoot.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.graph.LineGraphView;
import jp.co.fincapp.R;

public final class ActivityBodyCompositionDataBinding implements ViewBinding {
  /**
   * The root view bind was given, cast to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineGraphView graphView;

  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView header2;

  @NonNull
  public final TextView header3;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Holds the nested binding rather than the raw view, so the included layout's children are
   * reached through its fields.
   */
  @NonNull
  public final ViewDashboardTimePeriodBinding timePeriodView;

  /**
   * The numbered fields form three columns: header_1, value_1 and unit_1 belong to one column, and
   * likewise for 2 and 3.
   */
  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView unit2;

  @NonNull
  public final TextView unit3;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  private ActivityBodyCompositionDataBinding(@NonNull LinearLayout rootView,
      @NonNull LineGraphView graphView, @NonNull TextView header1, @NonNull TextView header2,
      @NonNull TextView header3, @NonNull RecyclerView listView, @NonNull ProgressBar progress,
      @NonNull ViewDashboardTimePeriodBinding timePeriodView, @NonNull TextView unit1,
      @NonNull TextView unit2, @NonNull TextView unit3, @NonNull TextView value1,
      @NonNull TextView value2, @NonNull TextView value3) {
    this.rootView = rootView;
    this.graphView = graphView;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.listView = listView;
    this.progress = progress;
    this.timePeriodView = timePeriodView;
    this.unit1 = unit1;
    this.unit2 = unit2;
    this.unit3 = unit3;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyCompositionDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyCompositionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's top LinearLayout itself,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_body_composition_data, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyCompositionDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first miss ends the block. If both header_2 and
      // unit_1 are absent, id still holds header_2 when the break happens, so only header_2 is
      // reported.
      id = R.id.graph_view;
      LineGraphView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.header_1;
      TextView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header_2;
      TextView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header_3;
      TextView header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // This id comes from com.lanvonor.data.R rather than the app's R, so the layout's progress bar
      // must use it.
      id = com.lanvonor.data.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.time_period_view;
      // Looked up as a plain View because this is the root of a nested layout. It is typed only
      // through the nested binding.
      View timePeriodView = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodView == null) {
        break missingId;
      }
      // ViewDashboardTimePeriodBinding.bind runs before the remaining lookups. Anything it throws
      // ends this bind before unit_1 is checked.
      ViewDashboardTimePeriodBinding binding_timePeriodView = ViewDashboardTimePeriodBinding.bind(timePeriodView);

      id = R.id.unit_1;
      TextView unit1 = ViewBindings.findChildViewById(rootView, id);
      if (unit1 == null) {
        break missingId;
      }

      id = R.id.unit_2;
      TextView unit2 = ViewBindings.findChildViewById(rootView, id);
      if (unit2 == null) {
        break missingId;
      }

      id = R.id.unit_3;
      TextView unit3 = ViewBindings.findChildViewById(rootView, id);
      if (unit3 == null) {
        break missingId;
      }

      id = R.id.value_1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value_2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value_3;
      TextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      // Built only after all thirteen lookups have succeeded, so no field of the result is null.
      return new ActivityBodyCompositionDataBinding((LinearLayout) rootView, graphView, header1,
          header2, header3, listView, progress, binding_timePeriodView, unit1, unit2, unit3, value1,
          value2, value3);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

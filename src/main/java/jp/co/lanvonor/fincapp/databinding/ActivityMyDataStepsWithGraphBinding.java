/*
 * Gives typed access to the step-count-with-graph activity layout, whose headline area has only
 * the first and third header, unit and value text views. The inflate overloads build
 * R.layout.activity_my_data_steps_with_graph and pass its root to bind. bind looks up each
 * required view in turn, wraps the appbar and time-period includes in their own bindings, and
 * constructs the instance only once every view has been found. Two progress bars are held:
 * mainLoadingSpinner resolved from this module's ids and progress from the data module's ids.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.graph.StepCountGraphView;
import jp.co.fincapp.R;

/**
 * Every field is final and filled once by the private constructor, which only bind calls, so a
 * binding stays tied to the view tree it was built from.
 */
public final class ActivityMyDataStepsWithGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTitleToolbarBinding appbarLayout;

  /**
   * Both FrameLayout containers are required lookups, exactly like the graph view, so a layout
   * variant without either one fails to bind.
   */
  @NonNull
  public final FrameLayout graphHeaderContainer;

  @NonNull
  public final StepCountGraphView graphView;

  @NonNull
  public final FrameLayout graphViewContainer;

  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView header3;

  @NonNull
  public final ListView mainListInActivity;

  @NonNull
  public final ProgressBar mainLoadingSpinner;

  @NonNull
  public final ProgressBar progress;

  /**
   * Holds the binding of the included time-period layout, so its inner views are reached through
   * this object rather than through a raw View.
   */
  @NonNull
  public final ViewDashboardTimePeriodBinding stepsTimePeriodView;

  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView unit3;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value3;

  private ActivityMyDataStepsWithGraphBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleToolbarBinding appbarLayout,
      @NonNull FrameLayout graphHeaderContainer, @NonNull StepCountGraphView graphView,
      @NonNull FrameLayout graphViewContainer, @NonNull TextView header1, @NonNull TextView header3,
      @NonNull ListView mainListInActivity, @NonNull ProgressBar mainLoadingSpinner,
      @NonNull ProgressBar progress, @NonNull ViewDashboardTimePeriodBinding stepsTimePeriodView,
      @NonNull TextView unit1, @NonNull TextView unit3, @NonNull TextView value1,
      @NonNull TextView value3) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.graphHeaderContainer = graphHeaderContainer;
    this.graphView = graphView;
    this.graphViewContainer = graphViewContainer;
    this.header1 = header1;
    this.header3 = header3;
    this.mainListInActivity = mainListInActivity;
    this.mainLoadingSpinner = mainLoadingSpinner;
    this.progress = progress;
    this.stepsTimePeriodView = stepsTimePeriodView;
    this.unit1 = unit1;
    this.unit3 = unit3;
    this.value1 = value1;
    this.value3 = value3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDataStepsWithGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDataStepsWithGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested, because inflate would then return parent rather than the new
    // root that bind needs. parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_my_data_steps_with_graph, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDataStepsWithGraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // The order of these lookups decides which id is reported when more than one view is
      // missing.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      ViewTitleToolbarBinding binding_appbarLayout = ViewTitleToolbarBinding.bind(appbarLayout);

      id = R.id.graph_header_container;
      FrameLayout graphHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphHeaderContainer == null) {
        break missingId;
      }

      id = R.id.graph_view;
      StepCountGraphView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.graph_view_container;
      FrameLayout graphViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphViewContainer == null) {
        break missingId;
      }

      id = R.id.header_1;
      TextView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header_3;
      TextView header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.main_list_in_activity;
      ListView mainListInActivity = ViewBindings.findChildViewById(rootView, id);
      if (mainListInActivity == null) {
        break missingId;
      }

      id = R.id.main_loading_spinner;
      // The spinner is resolved through this module's R while the next lookup uses the data
      // module's R. Both must be present for binding to succeed.
      ProgressBar mainLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mainLoadingSpinner == null) {
        break missingId;
      }

      // This id comes from com.lanvonor.data.R, not this module's R.
      id = com.lanvonor.data.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.steps_time_period_view;
      View stepsTimePeriodView = ViewBindings.findChildViewById(rootView, id);
      if (stepsTimePeriodView == null) {
        break missingId;
      }
      ViewDashboardTimePeriodBinding binding_stepsTimePeriodView = ViewDashboardTimePeriodBinding.bind(stepsTimePeriodView);

      id = R.id.unit_1;
      TextView unit1 = ViewBindings.findChildViewById(rootView, id);
      if (unit1 == null) {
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

      id = R.id.value_3;
      TextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown after all lookups pass.
      return new ActivityMyDataStepsWithGraphBinding((LinearLayout) rootView, binding_appbarLayout,
          graphHeaderContainer, graphView, graphViewContainer, header1, header3, mainListInActivity,
          mainLoadingSpinner, progress, binding_stepsTimePeriodView, unit1, unit3, value1, value3);
    }
    // id still holds the lookup that failed. For example, a missing unit_1 leaves id at
    // R.id.unit_1, and the message ends with that id's full package:id/unit_1 style resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the sleep-with-graph activity layout, so callers reach
 * them without doing their own lookups. Callers get an instance in one of two ways. Either inflate
 * overload builds R.layout.activity_my_data_sleep_with_graph and hands the root to bind, or bind
 * is called directly on a view tree that already exists. bind resolves every required child, wraps
 * the two included sections in their own binding classes, and only then runs the private
 * constructor, so a returned instance has every field filled.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.graph.SleepGraphView;
import jp.co.fincapp.R;

public final class ActivityMyDataSleepWithGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding object for the included toolbar layout rather than the raw view, so the
   * toolbar's inner views are reached through it.
   */
  @NonNull
  public final ViewTitleToolbarBinding appbarLayout;

  @NonNull
  public final SleepGraphView graphView;

  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView header2;

  @NonNull
  public final TextView header3;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Binding for the included time-period section found under radio_group, not the radio group view
   * itself.
   */
  @NonNull
  public final ViewDashboardTimePeriodBinding radioGroup;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  private ActivityMyDataSleepWithGraphBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleToolbarBinding appbarLayout, @NonNull SleepGraphView graphView,
      @NonNull TextView header1, @NonNull TextView header2, @NonNull TextView header3,
      @NonNull ListView listView, @NonNull ProgressBar progress,
      @NonNull ViewDashboardTimePeriodBinding radioGroup, @NonNull TextView value1,
      @NonNull TextView value2, @NonNull TextView value3) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.graphView = graphView;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.listView = listView;
    this.progress = progress;
    this.radioGroup = radioGroup;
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
  public static ActivityMyDataSleepWithGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDataSleepWithGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested here because inflate would then return parent instead of the
    // new root, and bind could not use that. parent only supplies layout parameters, and attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.activity_my_data_sleep_with_graph, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDataSleepWithGraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // Lookups run in a fixed order, so when several views are missing only the earliest one in
      // this sequence is reported. Each include is bound right after its view is found.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      ViewTitleToolbarBinding binding_appbarLayout = ViewTitleToolbarBinding.bind(appbarLayout);

      id = R.id.graph_view;
      SleepGraphView graphView = ViewBindings.findChildViewById(rootView, id);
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
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // This id comes from com.lanvonor.data.R, not this module's R.
      id = com.lanvonor.data.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radio_group;
      View radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      ViewDashboardTimePeriodBinding binding_radioGroup = ViewDashboardTimePeriodBinding.bind(radioGroup);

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

      // The cast requires the layout's root to be a LinearLayout. Any other root type raises
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityMyDataSleepWithGraphBinding((LinearLayout) rootView, binding_appbarLayout,
          graphView, header1, header2, header3, listView, progress, binding_radioGroup, value1,
          value2, value3);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // header_2 is absent, id is R.id.header_2 and getResourceName returns its full
    // package:id/header_2 style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

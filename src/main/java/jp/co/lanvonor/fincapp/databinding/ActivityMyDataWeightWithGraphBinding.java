/*
 * Binds the weight-with-graph activity layout: a line graph, a list, a progress bar, a plain
 * toolbar, the included time-period section, and three header, unit and value text views. The
 * inflate overloads build R.layout.activity_my_data_weight_with_graph and pass the root to bind.
 * bind resolves each id in a fixed order and wraps only the time-period include in its own
 * binding. It returns a fully populated instance, or throws NullPointerException naming the first
 * missing view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.graph.LineGraphView;
import jp.co.fincapp.R;

/**
 * All fields are final and set once through the private constructor, which is reached only from
 * bind.
 */
public final class ActivityMyDataWeightWithGraphBinding implements ViewBinding {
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
  public final ListView listView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Binding object for the included time-period layout found under radio_wrapper, not the wrapper
   * view itself.
   */
  @NonNull
  public final ViewDashboardTimePeriodBinding radioWrapper;

  /**
   * Unlike the sleep and steps layouts, the toolbar here is held directly as a Toolbar view rather
   * than through an included toolbar binding.
   */
  @NonNull
  public final Toolbar toolbar;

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

  private ActivityMyDataWeightWithGraphBinding(@NonNull LinearLayout rootView,
      @NonNull LineGraphView graphView, @NonNull TextView header1, @NonNull TextView header2,
      @NonNull TextView header3, @NonNull ListView listView, @NonNull ProgressBar progress,
      @NonNull ViewDashboardTimePeriodBinding radioWrapper, @NonNull Toolbar toolbar,
      @NonNull TextView unit1, @NonNull TextView unit2, @NonNull TextView unit3,
      @NonNull TextView value1, @NonNull TextView value2, @NonNull TextView value3) {
    this.rootView = rootView;
    this.graphView = graphView;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.listView = listView;
    this.progress = progress;
    this.radioWrapper = radioWrapper;
    this.toolbar = toolbar;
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
  public static ActivityMyDataWeightWithGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDataWeightWithGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested, because inflate would then return parent instead of the new
    // root that bind must receive. parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_my_data_weight_with_graph, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDataWeightWithGraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The graph view is checked first, so a layout missing it reports graph_view even if other
      // views are also absent.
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

      id = R.id.radio_wrapper;
      View radioWrapper = ViewBindings.findChildViewById(rootView, id);
      if (radioWrapper == null) {
        break missingId;
      }
      ViewDashboardTimePeriodBinding binding_radioWrapper = ViewDashboardTimePeriodBinding.bind(radioWrapper);

      id = R.id.toolbar;
      // The toolbar is taken as the found view itself, with no nested bind call, so its children
      // are not exposed by this binding.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMyDataWeightWithGraphBinding((LinearLayout) rootView, graphView, header1,
          header2, header3, listView, progress, binding_radioWrapper, toolbar, unit1, unit2, unit3,
          value1, value2, value3);
    }
    // For example, if value_2 is missing, id is R.id.value_2 when the block breaks, and its full
    // package:id/value_2 style name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_post_blood_pressure layout, whose root is a RelativeLayout, to ten typed
 * child references. They are text views for the date, times and the two pressure inputs, plus a
 * spinner, a label, a FincValidationButton named post and a progress bar. inflate creates the tree
 * and hands it to bind. bind fetches each child by ID in declaration order and stops at the first
 * one that is missing. Every field is final and set once by the private constructor, so an
 * instance always refers to the single view tree it was bound from.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.common.FincValidationButton;
import jp.co.fincapp.R;

public final class FragmentPostBloodPressureBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bloodPressureCalculationHour;

  @NonNull
  public final TextView bloodPressureInputTimeZone;

  @NonNull
  public final Spinner bloodPressureSpinner;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateNoStyle;

  @NonNull
  public final TextView diastolicBloodPressureInput;

  @NonNull
  public final TextView label1;

  @NonNull
  public final FincValidationButton post;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView systolicBloodPressureInput;

  private FragmentPostBloodPressureBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bloodPressureCalculationHour,
      @NonNull TextView bloodPressureInputTimeZone, @NonNull Spinner bloodPressureSpinner,
      @NonNull TextView date, @NonNull TextView dateNoStyle,
      @NonNull TextView diastolicBloodPressureInput, @NonNull TextView label1,
      @NonNull FincValidationButton post, @NonNull ProgressBar progress,
      @NonNull TextView systolicBloodPressureInput) {
    this.rootView = rootView;
    this.bloodPressureCalculationHour = bloodPressureCalculationHour;
    this.bloodPressureInputTimeZone = bloodPressureInputTimeZone;
    this.bloodPressureSpinner = bloodPressureSpinner;
    this.date = date;
    this.dateNoStyle = dateNoStyle;
    this.diastolicBloodPressureInput = diastolicBloodPressureInput;
    this.label1 = label1;
    this.post = post;
    this.progress = progress;
    this.systolicBloodPressureInput = systolicBloodPressureInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload here, so callers always choose the parent and the attach
   * flag. The inflater gets false so that the parent only shapes the root's LayoutParams. A true
   * flag with a null parent fails at the manual addView call.
   */
  @NonNull
  public static FragmentPostBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostBloodPressureBinding bind(@NonNull View rootView) {
    // bind never returns a partial result: either all ten views are found and the constructor
    // runs, or control falls through to the throw below. The checks run from top to bottom, so
    // their order decides which ID is reported when several are absent.
    int id;
    missingId: {
      id = R.id.blood_pressure_calculation_hour;
      TextView bloodPressureCalculationHour = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureCalculationHour == null) {
        break missingId;
      }

      id = R.id.blood_pressure_input_time_zone;
      TextView bloodPressureInputTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureInputTimeZone == null) {
        break missingId;
      }

      id = R.id.blood_pressure_spinner;
      Spinner bloodPressureSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureSpinner == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_no_style;
      TextView dateNoStyle = ViewBindings.findChildViewById(rootView, id);
      if (dateNoStyle == null) {
        break missingId;
      }

      id = R.id.diastolic_blood_pressure_input;
      TextView diastolicBloodPressureInput = ViewBindings.findChildViewById(rootView, id);
      if (diastolicBloodPressureInput == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.post;
      // findChildViewById returns a generic type, so the cast to FincValidationButton happens on
      // this assignment. A view with this ID but of another class throws ClassCastException rather
      // than leading to the missing-view branch.
      FincValidationButton post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      // This ID is taken from com.lanvonor.data.R rather than this module's R. The progress bar in the
      // layout must carry that ID or bind fails here.
      id = com.lanvonor.data.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.systolic_blood_pressure_input;
      TextView systolicBloodPressureInput = ViewBindings.findChildViewById(rootView, id);
      if (systolicBloodPressureInput == null) {
        break missingId;
      }

      // The RelativeLayout cast applies to whatever view was passed to bind. Calling bind directly
      // with a root of another type throws ClassCastException, even when all ten children exist.
      return new FragmentPostBloodPressureBinding((RelativeLayout) rootView,
          bloodPressureCalculationHour, bloodPressureInputTimeZone, bloodPressureSpinner, date,
          dateNoStyle, diastolicBloodPressureInput, label1, post, progress,
          systolicBloodPressureInput);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the exact resource. If the ID is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

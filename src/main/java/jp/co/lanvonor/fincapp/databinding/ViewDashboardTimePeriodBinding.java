/*
 * Wraps an existing RadioGroup whose five RadioButton descendants are exposed as typed fields, so
 * callers can check or listen to each one without repeating ID lookups. The only entry point,
 * bind, searches the given view for each button in a fixed order. It either builds the holder or
 * throws a NullPointerException naming the first ID it could not find.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewDashboardTimePeriodBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton days10;

  @NonNull
  public final RadioButton days1096;

  @NonNull
  public final RadioButton days30;

  @NonNull
  public final RadioButton days366;

  @NonNull
  public final RadioButton days90;

  /**
   * This holds the view passed to bind itself, not a child, so it is the same object as rootView,
   * just reachable as a public field.
   */
  @NonNull
  public final RadioGroup radioWrapper;

  private ViewDashboardTimePeriodBinding(@NonNull RadioGroup rootView, @NonNull RadioButton days10,
      @NonNull RadioButton days1096, @NonNull RadioButton days30, @NonNull RadioButton days366,
      @NonNull RadioButton days90, @NonNull RadioGroup radioWrapper) {
    this.rootView = rootView;
    this.days10 = days10;
    this.days1096 = days1096;
    this.days30 = days30;
    this.days366 = days366;
    this.days90 = days90;
    this.radioWrapper = radioWrapper;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardTimePeriodBinding bind(@NonNull View view) {
    // id is reassigned before each lookup, so when a lookup fails it still holds the ID that was
    // missing, and the message below reports that ID.
    int id;
    missingId: {
      id = R.id.days_10;
      // findChildViewById searches the descendants of view's direct children and never matches
      // view itself; a view that is not a ViewGroup yields null, which ends in the exception
      // below.
      RadioButton days10 = ViewBindings.findChildViewById(view, id);
      if (days10 == null) {
        break missingId;
      }

      id = R.id.days_1096;
      RadioButton days1096 = ViewBindings.findChildViewById(view, id);
      if (days1096 == null) {
        break missingId;
      }

      id = R.id.days_30;
      RadioButton days30 = ViewBindings.findChildViewById(view, id);
      if (days30 == null) {
        break missingId;
      }

      id = R.id.days_366;
      RadioButton days366 = ViewBindings.findChildViewById(view, id);
      if (days366 == null) {
        break missingId;
      }

      id = R.id.days_90;
      RadioButton days90 = ViewBindings.findChildViewById(view, id);
      if (days90 == null) {
        break missingId;
      }

      // Taken by a cast, not a lookup, because the wrapper is the root; a root of any other type
      // fails here with ClassCastException.
      RadioGroup radioWrapper = (RadioGroup) view;

      return new ViewDashboardTimePeriodBinding((RadioGroup) view, days10, days1096, days30,
          days366, days90, radioWrapper);
    }
    // This is reached only through a break; getResourceName turns the int ID into its full
    // resource name and throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

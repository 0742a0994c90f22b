/*
 * Gives typed access to a popup with an intake section and a consumption section, each with a
 * title, a description and a leading View. The popup also has an overall title, a close image and
 * an inner popup container. inflate creates the tree from its layout resource and passes the root
 * to bind, which finds all nine children in field order. The first child not found stops the
 * search, and the id still held is turned into the NullPointerException message. The binding is
 * built only when all nine are present.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewCalorieConsumingActivitiesIncludeStepsPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calorieConsumptionDescription;

  @NonNull
  public final TextView calorieConsumptionTitle;

  @NonNull
  public final View calorieConsumptionTitleStart;

  @NonNull
  public final TextView calorieIntakeDescription;

  @NonNull
  public final TextView calorieIntakeTitle;

  @NonNull
  public final View calorieIntakeTitleStart;

  @NonNull
  public final TextView calorieTitle;

  @NonNull
  public final ImageView close;

  /**
   * A separate ConstraintLayout found below the root by the popup id, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout popup;

  private ViewCalorieConsumingActivitiesIncludeStepsPopupWindowBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView calorieConsumptionDescription,
      @NonNull TextView calorieConsumptionTitle, @NonNull View calorieConsumptionTitleStart,
      @NonNull TextView calorieIntakeDescription, @NonNull TextView calorieIntakeTitle,
      @NonNull View calorieIntakeTitleStart, @NonNull TextView calorieTitle,
      @NonNull ImageView close, @NonNull ConstraintLayout popup) {
    this.rootView = rootView;
    this.calorieConsumptionDescription = calorieConsumptionDescription;
    this.calorieConsumptionTitle = calorieConsumptionTitle;
    this.calorieConsumptionTitleStart = calorieConsumptionTitleStart;
    this.calorieIntakeDescription = calorieIntakeDescription;
    this.calorieIntakeTitle = calorieIntakeTitle;
    this.calorieIntakeTitleStart = calorieIntakeTitleStart;
    this.calorieTitle = calorieTitle;
    this.close = close;
    this.popup = popup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalorieConsumingActivitiesIncludeStepsPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflated root gets layout params from it. false keeps inflate
    // returning the root itself instead of parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.view_calorie_consuming_activities_include_steps_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalorieConsumingActivitiesIncludeStepsPopupWindowBinding bind(
      @NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.calorie_consumption_description;
      TextView calorieConsumptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (calorieConsumptionDescription == null) {
        break missingId;
      }

      id = R.id.calorie_consumption_title;
      TextView calorieConsumptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (calorieConsumptionTitle == null) {
        break missingId;
      }

      // Typed only as View, so any widget with this id satisfies the check; the same holds for
      // calorie_intake_title_start.
      id = R.id.calorie_consumption_title_start;
      View calorieConsumptionTitleStart = ViewBindings.findChildViewById(rootView, id);
      if (calorieConsumptionTitleStart == null) {
        break missingId;
      }

      id = R.id.calorie_intake_description;
      TextView calorieIntakeDescription = ViewBindings.findChildViewById(rootView, id);
      if (calorieIntakeDescription == null) {
        break missingId;
      }

      id = R.id.calorie_intake_title;
      TextView calorieIntakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (calorieIntakeTitle == null) {
        break missingId;
      }

      id = R.id.calorie_intake_title_start;
      View calorieIntakeTitleStart = ViewBindings.findChildViewById(rootView, id);
      if (calorieIntakeTitleStart == null) {
        break missingId;
      }

      id = R.id.calorie_title;
      TextView calorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (calorieTitle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.popup;
      // findChildViewById searches below the root, so the root cannot satisfy the popup id itself;
      // a separate child must carry it.
      ConstraintLayout popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ViewCalorieConsumingActivitiesIncludeStepsPopupWindowBinding(
          (ConstraintLayout) rootView, calorieConsumptionDescription, calorieConsumptionTitle,
          calorieConsumptionTitleStart, calorieIntakeDescription, calorieIntakeTitle,
          calorieIntakeTitleStart, calorieTitle, close, popup);
    }
    // For example, with the first five children found and calorie_intake_title_start absent, id
    // equals R.id.calorie_intake_title_start. The message is then "Missing required view with ID:
    // " followed by that resource's "package:id/calorie_intake_title_start" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the twenty-one child views of the meal title component layout: text views,
 * image views, plain views and guidelines. inflate creates the layout detached, optionally
 * attaches it, and passes its root to bind. bind looks up every child in alphabetical order of
 * field name and stops at the first one missing, throwing with that id's resource name. Otherwise
 * it builds the binding from all twenty-one references. The root itself is held separately and
 * returned by getRoot.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewPostUserMealTitleComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five input Guideline fields (bottom, center, end, start, top) are ConstraintLayout helpers
   * that place other children and draw nothing.
   */
  @NonNull
  public final Guideline bottomInputGuideline;

  @NonNull
  public final TextView calorieTitle;

  @NonNull
  public final Guideline centerInputGuideline;

  @NonNull
  public final TextView dateTimeText;

  /**
   * Typed as plain View, like timeOverView, viewDay and viewTime, so only View members are
   * reachable without a cast.
   */
  @NonNull
  public final View dayOverView;

  @NonNull
  public final Guideline endInputGuideline;

  /**
   * Both spinner icons are ImageView, so their images are set through the ImageView API.
   */
  @NonNull
  public final ImageView iconDaySpinner;

  @NonNull
  public final ImageView iconTimeSpinner;

  @NonNull
  public final TextView recommendedCaloricIntake;

  @NonNull
  public final TextView recommendedCaloricIntakeTitle;

  @NonNull
  public final TextView recommendedCaloricIntakeUnit;

  @NonNull
  public final Guideline startInputGuideline;

  /**
   * textDate, textSlash and textTime are three separate TextViews, each looked up and checked on
   * its own.
   */
  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textSlash;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final View timeOverView;

  @NonNull
  public final Guideline topInputGuideline;

  @NonNull
  public final TextView totalCalorie;

  @NonNull
  public final TextView totalCalorieUnit;

  @NonNull
  public final View viewDay;

  @NonNull
  public final View viewTime;

  /**
   * Private, so bindings come only from bind, after every one of the twenty-one children has been
   * found.
   */
  private ViewPostUserMealTitleComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomInputGuideline, @NonNull TextView calorieTitle,
      @NonNull Guideline centerInputGuideline, @NonNull TextView dateTimeText,
      @NonNull View dayOverView, @NonNull Guideline endInputGuideline,
      @NonNull ImageView iconDaySpinner, @NonNull ImageView iconTimeSpinner,
      @NonNull TextView recommendedCaloricIntake, @NonNull TextView recommendedCaloricIntakeTitle,
      @NonNull TextView recommendedCaloricIntakeUnit, @NonNull Guideline startInputGuideline,
      @NonNull TextView textDate, @NonNull TextView textSlash, @NonNull TextView textTime,
      @NonNull View timeOverView, @NonNull Guideline topInputGuideline,
      @NonNull TextView totalCalorie, @NonNull TextView totalCalorieUnit, @NonNull View viewDay,
      @NonNull View viewTime) {
    this.rootView = rootView;
    this.bottomInputGuideline = bottomInputGuideline;
    this.calorieTitle = calorieTitle;
    this.centerInputGuideline = centerInputGuideline;
    this.dateTimeText = dateTimeText;
    this.dayOverView = dayOverView;
    this.endInputGuideline = endInputGuideline;
    this.iconDaySpinner = iconDaySpinner;
    this.iconTimeSpinner = iconTimeSpinner;
    this.recommendedCaloricIntake = recommendedCaloricIntake;
    this.recommendedCaloricIntakeTitle = recommendedCaloricIntakeTitle;
    this.recommendedCaloricIntakeUnit = recommendedCaloricIntakeUnit;
    this.startInputGuideline = startInputGuideline;
    this.textDate = textDate;
    this.textSlash = textSlash;
    this.textTime = textTime;
    this.timeOverView = timeOverView;
    this.topInputGuideline = topInputGuideline;
    this.totalCalorie = totalCalorie;
    this.totalCalorieUnit = totalCalorieUnit;
    this.viewDay = viewDay;
    this.viewTime = viewTime;
  }

  /**
   * Returns the root as ConstraintLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostUserMealTitleComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the component's own root rather than parent, which is
    // what bind needs. parent may be null only when attachToParent is false, since otherwise
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_post_user_meal_title_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostUserMealTitleComponentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This is the first lookup, so if the layout lacked every child, the error would name
      // bottom_input_guideline, because checks stop at the first miss.
      id = R.id.bottom_input_guideline;
      Guideline bottomInputGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomInputGuideline == null) {
        break missingId;
      }

      id = R.id.calorie_title;
      TextView calorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (calorieTitle == null) {
        break missingId;
      }

      id = R.id.center_input_guideline;
      Guideline centerInputGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerInputGuideline == null) {
        break missingId;
      }

      id = R.id.date_time_text;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      // findChildViewById searches below the root and skips the root itself, so each of these ids
      // must belong to a descendant.
      id = R.id.day_over_view;
      View dayOverView = ViewBindings.findChildViewById(rootView, id);
      if (dayOverView == null) {
        break missingId;
      }

      id = R.id.end_input_guideline;
      Guideline endInputGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endInputGuideline == null) {
        break missingId;
      }

      id = R.id.icon_day_spinner;
      ImageView iconDaySpinner = ViewBindings.findChildViewById(rootView, id);
      if (iconDaySpinner == null) {
        break missingId;
      }

      id = R.id.icon_time_spinner;
      ImageView iconTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (iconTimeSpinner == null) {
        break missingId;
      }

      // The three recommended-intake lookups run back to back. With only the unit view missing,
      // the message names recommended_caloric_intake_unit.
      id = R.id.recommended_caloric_intake;
      TextView recommendedCaloricIntake = ViewBindings.findChildViewById(rootView, id);
      if (recommendedCaloricIntake == null) {
        break missingId;
      }

      id = R.id.recommended_caloric_intake_title;
      TextView recommendedCaloricIntakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedCaloricIntakeTitle == null) {
        break missingId;
      }

      id = R.id.recommended_caloric_intake_unit;
      TextView recommendedCaloricIntakeUnit = ViewBindings.findChildViewById(rootView, id);
      if (recommendedCaloricIntakeUnit == null) {
        break missingId;
      }

      id = R.id.start_input_guideline;
      Guideline startInputGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startInputGuideline == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_slash;
      TextView textSlash = ViewBindings.findChildViewById(rootView, id);
      if (textSlash == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.time_over_view;
      View timeOverView = ViewBindings.findChildViewById(rootView, id);
      if (timeOverView == null) {
        break missingId;
      }

      id = R.id.top_input_guideline;
      Guideline topInputGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topInputGuideline == null) {
        break missingId;
      }

      // total_calorie and total_calorie_unit are separate views, so each is checked and can fail
      // independently.
      id = R.id.total_calorie;
      TextView totalCalorie = ViewBindings.findChildViewById(rootView, id);
      if (totalCalorie == null) {
        break missingId;
      }

      id = R.id.total_calorie_unit;
      TextView totalCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (totalCalorieUnit == null) {
        break missingId;
      }

      id = R.id.view_day;
      View viewDay = ViewBindings.findChildViewById(rootView, id);
      if (viewDay == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twenty-one children exist and the binding
      // can be built.
      id = R.id.view_time;
      View viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new ViewPostUserMealTitleComponentBinding((ConstraintLayout) rootView,
          bottomInputGuideline, calorieTitle, centerInputGuideline, dateTimeText, dayOverView,
          endInputGuideline, iconDaySpinner, iconTimeSpinner, recommendedCaloricIntake,
          recommendedCaloricIntakeTitle, recommendedCaloricIntakeUnit, startInputGuideline,
          textDate, textSlash, textTime, timeOverView, topInputGuideline, totalCalorie,
          totalCalorieUnit, viewDay, viewTime);
    }
    // Reached only via break, with id still set to the lookup that failed, so the message names
    // exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

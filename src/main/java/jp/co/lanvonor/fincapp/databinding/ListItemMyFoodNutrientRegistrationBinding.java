/*
 * Gives typed access to the views of the list_item_my_food_nutrient_registration layout: a
 * ConstraintLayout root holding a name TextView, a value EditText and four Guidelines. inflate
 * builds the layout and hands its root to bind. bind looks up each child by id and passes them to
 * the private constructor, so a returned binding always has all six views set. If the layout lacks
 * any of those ids, bind throws a NullPointerException naming the first absent id and returns no
 * binding.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ListItemMyFoodNutrientRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView myFoodNutritionRegistrationName;

  /**
   * The only editable view among the fields; code that reads the entered value reads it from this
   * reference.
   */
  @NonNull
  public final EditText myFoodNutritionRegistrationValue;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private, so instances come only from bind, and inflate also ends in bind; each field is
   * assigned once here and never changes afterwards.
   */
  private ListItemMyFoodNutrientRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull TextView myFoodNutritionRegistrationName,
      @NonNull EditText myFoodNutritionRegistrationValue, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.myFoodNutritionRegistrationName = myFoodNutritionRegistrationName;
    this.myFoodNutritionRegistrationValue = myFoodNutritionRegistrationValue;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, typed narrower than ViewBinding's View
    // so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ListItemMyFoodNutrientRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent without adding the view yet; the view is added by hand below only when asked.
    View root = inflater.inflate(R.layout.list_item_my_food_nutrient_registration, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyFoodNutrientRegistrationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below; only a run in which
    // all six lookups succeed reaches the return.
    missingId: {
      // Lookups run in alphabetical order of id name and stop at the first miss. If both
      // end_guideline and top_guideline were absent, id would hold R.id.end_guideline and the
      // message would name only that view.
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.my_food_nutrition_registration_name;
      TextView myFoodNutritionRegistrationName = ViewBindings.findChildViewById(rootView, id);
      if (myFoodNutritionRegistrationName == null) {
        break missingId;
      }

      id = R.id.my_food_nutrition_registration_value;
      EditText myFoodNutritionRegistrationValue = ViewBindings.findChildViewById(rootView, id);
      if (myFoodNutritionRegistrationValue == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type ends in
      // a ClassCastException here, not in the missing-view error.
      return new ListItemMyFoodNutrientRegistrationBinding((ConstraintLayout) rootView,
          bottomGuideline, endGuideline, myFoodNutritionRegistrationName,
          myFoodNutritionRegistrationValue, startGuideline, topGuideline);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a ConstraintLayout holding four AppCompatImageViews, three Guidelines and
 * two TextViews. bind is the only route to an instance, because the constructor is private. bind
 * checks all nine children of an already inflated root, in order, and throws at the first one
 * missing. Every field is public and final, set once from the views found. Unlike the mission
 * empty view, this binding has no container field and no button.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewMyFoodEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the id name black_circle, as the mission empty view does. Lookups here search only under
   * this rootView, so the same name inside another layout does not interfere.
   */
  @NonNull
  public final AppCompatImageView blackCircle;

  /**
   * The three Guidelines are bound like any other view. bind only requires them to exist and does
   * not read their positions.
   */
  @NonNull
  public final Guideline emptyEndLine;

  @NonNull
  public final Guideline emptyStartLine;

  @NonNull
  public final Guideline emptyTopLine;

  @NonNull
  public final AppCompatImageView fincPlusLogo;

  @NonNull
  public final AppCompatImageView myFoodEmptyStateExample;

  @NonNull
  public final AppCompatImageView myFoodIcon;

  @NonNull
  public final TextView myFoodNoListItemDetailText;

  @NonNull
  public final TextView myFoodNoListItemText;

  private ViewMyFoodEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView blackCircle, @NonNull Guideline emptyEndLine,
      @NonNull Guideline emptyStartLine, @NonNull Guideline emptyTopLine,
      @NonNull AppCompatImageView fincPlusLogo, @NonNull AppCompatImageView myFoodEmptyStateExample,
      @NonNull AppCompatImageView myFoodIcon, @NonNull TextView myFoodNoListItemDetailText,
      @NonNull TextView myFoodNoListItemText) {
    this.rootView = rootView;
    this.blackCircle = blackCircle;
    this.emptyEndLine = emptyEndLine;
    this.emptyStartLine = emptyStartLine;
    this.emptyTopLine = emptyTopLine;
    this.fincPlusLogo = fincPlusLogo;
    this.myFoodEmptyStateExample = myFoodEmptyStateExample;
    this.myFoodIcon = myFoodIcon;
    this.myFoodNoListItemDetailText = myFoodNoListItemDetailText;
    this.myFoodNoListItemText = myFoodNoListItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyFoodEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.black_circle;
      AppCompatImageView blackCircle = ViewBindings.findChildViewById(rootView, id);
      if (blackCircle == null) {
        break missingId;
      }

      id = R.id.empty_end_line;
      Guideline emptyEndLine = ViewBindings.findChildViewById(rootView, id);
      if (emptyEndLine == null) {
        break missingId;
      }

      id = R.id.empty_start_line;
      Guideline emptyStartLine = ViewBindings.findChildViewById(rootView, id);
      if (emptyStartLine == null) {
        break missingId;
      }

      id = R.id.empty_top_line;
      Guideline emptyTopLine = ViewBindings.findChildViewById(rootView, id);
      if (emptyTopLine == null) {
        break missingId;
      }

      id = R.id.finc_plus_logo;
      // The assignment casts to AppCompatImageView, so a plain ImageView under this id would throw
      // ClassCastException instead of reporting a missing view.
      AppCompatImageView fincPlusLogo = ViewBindings.findChildViewById(rootView, id);
      if (fincPlusLogo == null) {
        break missingId;
      }

      id = R.id.my_food_empty_state_example;
      AppCompatImageView myFoodEmptyStateExample = ViewBindings.findChildViewById(rootView, id);
      if (myFoodEmptyStateExample == null) {
        break missingId;
      }

      id = R.id.my_food_icon;
      AppCompatImageView myFoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (myFoodIcon == null) {
        break missingId;
      }

      id = R.id.my_food_no_list_item_detail_text;
      TextView myFoodNoListItemDetailText = ViewBindings.findChildViewById(rootView, id);
      if (myFoodNoListItemDetailText == null) {
        break missingId;
      }

      id = R.id.my_food_no_list_item_text;
      TextView myFoodNoListItemText = ViewBindings.findChildViewById(rootView, id);
      if (myFoodNoListItemText == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout. A different root type throws here after all children
      // were found.
      return new ViewMyFoodEmptyStateBinding((ConstraintLayout) rootView, blackCircle, emptyEndLine,
          emptyStartLine, emptyTopLine, fincPlusLogo, myFoodEmptyStateExample, myFoodIcon,
          myFoodNoListItemDetailText, myFoodNoListItemText);
    }
    // Builds the message from the id left by the break, so it names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

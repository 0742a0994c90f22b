/*
 * Binds the thirteen child views of one row layout: a Button, an ImageButton, seven text views,
 * three guidelines and one image view. inflate creates the row and passes it to bind, which looks
 * up each id in a fixed order beneath the root. If every view is found with the expected type,
 * bind returns an instance whose fields all hold non-null views; otherwise it throws, and the
 * exception names the first id that was absent. The binding holds only references and sets no text
 * or listeners itself.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ListItemMyFoodListContentBinding implements ViewBinding {
  /**
   * Root of the row; getRoot returns it, and bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addMyFoodButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView myFoodAvailableCarbohydrateText;

  @NonNull
  public final TextView myFoodAvailableCarbohydrateWithUnitText;

  @NonNull
  public final TextView myFoodCalorieSlashText;

  @NonNull
  public final TextView myFoodCaloriesText;

  @NonNull
  public final TextView myFoodListItemTitleText;

  /**
   * The three guidelines exist only to position other views, but bind still fails if any of them
   * is absent from the layout.
   */
  @NonNull
  public final Guideline myFoodListNutritionBottomLine;

  @NonNull
  public final Guideline myFoodListNutritionStartLine;

  @NonNull
  public final Guideline myFoodListNutritionTopLine;

  @NonNull
  public final ImageView myFoodPlusIcon;

  @NonNull
  public final TextView myFoodQuantityText;

  @NonNull
  public final TextView myFoodUnitNameText;

  /**
   * Private; bind calls it only after confirming that all thirteen views are non-null.
   */
  private ListItemMyFoodListContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addMyFoodButton, @NonNull ImageButton menuButton,
      @NonNull TextView myFoodAvailableCarbohydrateText,
      @NonNull TextView myFoodAvailableCarbohydrateWithUnitText,
      @NonNull TextView myFoodCalorieSlashText, @NonNull TextView myFoodCaloriesText,
      @NonNull TextView myFoodListItemTitleText, @NonNull Guideline myFoodListNutritionBottomLine,
      @NonNull Guideline myFoodListNutritionStartLine,
      @NonNull Guideline myFoodListNutritionTopLine, @NonNull ImageView myFoodPlusIcon,
      @NonNull TextView myFoodQuantityText, @NonNull TextView myFoodUnitNameText) {
    this.rootView = rootView;
    this.addMyFoodButton = addMyFoodButton;
    this.menuButton = menuButton;
    this.myFoodAvailableCarbohydrateText = myFoodAvailableCarbohydrateText;
    this.myFoodAvailableCarbohydrateWithUnitText = myFoodAvailableCarbohydrateWithUnitText;
    this.myFoodCalorieSlashText = myFoodCalorieSlashText;
    this.myFoodCaloriesText = myFoodCaloriesText;
    this.myFoodListItemTitleText = myFoodListItemTitleText;
    this.myFoodListNutritionBottomLine = myFoodListNutritionBottomLine;
    this.myFoodListNutritionStartLine = myFoodListNutritionStartLine;
    this.myFoodListNutritionTopLine = myFoodListNutritionTopLine;
    this.myFoodPlusIcon = myFoodPlusIcon;
    this.myFoodQuantityText = myFoodQuantityText;
    this.myFoodUnitNameText = myFoodUnitNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, because the row is added to it before
   * binding.
   */
  @NonNull
  public static ListItemMyFoodListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row's own root for bind; the parent still
    // supplies matching layout parameters.
    View root = inflater.inflate(R.layout.list_item_my_food_list_content, parent, false);
    // The row is attached first and bound second, so the views are already in the parent when bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyFoodListContentBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing id survives the break and can be reported.
    int id;
    // Lookups run in field order; if the first lookup, add_my_food_button, is absent, the check
    // stops at once, and the missing calorie views later in the order are not reported.
    missingId: {
      id = R.id.add_my_food_button;
      Button addMyFoodButton = ViewBindings.findChildViewById(rootView, id);
      if (addMyFoodButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      // The generic result is cast to ImageButton on assignment, so a plain Button under
      // menu_button throws ClassCastException here instead of being treated as absent.
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.my_food_available_carbohydrate_text;
      TextView myFoodAvailableCarbohydrateText = ViewBindings.findChildViewById(rootView, id);
      if (myFoodAvailableCarbohydrateText == null) {
        break missingId;
      }

      id = R.id.my_food_available_carbohydrate_with_unit_text;
      TextView myFoodAvailableCarbohydrateWithUnitText = ViewBindings.findChildViewById(rootView, id);
      if (myFoodAvailableCarbohydrateWithUnitText == null) {
        break missingId;
      }

      id = R.id.my_food_calorie_slash_text;
      TextView myFoodCalorieSlashText = ViewBindings.findChildViewById(rootView, id);
      if (myFoodCalorieSlashText == null) {
        break missingId;
      }

      id = R.id.my_food_calories_text;
      TextView myFoodCaloriesText = ViewBindings.findChildViewById(rootView, id);
      if (myFoodCaloriesText == null) {
        break missingId;
      }

      id = R.id.my_food_list_item_title_text;
      TextView myFoodListItemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (myFoodListItemTitleText == null) {
        break missingId;
      }

      id = R.id.my_food_list_nutrition_bottom_line;
      Guideline myFoodListNutritionBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (myFoodListNutritionBottomLine == null) {
        break missingId;
      }

      id = R.id.my_food_list_nutrition_start_line;
      Guideline myFoodListNutritionStartLine = ViewBindings.findChildViewById(rootView, id);
      if (myFoodListNutritionStartLine == null) {
        break missingId;
      }

      id = R.id.my_food_list_nutrition_top_line;
      Guideline myFoodListNutritionTopLine = ViewBindings.findChildViewById(rootView, id);
      if (myFoodListNutritionTopLine == null) {
        break missingId;
      }

      id = R.id.my_food_plus_icon;
      ImageView myFoodPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (myFoodPlusIcon == null) {
        break missingId;
      }

      id = R.id.my_food_quantity_text;
      TextView myFoodQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (myFoodQuantityText == null) {
        break missingId;
      }

      id = R.id.my_food_unit_name_text;
      TextView myFoodUnitNameText = ViewBindings.findChildViewById(rootView, id);
      if (myFoodUnitNameText == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the cast of the root view is the only remaining
      // check.
      return new ListItemMyFoodListContentBinding((ConstraintLayout) rootView, addMyFoodButton,
          menuButton, myFoodAvailableCarbohydrateText, myFoodAvailableCarbohydrateWithUnitText,
          myFoodCalorieSlashText, myFoodCaloriesText, myFoodListItemTitleText,
          myFoodListNutritionBottomLine, myFoodListNutritionStartLine, myFoodListNutritionTopLine,
          myFoodPlusIcon, myFoodQuantityText, myFoodUnitNameText);
    }
    // The numeric id becomes its full resource name, so the message identifies the absent view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract, so callers never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

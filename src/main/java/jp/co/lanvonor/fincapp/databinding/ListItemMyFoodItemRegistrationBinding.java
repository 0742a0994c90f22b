/*
 * Gives typed access to the eight child views of one row layout: two guidelines, three text views,
 * two image views and one EditText. inflate builds the row and hands it to bind, which resolves
 * each child by id in a fixed order. An instance is returned only when all eight are present;
 * otherwise bind throws, naming the first id it could not find.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ListItemMyFoodItemRegistrationBinding implements ViewBinding {
  /**
   * Root of the row, exposed through getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView myFoodCompulsoryInput;

  @NonNull
  public final ImageView myFoodMenuHelp;

  @NonNull
  public final TextView myFoodMenuText;

  @NonNull
  public final ImageView myFoodMenuTextActionButton;

  /**
   * Here the input is an EditText, while the select variant binds a MaterialButton under the same
   * id.
   */
  @NonNull
  public final EditText myFoodMenuTextInput;

  /**
   * bind looks this up under my_food_validation_rule_text_, with the trailing underscore, so the
   * field name and the id differ.
   */
  @NonNull
  public final TextView myFoodValidationRuleText;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Private; bind is the only caller, after checking every argument for null.
   */
  private ListItemMyFoodItemRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull TextView myFoodCompulsoryInput,
      @NonNull ImageView myFoodMenuHelp, @NonNull TextView myFoodMenuText,
      @NonNull ImageView myFoodMenuTextActionButton, @NonNull EditText myFoodMenuTextInput,
      @NonNull TextView myFoodValidationRuleText, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.myFoodCompulsoryInput = myFoodCompulsoryInput;
    this.myFoodMenuHelp = myFoodMenuHelp;
    this.myFoodMenuText = myFoodMenuText;
    this.myFoodMenuTextActionButton = myFoodMenuTextActionButton;
    this.myFoodMenuTextInput = myFoodMenuTextInput;
    this.myFoodValidationRuleText = myFoodValidationRuleText;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since the view is then added to it.
   */
  @NonNull
  public static ListItemMyFoodItemRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout parameters; attachment is done separately
    // so bind receives the row's own root.
    View root = inflater.inflate(R.layout.list_item_my_food_item_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyFoodItemRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block with id still set to that lookup, and the code after
    // the block reports it.
    missingId: {
      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.my_food_compulsory_input;
      TextView myFoodCompulsoryInput = ViewBindings.findChildViewById(rootView, id);
      if (myFoodCompulsoryInput == null) {
        break missingId;
      }

      id = R.id.my_food_menu_help;
      ImageView myFoodMenuHelp = ViewBindings.findChildViewById(rootView, id);
      if (myFoodMenuHelp == null) {
        break missingId;
      }

      id = R.id.my_food_menu_text;
      TextView myFoodMenuText = ViewBindings.findChildViewById(rootView, id);
      if (myFoodMenuText == null) {
        break missingId;
      }

      id = R.id.my_food_menu_text_action_button;
      ImageView myFoodMenuTextActionButton = ViewBindings.findChildViewById(rootView, id);
      if (myFoodMenuTextActionButton == null) {
        break missingId;
      }

      id = R.id.my_food_menu_text_input;
      // The generic lookup is cast to EditText at assignment, so a layout putting another view
      // type under this id throws ClassCastException rather than breaking out.
      EditText myFoodMenuTextInput = ViewBindings.findChildViewById(rootView, id);
      if (myFoodMenuTextInput == null) {
        break missingId;
      }

      id = R.id.my_food_validation_rule_text_;
      TextView myFoodValidationRuleText = ViewBindings.findChildViewById(rootView, id);
      if (myFoodValidationRuleText == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; only the root cast can still fail.
      return new ListItemMyFoodItemRegistrationBinding((ConstraintLayout) rootView, endGuideline,
          myFoodCompulsoryInput, myFoodMenuHelp, myFoodMenuText, myFoodMenuTextActionButton,
          myFoodMenuTextInput, myFoodValidationRuleText, startGuideline);
    }
    // The id is turned into its resource name for the message, so an absent start_guideline,
    // checked last, is reported by name only when the seven earlier views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

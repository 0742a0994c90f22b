/*
 * Holds typed references to the seven child views of a row layout and checks at bind time that
 * each one exists with the expected type. inflate builds the row and delegates to bind, which
 * looks up ids in a fixed order and either returns a complete instance or throws, naming the first
 * id it could not find. Unlike the registration binding, it has no validation-text view, and its
 * input slot is a button.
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

import com.google.android.material.button.MaterialButton;

import jp.co.fincapp.R;

public final class ListItemMyFoodItemRegistrationSelectBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; bind casts the incoming view to ConstraintLayout.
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
   * Shares the id my_food_menu_text_input with the EditText in the registration binding, but here
   * it must be a MaterialButton; a layout declaring an EditText under that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton myFoodMenuTextInput;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Private so that bind, which checks every argument for null first, is the only way to obtain an
   * instance.
   */
  private ListItemMyFoodItemRegistrationSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull TextView myFoodCompulsoryInput,
      @NonNull ImageView myFoodMenuHelp, @NonNull TextView myFoodMenuText,
      @NonNull ImageView myFoodMenuTextActionButton, @NonNull MaterialButton myFoodMenuTextInput,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.myFoodCompulsoryInput = myFoodCompulsoryInput;
    this.myFoodMenuHelp = myFoodMenuHelp;
    this.myFoodMenuText = myFoodMenuText;
    this.myFoodMenuTextActionButton = myFoodMenuTextActionButton;
    this.myFoodMenuTextInput = myFoodMenuTextInput;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Attaching calls parent.addView, so attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ListItemMyFoodItemRegistrationSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row's own root, which bind needs; the parent only
    // supplies matching layout parameters.
    View root = inflater.inflate(R.layout.list_item_my_food_item_registration_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyFoodItemRegistrationSelectBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still holding the failing id; falling through to the
    // return means all seven were found.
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
      // The unchecked generic result is cast to MaterialButton on assignment, so a view of another
      // type under this id fails here, not at the null check.
      MaterialButton myFoodMenuTextInput = ViewBindings.findChildViewById(rootView, id);
      if (myFoodMenuTextInput == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root cast is the last check that can fail.
      return new ListItemMyFoodItemRegistrationSelectBinding((ConstraintLayout) rootView,
          endGuideline, myFoodCompulsoryInput, myFoodMenuHelp, myFoodMenuText,
          myFoodMenuTextActionButton, myFoodMenuTextInput, startGuideline);
    }
    // Converts the id to its resource name so the exception names the absent entry; since lookups
    // run in order, only the first absent id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the two child views of a row layout, a MaterialButton and a TextView.
 * inflate builds the row and hands it to bind, which returns an instance only when both ids
 * resolve; otherwise it throws, naming the first one missing.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import jp.co.fincapp.R;

public final class ListItemMyFoodListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton editMyFoodText;

  @NonNull
  public final TextView registeredMyFoodText;

  /**
   * Private; bind is the only caller, after both lookups succeed.
   */
  private ListItemMyFoodListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton editMyFoodText, @NonNull TextView registeredMyFoodText) {
    this.rootView = rootView;
    this.editMyFoodText = editMyFoodText;
    this.registeredMyFoodText = registeredMyFoodText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null if attachToParent is true, since attaching calls parent.addView.
   */
  @NonNull
  public static ListItemMyFoodListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_my_food_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyFoodListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding the failing id; if both views are absent,
    // only edit_my_food_text is reported, because it is checked first.
    missingId: {
      id = R.id.edit_my_food_text;
      // A view of another type under this id throws ClassCastException on assignment instead of
      // breaking out.
      MaterialButton editMyFoodText = ViewBindings.findChildViewById(rootView, id);
      if (editMyFoodText == null) {
        break missingId;
      }

      id = R.id.registered_my_food_text;
      TextView registeredMyFoodText = ViewBindings.findChildViewById(rootView, id);
      if (registeredMyFoodText == null) {
        break missingId;
      }

      return new ListItemMyFoodListHeaderBinding((ConstraintLayout) rootView, editMyFoodText,
          registeredMyFoodText);
    }
    // The id is turned into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

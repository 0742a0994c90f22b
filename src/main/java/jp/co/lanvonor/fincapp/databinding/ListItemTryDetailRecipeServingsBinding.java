/*
 * Binds list_item_try_detail_recipe_servings: inflate builds a ConstraintLayout tree, and bind
 * requires a reference_servings TextView under its root, keeping both in final fields.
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

import jp.co.fincapp.R;

public final class ListItemTryDetailRecipeServingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID reference_servings; any TextView subclass at that ID is accepted.
   */
  @NonNull
  public final TextView referenceServings;

  private ListItemTryDetailRecipeServingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView referenceServings) {
    this.rootView = rootView;
    this.referenceServings = referenceServings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTryDetailRecipeServingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the root only takes parent's layout params. With attachToParent true it
    // is added below, and a null parent then throws.
    View root = inflater.inflate(R.layout.list_item_try_detail_recipe_servings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTryDetailRecipeServingsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.reference_servings;
      TextView referenceServings = ViewBindings.findChildViewById(rootView, id);
      if (referenceServings == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a ConstraintLayout.
      return new ListItemTryDetailRecipeServingsBinding((ConstraintLayout) rootView,
          referenceServings);
    }
    // Resolves the ID to its full resource name for the message; an ID unknown to the resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

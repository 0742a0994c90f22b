/*
 * Binds list_item_try_detail_recipe_materials, whose LinearLayout root is itself the ingredients
 * container, so bind needs no ID lookup.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.fincapp.R;

public final class ListItemTryDetailRecipeMaterialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout ingredients;

  private ListItemTryDetailRecipeMaterialsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ingredients) {
    this.rootView = rootView;
    this.ingredients = ingredients;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTryDetailRecipeMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attaching happens below when requested and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_try_detail_recipe_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTryDetailRecipeMaterialsBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a LinearLayout.
    LinearLayout ingredients = (LinearLayout) rootView;

    return new ListItemTryDetailRecipeMaterialsBinding((LinearLayout) rootView, ingredients);
  }
}

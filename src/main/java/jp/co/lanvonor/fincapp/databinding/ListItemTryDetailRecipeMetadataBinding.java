/*
 * Binds list_item_try_detail_recipe_metadata in the same way as the fitness metadata binding: a
 * LinearLayout root that must hold one IndicationsView with ID metadata, which bind finds after
 * inflate.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.trial.IndicationsView;
import jp.co.fincapp.R;

public final class ListItemTryDetailRecipeMetadataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicationsView metadata;

  private ListItemTryDetailRecipeMetadataBinding(@NonNull LinearLayout rootView,
      @NonNull IndicationsView metadata) {
    this.rootView = rootView;
    this.metadata = metadata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTryDetailRecipeMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater only borrows parent's layout params. A true attachToParent
    // adds the root below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_try_detail_recipe_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTryDetailRecipeMetadataBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.metadata;
      // The lookup searches the root's descendants, not the root itself.
      IndicationsView metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListItemTryDetailRecipeMetadataBinding((LinearLayout) rootView, metadata);
    }
    // Only one ID is checked, so the message always names metadata.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

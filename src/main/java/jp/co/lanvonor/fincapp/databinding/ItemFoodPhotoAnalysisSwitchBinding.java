/*
 * Binds the item_food_photo_analysis_switch layout, a ConstraintLayout root that holds one
 * SwitchCompat. inflate creates the tree and calls bind, which either returns both views or throws
 * when switch_item is missing.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ItemFoodPhotoAnalysisSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchItem;

  private ItemFoodPhotoAnalysisSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchItem) {
    this.rootView = rootView;
    this.switchItem = switchItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodPhotoAnalysisSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated against the parent for layout params but not attached by the inflater.
    // Attaching happens only through the addView branch.
    View root = inflater.inflate(R.layout.item_food_photo_analysis_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodPhotoAnalysisSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so on a break id is always R.id.switch_item and the message always
    // names that view.
    missingId: {
      id = R.id.switch_item;
      SwitchCompat switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the item layout's
      // root has another type.
      return new ItemFoodPhotoAnalysisSwitchBinding((ConstraintLayout) rootView, switchItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

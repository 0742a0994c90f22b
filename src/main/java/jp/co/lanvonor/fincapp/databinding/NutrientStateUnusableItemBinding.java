/*
 * Binds a row of the nutrient_state_unusable_item layout. inflate creates the layout and passes
 * its root to bind, which takes the root itself as constraintLayout and then looks up seven child
 * views by id in a fixed order. Among them, unusableItemText is an AutoSizeTextView from the app's
 * own UI package, and unusableItemButton is held as a plain View. The first id that is not found
 * stops binding with a NullPointerException naming it.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.common.AutoSizeTextView;
import jp.co.fincapp.R;

public final class NutrientStateUnusableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root with a cast instead of an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final LinearLayout labelWrap;

  @NonNull
  public final ImageView lockIconImage;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final View unusableItemButton;

  @NonNull
  public final AutoSizeTextView unusableItemText;

  private NutrientStateUnusableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView label,
      @NonNull ImageView labelIcon, @NonNull LinearLayout labelWrap,
      @NonNull ImageView lockIconImage, @NonNull ImageView rightArrow,
      @NonNull View unusableItemButton, @NonNull AutoSizeTextView unusableItemText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.label = label;
    this.labelIcon = labelIcon;
    this.labelWrap = labelWrap;
    this.lockIconImage = lockIconImage;
    this.rightArrow = rightArrow;
    this.unusableItemButton = unusableItemButton;
    this.unusableItemText = unusableItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutrientStateUnusableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view manually leaves it detached unless attachToParent
    // is true. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.nutrient_state_unusable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutrientStateUnusableItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // The cast comes first here, before any lookup. A root of another type throws
      // ClassCastException before any missing child could be reported.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Each id is written before its lookup, so a break leaves id at the failing one. For
      // example, if label, label_icon and label_wrap are found but lock_icon_image is absent, the
      // message names lock_icon_image.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_icon;
      ImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.label_wrap;
      LinearLayout labelWrap = ViewBindings.findChildViewById(rootView, id);
      if (labelWrap == null) {
        break missingId;
      }

      id = R.id.lock_icon_image;
      ImageView lockIconImage = ViewBindings.findChildViewById(rootView, id);
      if (lockIconImage == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.unusable_item_button;
      View unusableItemButton = ViewBindings.findChildViewById(rootView, id);
      if (unusableItemButton == null) {
        break missingId;
      }

      id = R.id.unusable_item_text;
      // The result is cast to AutoSizeTextView on assignment, so an ordinary TextView with this id
      // throws ClassCastException.
      AutoSizeTextView unusableItemText = ViewBindings.findChildViewById(rootView, id);
      if (unusableItemText == null) {
        break missingId;
      }

      return new NutrientStateUnusableItemBinding((ConstraintLayout) rootView, constraintLayout,
          label, labelIcon, labelWrap, lockIconImage, rightArrow, unusableItemButton,
          unusableItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

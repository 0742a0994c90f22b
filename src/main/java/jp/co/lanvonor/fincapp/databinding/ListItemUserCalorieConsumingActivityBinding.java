/*
 * Binds one activity card. bind takes a root that is already inflated, looks up ten child views by
 * id in a fixed order, and builds an instance only when all of them are found. There is no inflate
 * here, so the caller inflates the layout itself or gets the root from an enclosing binding such
 * as the carousel's. The first id that is not found stops the lookups and is reported by resource
 * name in a NullPointerException.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ListItemUserCalorieConsumingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityCalorie;

  @NonNull
  public final View activityDivider;

  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final View activityImageArea;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final TextView activityTime;

  @NonNull
  public final View editIcon;

  @NonNull
  public final View emptyAddImageArea;

  @NonNull
  public final ConstraintLayout emptyCard;

  @NonNull
  public final CardView normalCard;

  private ListItemUserCalorieConsumingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityCalorie, @NonNull View activityDivider,
      @NonNull ImageView activityImage, @NonNull View activityImageArea,
      @NonNull TextView activityName, @NonNull TextView activityTime, @NonNull View editIcon,
      @NonNull View emptyAddImageArea, @NonNull ConstraintLayout emptyCard,
      @NonNull CardView normalCard) {
    this.rootView = rootView;
    this.activityCalorie = activityCalorie;
    this.activityDivider = activityDivider;
    this.activityImage = activityImage;
    this.activityImageArea = activityImageArea;
    this.activityName = activityName;
    this.activityTime = activityTime;
    this.editIcon = editIcon;
    this.emptyAddImageArea = emptyAddImageArea;
    this.emptyCard = emptyCard;
    this.normalCard = normalCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserCalorieConsumingActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    // Lookups run top to bottom and set id first, so after a break id holds the failing id. For
    // example, if activity_calorie is present but activity_divider is absent, binding stops at the
    // second step and the message names activity_divider.
    missingId: {
      id = R.id.activity_calorie;
      // findChildViewById searches rootView's descendants, not rootView itself, and its result is
      // cast to the typed local on assignment. A view of the wrong class under this id fails with
      // ClassCastException, not with the missing-id error.
      TextView activityCalorie = ViewBindings.findChildViewById(rootView, id);
      if (activityCalorie == null) {
        break missingId;
      }

      id = R.id.activity_divider;
      View activityDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityDivider == null) {
        break missingId;
      }

      id = R.id.activity_image;
      ImageView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.activity_image_area;
      View activityImageArea = ViewBindings.findChildViewById(rootView, id);
      if (activityImageArea == null) {
        break missingId;
      }

      id = R.id.activity_name;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.activity_time;
      TextView activityTime = ViewBindings.findChildViewById(rootView, id);
      if (activityTime == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      View editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.empty_add_image_area;
      View emptyAddImageArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddImageArea == null) {
        break missingId;
      }

      id = R.id.empty_card;
      ConstraintLayout emptyCard = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard == null) {
        break missingId;
      }

      id = R.id.normal_card;
      CardView normalCard = ViewBindings.findChildViewById(rootView, id);
      if (normalCard == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root that is not a
      // ConstraintLayout still passes all ten lookups before it throws ClassCastException.
      return new ListItemUserCalorieConsumingActivityBinding((ConstraintLayout) rootView,
          activityCalorie, activityDivider, activityImage, activityImageArea, activityName,
          activityTime, editIcon, emptyAddImageArea, emptyCard, normalCard);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

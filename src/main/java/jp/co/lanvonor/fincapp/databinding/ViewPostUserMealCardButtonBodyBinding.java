/*
 * Wraps a card button layout whose root is a CardView and exposes its body, icon, title, status
 * image and four guidelines as typed final fields. The static bind looks up each required id among
 * the root's children in a fixed order. Once every view is found, bind passes them all to the
 * private constructor; the first id that cannot be found ends the walk with an exception naming
 * it. There is no inflate method, so an instance only comes from calling bind on an existing view,
 * as the single-button container does for its nested button.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewPostUserMealCardButtonBodyBinding implements ViewBinding {
  /**
   * Same object as container; kept separately so getRoot can return it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Not a child lookup: bind casts the root itself into this field, so this field and getRoot
   * refer to the same card.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView userStatusImageIcon;

  /**
   * Only bind calls this, after each argument has been checked non-null.
   */
  private ViewPostUserMealCardButtonBodyBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout body, @NonNull Guideline bottomGuideline,
      @NonNull CardView container, @NonNull Guideline endGuideline, @NonNull ImageView iconImage,
      @NonNull Guideline startGuideline, @NonNull TextView titleText,
      @NonNull Guideline topGuideline, @NonNull ImageView userStatusImageIcon) {
    this.rootView = rootView;
    this.body = body;
    this.bottomGuideline = bottomGuideline;
    this.container = container;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.startGuideline = startGuideline;
    this.titleText = titleText;
    this.topGuideline = topGuideline;
    this.userStatusImageIcon = userStatusImageIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the missing id, or ClassCastException if the root is not a
   * CardView; the root's own id is never checked.
   */
  @NonNull
  public static ViewPostUserMealCardButtonBodyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break out of this labelled block, it still
    // holds the id that failed. With body and icon_image both absent, the message names body
    // because body is checked first.
    missingId: {
      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a non-CardView root that also lacks body reports the
      // missing id rather than failing the cast.
      CardView container = (CardView) rootView;

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // This id comes from com.lanvonor.data.R, not this package's R.
      id = com.lanvonor.data.R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.user_status_image_icon;
      ImageView userStatusImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (userStatusImageIcon == null) {
        break missingId;
      }

      return new ViewPostUserMealCardButtonBodyBinding((CardView) rootView, body, bottomGuideline,
          container, endGuideline, iconImage, startGuideline, titleText, topGuideline,
          userStatusImageIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

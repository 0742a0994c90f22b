/*
 * Binds the smaller card button layout, a CardView root holding a body, icon, title and status
 * image, into typed final fields. bind looks up each required id among the root's children and
 * stops at the first one missing, reporting it by resource name. Otherwise it hands all the views
 * to the private constructor. The double-button container binds two separate subtrees with this
 * class, so each lookup here stays inside the view passed in.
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

public final class ViewPostUserMealCardButtonBodySmallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView userStatusImage;

  /**
   * Private; every instance comes from bind with all five views already resolved.
   */
  private ViewPostUserMealCardButtonBodySmallBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout body, @NonNull CardView container, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull ImageView userStatusImage) {
    this.rootView = rootView;
    this.body = body;
    this.container = container;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.userStatusImage = userStatusImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostUserMealCardButtonBodySmallBinding bind(@NonNull View rootView) {
    int id;
    // Checks run body, icon_image, title_text, user_status_image; the first absent one in that
    // order is the id named by the exception.
    missingId: {
      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a CardView throws ClassCastException
      // here, but only after body has been found.
      CardView container = (CardView) rootView;

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = com.lanvonor.data.R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_status_image;
      ImageView userStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (userStatusImage == null) {
        break missingId;
      }

      return new ViewPostUserMealCardButtonBodySmallBinding((CardView) rootView, body, container,
          iconImage, titleText, userStatusImage);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

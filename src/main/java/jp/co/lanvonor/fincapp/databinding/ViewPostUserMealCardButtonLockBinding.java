/*
 * Binds the locked variant of the card button, whose root is a MaterialCardView containing a body,
 * icon and title. bind checks those three ids among the root's children in turn and casts the root
 * into container. It then builds the binding; the first missing id raises a NullPointerException
 * naming it. The double-button container reaches this class through its lock_button child.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import jp.co.fincapp.R;

public final class ViewPostUserMealCardButtonLockBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout body;

  /**
   * Same MaterialCardView as the root, cast rather than looked up.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as container.
   */
  private ViewPostUserMealCardButtonLockBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout body, @NonNull MaterialCardView container,
      @NonNull ImageView iconImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.body = body;
    this.container = container;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostUserMealCardButtonLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // title_text is read from com.lanvonor.data.R, unlike the other ids here.
      id = com.lanvonor.data.R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewPostUserMealCardButtonLockBinding((MaterialCardView) rootView, body,
          container, iconImage, titleText);
    }
    // Reached only by a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search-style card button, a CardView root with a body, icon, title and four
 * guidelines, into typed final fields. bind walks the required ids in a fixed order among the
 * root's children, casts the root into container, and on success builds the binding. The first
 * missing id ends with a NullPointerException naming it. The button container binds its
 * button_post child with this class, so these lookups run on that child's subtree.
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

public final class ViewPostUserMealCardSearchButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Not a separate child: bind stores the root here, so container and getRoot return the same
   * card.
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

  /**
   * Private, so every instance comes from bind with all views already checked.
   */
  private ViewPostUserMealCardSearchButtonBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout body, @NonNull Guideline bottomGuideline,
      @NonNull CardView container, @NonNull Guideline endGuideline, @NonNull ImageView iconImage,
      @NonNull Guideline startGuideline, @NonNull TextView titleText,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.body = body;
    this.bottomGuideline = bottomGuideline;
    this.container = container;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.startGuideline = startGuideline;
    this.titleText = titleText;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostUserMealCardSearchButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup, so breaking out leaves the failing id in place.
    // With end_guideline and top_guideline both missing, end_guideline is named because it comes
    // first.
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

      // Resolved from com.lanvonor.data.R rather than this package's R.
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

      // The root is cast a second time here for rootView; the value is the same object already
      // stored in container.
      return new ViewPostUserMealCardSearchButtonBinding((CardView) rootView, body, bottomGuideline,
          container, endGuideline, iconImage, startGuideline, titleText, topGuideline);
    }
    // getResourceName gives the full package:type/entry name, which shows whether the missing id
    // is from this package or from com.lanvonor.data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

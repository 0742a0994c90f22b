/*
 * Wraps one inflated community carousel item: inflate builds the view tree from
 * R.layout.view_my_space_community_carousel_item and passes its root to bind. bind looks up six
 * required children by ID and keeps them in final fields beside the root. Callers then use the
 * public fields for the children and getRoot for the item itself. Neither entry point returns a
 * half-filled binding; a missing view ends in an exception.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewMySpaceCommunityCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carouselImage;

  @NonNull
  public final ConstraintLayout carouselParent;

  @NonNull
  public final CardView main;

  @NonNull
  public final TextView name;

  @NonNull
  public final Space negative;

  @NonNull
  public final TextView unreadCount;

  private ViewMySpaceCommunityCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carouselImage, @NonNull ConstraintLayout carouselParent,
      @NonNull CardView main, @NonNull TextView name, @NonNull Space negative,
      @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.carouselImage = carouselImage;
    this.carouselParent = carouselParent;
    this.main = main;
    this.name = name;
    this.negative = negative;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMySpaceCommunityCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attachToRoot is
    // false, so the call returns the item's own root rather than the parent; bind always needs
    // that root.
    View root = inflater.inflate(R.layout.view_my_space_community_carousel_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null, or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMySpaceCommunityCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id naming the first
    // view not found; for example, with carousel_image present but carousel_parent absent, id ends
    // as R.id.carousel_parent.
    missingId: {
      id = R.id.carousel_image;
      ImageView carouselImage = ViewBindings.findChildViewById(rootView, id);
      if (carouselImage == null) {
        break missingId;
      }

      id = R.id.carousel_parent;
      ConstraintLayout carouselParent = ViewBindings.findChildViewById(rootView, id);
      if (carouselParent == null) {
        break missingId;
      }

      id = R.id.main;
      CardView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.negative;
      Space negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.unread_count;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ViewMySpaceCommunityCarouselItemBinding((ConstraintLayout) rootView, carouselImage,
          carouselParent, main, name, negative, unreadCount);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one carousel item: a circular image, a name text, an unread count text, a Space and an
 * inner ConstraintLayout. The class can inflate its own layout. inflate builds the view,
 * optionally adds it to the parent, and then always passes it through bind. bind checks the five
 * children and throws on the first missing one.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.fincapp.R;

public final class ViewMySpaceChatCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView carouselImage;

  /**
   * An inner layout found by its own id. It is a separate object from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout carouselParent;

  @NonNull
  public final TextView name;

  @NonNull
  public final Space negative;

  @NonNull
  public final TextView unreadCount;

  private ViewMySpaceChatCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView carouselImage, @NonNull ConstraintLayout carouselParent,
      @NonNull TextView name, @NonNull Space negative, @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.carouselImage = carouselImage;
    this.carouselParent = carouselParent;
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
  public static ViewMySpaceChatCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item's own root rather than parent, and bind needs
    // that root. parent is still used to build the item's layout params.
    View root = inflater.inflate(R.layout.view_my_space_chat_carousel_item, parent, false);
    if (attachToParent) {
      // Adding the view by hand gives the same attached result while keeping root as the value
      // passed to bind.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though the view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewMySpaceChatCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carousel_image;
      CircleImageView carouselImage = ViewBindings.findChildViewById(rootView, id);
      if (carouselImage == null) {
        break missingId;
      }

      id = R.id.carousel_parent;
      ConstraintLayout carouselParent = ViewBindings.findChildViewById(rootView, id);
      if (carouselParent == null) {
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

      // Requires the root to be a ConstraintLayout. Any other type throws ClassCastException after
      // every child was found.
      return new ViewMySpaceChatCarouselItemBinding((ConstraintLayout) rootView, carouselImage,
          carouselParent, name, negative, unreadCount);
    }
    // Only reached through a break. getResourceName turns the failing numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

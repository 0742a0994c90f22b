/*
 * Exposes the icon and label of one group menu row over a LinearLayout root. Callers either
 * inflate the layout through one of the two inflate overloads or pass an existing view to bind,
 * and both paths end in bind. bind resolves menu_image_view and then menu_text_view, and throws
 * NullPointerException naming the first absent id. The object only holds references, so text and
 * images are changed directly on the public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

/**
 * Typed handles to the views of list_item_group_menu_item: one group menu entry: icon and label.
 * Instances come only from bind, so every field is non-null once one exists.
 */
public final class ListItemGroupMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuImageView;

  @NonNull
  public final TextView menuTextView;

  private ListItemGroupMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuImageView,
      @NonNull TextView menuTextView) {
    this.rootView = rootView;
    this.menuImageView = menuImageView;
    this.menuTextView = menuTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and its layout
    // params come from the XML alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params but attach is false; the explicit addView below does the
    // attaching, so bind still sees this layout's root.
    View root = inflater.inflate(R.layout.list_item_group_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById is generic, so a view with this id but of another type fails at this
      // assignment with ClassCastException rather than returning null.
      id = R.id.menu_image_view;
      ImageView menuImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuImageView == null) {
        break missingId;
      }

      id = R.id.menu_text_view;
      TextView menuTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuTextView == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new ListItemGroupMenuItemBinding((LinearLayout) rootView, menuImageView, menuTextView);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

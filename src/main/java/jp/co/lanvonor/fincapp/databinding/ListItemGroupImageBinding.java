/*
 * Binds the group image picker cell: a ConstraintLayout root holding an edit-picture ImageView and
 * the group ImageView. Each inflate overload hands the inflated root to bind. bind resolves
 * edit_picture before group_image, so when both are absent the error names edit_picture. Fields
 * are final and are set once in the private constructor.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

/**
 * Typed handles to the views of list_item_group_image: the group image picker cell.
 * Instances come only from bind, so every field is non-null once one exists.
 */
public final class ListItemGroupImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editPicture;

  @NonNull
  public final ImageView groupImage;

  private ListItemGroupImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editPicture,
      @NonNull ImageView groupImage) {
    this.rootView = rootView;
    this.editPicture = editPicture;
    this.groupImage = groupImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and applies attachToParent by hand afterwards, so parent still supplies
    // layout params while bind receives the item root itself.
    View root = inflater.inflate(R.layout.list_item_group_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each search, so after a break it holds exactly the id whose lookup
      // came back null.
      id = R.id.edit_picture;
      ImageView editPicture = ViewBindings.findChildViewById(rootView, id);
      if (editPicture == null) {
        break missingId;
      }

      id = R.id.group_image;
      ImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after both
      // child lookups succeeded.
      return new ListItemGroupImageBinding((ConstraintLayout) rootView, editPicture, groupImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a RecyclerView: inflate builds R.layout.view_photo_items and bind
 * wraps that root. photoRecyclerView and the root are the same object, so there is no child lookup
 * and no missing-view error.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.fincapp.R;

public final class ViewPhotoItemsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView photoRecyclerView;

  private ViewPhotoItemsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView photoRecyclerView) {
    this.rootView = rootView;
    this.photoRecyclerView = photoRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this yields the RecyclerView itself; a parent is only touched by
    // addView below.
    View root = inflater.inflate(R.layout.view_photo_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoItemsBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused directly as photoRecyclerView, so it must be a RecyclerView or the cast
    // throws.
    RecyclerView photoRecyclerView = (RecyclerView) rootView;

    return new ViewPhotoItemsBinding((RecyclerView) rootView, photoRecyclerView);
  }
}

package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.fincapp.R;

/**
 * Typed handles to the views of list_item_featured_page_divider: the divider line between featured
 * page sections.
 */
public final class ListItemFeaturedPageDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemFeaturedPageDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeaturedPageDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the inflater from attaching, so parent supplies only layout params.
   * attachToParent true needs a non-null parent, or addView throws.
   */
  @NonNull
  public static ListItemFeaturedPageDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_featured_page_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeaturedPageDividerBinding bind(@NonNull View rootView) {
    // There are no children to look up, so a null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ListItemFeaturedPageDividerBinding(rootView);
  }
}

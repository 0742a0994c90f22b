/*
 * Binds a layout whose only view is its root, which serves as the divider. bind does no id lookup
 * and stores the same object as both rootView and divider, so it fails only on a null root.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.fincapp.R;

public final class DividerSideMargin24dpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private DividerSideMargin24dpBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerSideMargin24dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider_side_margin_24dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerSideMargin24dpBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this check is the only guard. A null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The divider is the root itself. An id lookup through findChildViewById would not find it,
    // because that searches only below the root.
    View divider = rootView;

    return new DividerSideMargin24dpBinding(rootView, divider);
  }
}

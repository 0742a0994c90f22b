/*
 * Wraps a LinearLayout root that has no required children, so bind only checks for null and casts.
 * The empty field and the root are the same object.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  private ViewSearchEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty) {
    this.rootView = rootView;
    this.empty = empty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchEmptyBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no child lookup touches rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout empty = (LinearLayout) rootView;

    return new ViewSearchEmptyBinding((LinearLayout) rootView, empty);
  }
}

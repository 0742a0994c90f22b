/*
 * Binds a layout whose root is itself a TextView: inflate builds
 * R.layout.view_notification_setting_category_group_description and bind wraps that root.
 * categoryTitle and the root are one and the same object, so getRoot and categoryTitle return the
 * same view.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.fincapp.R;

public final class ViewNotificationSettingCategoryGroupDescriptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView categoryTitle;

  private ViewNotificationSettingCategoryGroupDescriptionBinding(@NonNull TextView rootView,
      @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationSettingCategoryGroupDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the TextView root, not the parent.
    View root = inflater.inflate(R.layout.view_notification_setting_category_group_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationSettingCategoryGroupDescriptionBinding bind(@NonNull View rootView) {
    // Explicit null check, because a null root would otherwise reach the cast below and fail less
    // clearly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done; the root is cast directly, so a root that is not a TextView throws
    // ClassCastException.
    TextView categoryTitle = (TextView) rootView;

    return new ViewNotificationSettingCategoryGroupDescriptionBinding((TextView) rootView,
        categoryTitle);
  }
}

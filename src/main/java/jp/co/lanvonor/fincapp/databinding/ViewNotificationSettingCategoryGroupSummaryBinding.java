/*
 * Binds a layout made of one TextView: inflate creates
 * R.layout.view_notification_setting_category_group_summary and bind wraps its root. The root
 * doubles as categoryTitle, so both fields point at the same view and no child lookup can fail.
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

public final class ViewNotificationSettingCategoryGroupSummaryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView categoryTitle;

  private ViewNotificationSettingCategoryGroupSummaryBinding(@NonNull TextView rootView,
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
  public static ViewNotificationSettingCategoryGroupSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated TextView itself because attachToRoot is false; attaching happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.view_notification_setting_category_group_summary, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationSettingCategoryGroupSummaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // categoryTitle is the root itself, taken by cast; a non-TextView root throws
    // ClassCastException.
    TextView categoryTitle = (TextView) rootView;

    return new ViewNotificationSettingCategoryGroupSummaryBinding((TextView) rootView,
        categoryTitle);
  }
}

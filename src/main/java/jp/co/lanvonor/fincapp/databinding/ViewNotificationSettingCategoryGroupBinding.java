/*
 * Binds a notification-setting category group row: inflate creates
 * R.layout.view_notification_setting_category_group and hands its root to bind. bind requires a
 * switch, a container for it and a title, checked in that order, and stores them with the root.
 * Any absent view stops the binding with an exception naming its ID.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewNotificationSettingCategoryGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final FrameLayout switchButtonContainer;

  @NonNull
  public final TextView title;

  private ViewNotificationSettingCategoryGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchButton, @NonNull FrameLayout switchButtonContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.switchButtonContainer = switchButtonContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationSettingCategoryGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root, which bind needs; attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.view_notification_setting_category_group, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationSettingCategoryGroupBinding bind(@NonNull View rootView) {
    int id;
    // Because id is written before each lookup, a break leaves it on the failed ID; if only the
    // title is missing, id is the com.appsflyer.R title constant.
    missingId: {
      id = R.id.switch_button;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_button_container;
      FrameLayout switchButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonContainer == null) {
        break missingId;
      }

      // The title ID comes from com.appsflyer.R, not the app's R, so the match depends on that
      // constant's value.
      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewNotificationSettingCategoryGroupBinding((ConstraintLayout) rootView,
          switchButton, switchButtonContainer, title);
    }
    // Converts the numeric ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one notification-setting category row: inflate builds
 * R.layout.view_notification_setting_category and passes the root to bind. bind checks for a
 * switch, its container and a title in that order, then keeps all three plus the root. The first
 * absent view, in that order, is the one named in the thrown exception.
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

public final class ViewNotificationSettingCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final FrameLayout switchButtonContainer;

  @NonNull
  public final TextView title;

  private ViewNotificationSettingCategoryBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewNotificationSettingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_notification_setting_category, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is only then dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationSettingCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path can report the ID that failed; with the
    // switch found but its container missing, the message names switch_button_container.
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

      // This ID is read from com.appsflyer.R rather than the app's R, so only a child whose
      // integer ID equals that constant is matched as the title.
      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three checks pass; the root must be a ConstraintLayout for the
      // cast.
      return new ViewNotificationSettingCategoryBinding((ConstraintLayout) rootView, switchButton,
          switchButtonContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

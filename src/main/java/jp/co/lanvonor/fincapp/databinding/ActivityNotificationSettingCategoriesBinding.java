/*
 * Binds the notification-setting categories layout: a top divider, a RecyclerView, and a push-on
 * text view inside its own ConstraintLayout. The inflate overloads build
 * R.layout.activity_notification_setting_categories and pass its root to bind. bind looks up all
 * four views in order and constructs the binding only when every one is found. Otherwise it throws
 * NullPointerException with the first missing id's resource name.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ActivityNotificationSettingCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under divider_top satisfies the lookup.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final RecyclerView navigationCategories;

  @NonNull
  public final TextView pushOnButton;

  @NonNull
  public final ConstraintLayout pushOnLayout;

  private ActivityNotificationSettingCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTop, @NonNull RecyclerView navigationCategories,
      @NonNull TextView pushOnButton, @NonNull ConstraintLayout pushOnLayout) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.navigationCategories = navigationCategories;
    this.pushOnButton = pushOnButton;
    this.pushOnLayout = pushOnLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested, because inflate would then return parent instead of the new
    // root passed to bind.
    View root = inflater.inflate(R.layout.activity_notification_setting_categories, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookup order matters: if divider_top and push_on_layout are both missing, only divider_top
      // is reported.
      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.navigation_categories;
      RecyclerView navigationCategories = ViewBindings.findChildViewById(rootView, id);
      if (navigationCategories == null) {
        break missingId;
      }

      id = R.id.push_on_button;
      TextView pushOnButton = ViewBindings.findChildViewById(rootView, id);
      if (pushOnButton == null) {
        break missingId;
      }

      id = R.id.push_on_layout;
      ConstraintLayout pushOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushOnLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityNotificationSettingCategoriesBinding((ConstraintLayout) rootView,
          dividerTop, navigationCategories, pushOnButton, pushOnLayout);
    }
    // For example, a missing push_on_button leaves id at R.id.push_on_button, whose full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

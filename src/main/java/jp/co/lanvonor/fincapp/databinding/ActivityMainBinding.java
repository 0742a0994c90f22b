/*
 * Holds the inflated activity_main tree: the root ConstraintLayout and five child views, three of
 * them the app's own custom view classes. Whether a caller inflates or supplies an existing tree,
 * construction goes through bind. bind resolves the five ids in alphabetical field order and stops
 * at the first absent one, so later ids are not checked once one fails.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import jp.co.lanvonor.fincapp.ui.appnotification.AppNotificationView;
import jp.co.lanvonor.fincapp.ui.common.MainToolbar;
import jp.co.lanvonor.fincapp.ui.promotion.banner.PromotionBannerView;

import jp.co.fincapp.R;

/**
 * Typed handles to the views of activity_main: the main screen: toolbar, fragment area, promotion
 * banner, bottom navigation and the in-app notification.
 * Instances come only from bind, so every field is non-null once one exists.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppNotificationView appNotification;

  /**
   * Typed only as View, so any view class under appbar_shadow passes the lookup.
   */
  @NonNull
  public final View appbarShadow;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final PromotionBannerView promotionBannerView;

  /**
   * The app's MainToolbar, found by the plain toolbar id; a stock toolbar with that id fails the
   * typed assignment in bind.
   */
  @NonNull
  public final MainToolbar toolbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppNotificationView appNotification,
      @NonNull View appbarShadow,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull PromotionBannerView promotionBannerView,
      @NonNull MainToolbar toolbar) {
    this.rootView = rootView;
    this.appNotification = appNotification;
    this.appbarShadow = appbarShadow;
    this.bottomNavigationView = bottomNavigationView;
    this.promotionBannerView = promotionBannerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the inflater from attaching, so parent supplies only layout params.
   * attachToParent true needs a non-null parent, or addView throws.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the addView below is the
    // only attachment and it happens after inflation finishes.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is searched among the root's children and their descendants, not the root itself. If
    // an id repeats, the first match wins.
    missingId: {
      id = R.id.app_notification;
      // When bind is reached through inflate, custom views like this one are already constructed,
      // so their constructor errors surface from inflater.inflate and not here.
      AppNotificationView appNotification = ViewBindings.findChildViewById(rootView, id);
      if (appNotification == null) {
        break missingId;
      }

      id = R.id.appbar_shadow;
      View appbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (appbarShadow == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.promotion_banner_view;
      PromotionBannerView promotionBannerView = ViewBindings.findChildViewById(rootView, id);
      if (promotionBannerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, appNotification, appbarShadow, bottomNavigationView, promotionBannerView, toolbar);
    }
    // getResourceName turns the numeric id back into package:id/name form; for example, the
    // message ends in id/toolbar when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated activity_fitstats view tree in one object that holds the root ConstraintLayout
 * plus nine typed child views. Both inflate overloads end in bind, which looks up each child id in
 * a fixed order. bind either builds the object or throws, naming the first id it could not find.
 * The fields are final, so a binding never points at a different view later. Callers that already
 * have a view tree can skip inflation and call bind directly.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

/**
 * Typed handles to the views of activity_fitstats: the FiT STATS web screen and its toolbar
 * buttons.
 * Instances come only from bind, so every field is non-null once one exists.
 */
public final class ActivityFitstatsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant return type spares callers a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView notificationBadgeText;

  @NonNull
  public final ImageButton notificationButton;

  @NonNull
  public final TextView titleView;

  /**
   * This is the androidx.appcompat Toolbar, so a framework android.widget.Toolbar under tool_bar
   * fails the typed assignment in bind.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final WebView webview;

  private ActivityFitstatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton,
      @NonNull ImageButton closeButton,
      @NonNull ImageView logoView,
      @NonNull ImageButton menuButton,
      @NonNull TextView notificationBadgeText,
      @NonNull ImageButton notificationButton,
      @NonNull TextView titleView,
      @NonNull Toolbar toolBar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.logoView = logoView;
    this.menuButton = menuButton;
    this.notificationBadgeText = notificationBadgeText;
    this.notificationButton = notificationButton;
    this.titleView = titleView;
    this.toolBar = toolBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitstatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams for the root, so the root's
    // layout_ width and height attributes are ignored until whoever adds the view supplies params.
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the inflater from attaching, so parent supplies only layout params.
   * attachToParent true needs a non-null parent, or addView throws.
   */
  @NonNull
  public static ActivityFitstatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root tag of the layout file decides the root's runtime type, and bind later casts it
    // without checking.
    View root = inflater.inflate(R.layout.activity_fitstats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order, so when several ids are missing only the first one in that
   * order is reported.
   */
  @NonNull
  public static ActivityFitstatsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block stands in for a success flag. Every found view stays a local, and any
    // break jumps straight to the error path with id still holding the lookup that failed.
    missingId: {
      id = R.id.back_button;
      // findChildViewById returns a generic type, so a view with this id but another class throws
      // ClassCastException at this assignment rather than breaking out.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.notification_badge_text;
      TextView notificationBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadgeText == null) {
        break missingId;
      }

      id = R.id.notification_button;
      ImageButton notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new ActivityFitstatsBinding((ConstraintLayout) rootView, backButton, closeButton, logoView, menuButton, notificationBadgeText, notificationButton, titleView, toolBar, webview);
    }
    // Example: if back_button resolves and close_button does not, id still holds close_button, and
    // getResourceName gives it in package:id/close_button form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

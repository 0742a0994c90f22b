/*
 * Inflates or wraps the withdrawal-description layout and checks its two required children. Each
 * inflate overload inflates detached, adds the root to parent only when asked, then calls bind;
 * bind looks up the button and then the web view by id and, when both exist, wraps them with the
 * root. A missing child ends in NullPointerException naming its resource, never a partly filled
 * instance.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

/**
 * Typed handles to the views of activity_fit_stats_withdrawal_description: the withdrawal
 * description web view and its FiT STATS button.
 * Instances come only from bind, so every field is non-null once one exists.
 */
public final class ActivityFitStatsWithdrawalDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fitStatsButton;

  @NonNull
  public final WebView webview;

  private ActivityFitStatsWithdrawalDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fitStatsButton,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.fitStatsButton = fitStatsButton;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitStatsWithdrawalDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitStatsWithdrawalDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the new root, not parent, so bind gets the layout
    // itself.
    View root = inflater.inflate(R.layout.activity_fit_stats_withdrawal_description, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the one-argument overload passes null but never asks to
      // attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitStatsWithdrawalDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing the button's id is the one
      // reported.
      id = R.id.fit_stats_button;
      Button fitStatsButton = ViewBindings.findChildViewById(rootView, id);
      if (fitStatsButton == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new ActivityFitStatsWithdrawalDescriptionBinding((ConstraintLayout) rootView, fitStatsButton, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_bundle_campaign_web_view layout, a toolbar with a close button and a text
 * view above a web view, to typed fields. inflate creates the tree and hands its root to bind.
 * bind checks close_button, textView8, tool_bar and webview in that order, then builds an
 * immutable holder or throws, naming the first id it cannot find.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ActivityBundleCampaignWebViewBinding implements ViewBinding {
  /**
   * Set once from bind's argument after casting it to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final WebView webview;

  private ActivityBundleCampaignWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView textView8, @NonNull Toolbar toolBar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.textView8 = textView8;
    this.toolBar = toolBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBundleCampaignWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBundleCampaignWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout's own top view. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_bundle_campaign_web_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBundleCampaignWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If more than one of these views is missing, the message names close_button first, then
      // textView8, and so on, following this order.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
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

      // Reached only when all four lookups found a view. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityBundleCampaignWebViewBinding((ConstraintLayout) rootView, closeButton,
          textView8, toolBar, webview);
    }
    // The numeric id is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

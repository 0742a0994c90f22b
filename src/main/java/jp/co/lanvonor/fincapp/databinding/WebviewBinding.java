/*
 * Wraps the webview layout, whose root is a SwipeRefreshLayout holding a WebView, and gives typed
 * access to both views. Both inflate overloads end in bind, which looks up the WebView by id and
 * either returns a binding or throws an error naming the missing id.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class WebviewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WebView webview;

  private WebviewBinding(@NonNull final SwipeRefreshLayout rootView,
      @NonNull final SwipeRefreshLayout swipeRefreshLayout, @NonNull final WebView webview) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root as the inflated view itself.
    // Inflating with attach set to true would return the parent instead, and bind would then
    // search the wrong tree.
    final View root = inflater.inflate(R.layout.webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewBinding bind(@NonNull final View rootView) {
    // The layout root must itself be a SwipeRefreshLayout or this cast throws ClassCastException,
    // so rootView and swipeRefreshLayout are the same object.
    final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
    int id;
    // Breaking out of this labelled block leaves id set to the view that was not found, for the
    // error message below.
    missingId: {
      id = R.id.webview;
      final WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new WebviewBinding((SwipeRefreshLayout) rootView, swipeRefreshLayout, webview);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the subscription-store activity layout, whose only required child is an included loading
 * view under a ConstraintLayout root. inflate builds R.layout.activity_subscription_store and
 * passes its root to bind. bind wraps the include found at loading_view in a
 * ViewLoadingItemBinding and returns the new instance. If the include is missing, it throws
 * NullPointerException naming loading_view.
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

import jp.co.fincapp.R;

public final class ActivitySubscriptionStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the loading include's own binding, so its inner views are reached through that object
   * instead of a raw View.
   */
  @NonNull
  public final ViewLoadingItemBinding loadingView;

  private ActivitySubscriptionStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoadingItemBinding loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested, because inflate would then return parent instead of the new
    // root that bind expects.
    View root = inflater.inflate(R.layout.activity_subscription_store, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ViewLoadingItemBinding binding_loadingView = ViewLoadingItemBinding.bind(loadingView);

      return new ActivitySubscriptionStoreBinding((ConstraintLayout) rootView,
          binding_loadingView);
    }
    // Reached only when loading_view was not found, so id is R.id.loading_view and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

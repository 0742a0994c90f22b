/*
 * Binds the fragment_try_detail layout. Under a FrameLayout root it holds a list inside a
 * pull-to-refresh container, an ad banner overlay, and an error panel with a message and a reload
 * button. Both inflate overloads end in bind. bind checks six ids in a fixed order and either
 * returns an instance holding every view or throws, naming the first id it could not find. One of
 * those ids comes from another module's R class, so the layout has to use that id for the list.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.common.AdBannerView;
import jp.co.fincapp.R;

public final class FragmentTryDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final AdBannerView overlayAdContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout tryErrorLayout;

  private FragmentTryDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView errorMessage,
      @NonNull AdBannerView overlayAdContainer, @NonNull RecyclerView recyclerView,
      @NonNull Button reloadButton, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout tryErrorLayout) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.overlayAdContainer = overlayAdContainer;
    this.recyclerView = recyclerView;
    this.reloadButton = reloadButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tryErrorLayout = tryErrorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params, and the
    // addView branch, which would need a parent, is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_try_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTryDetailBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order error_message, overlay_ad_container, recycler_view,
    // reload_button, swipe_refresh_layout, try_error_layout. This order decides which id is
    // reported when more than one view is missing.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.overlay_ad_container;
      // AdBannerView is an app class. The assignment casts the found view to it, so a view with
      // this id but another type throws ClassCastException instead of failing the null check.
      AdBannerView overlayAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayAdContainer == null) {
        break missingId;
      }

      // This id is resolved from com.lanvonor.data.R, not the app R class.
      id = com.lanvonor.data.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reload_button;
      Button reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.try_error_layout;
      RelativeLayout tryErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryErrorLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a layout whose root is another type fails only
      // after all six child lookups have passed.
      return new FragmentTryDetailBinding((FrameLayout) rootView, errorMessage, overlayAdContainer,
          recyclerView, reloadButton, swipeRefreshLayout, tryErrorLayout);
    }
    // Reached only through a break. id then holds the last id tried, and its resource name is
    // joined to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

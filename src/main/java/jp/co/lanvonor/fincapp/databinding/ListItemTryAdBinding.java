/*
 * Wraps a native-ad row: a FrameLayout root holding a NativeAdView along with its button, labels
 * and media view, each exposed as a typed field. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up five ids in a fixed order and either returns a complete
 * binding or throws, naming the first id it could not find.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import jp.co.fincapp.R;

/**
 * Typed handles to the views of list_item_try_ad: a native ad cell in the try list.
 * Instances come only from bind, so every field is non-null once one exists.
 */
public final class ListItemTryAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The NativeAdView is a child found by id, not the root; getRoot returns the surrounding
   * FrameLayout.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final Button callToActionButton;

  @NonNull
  public final TextView sponsoredLabel;

  @NonNull
  public final TextView title;

  /**
   * A MediaView from the Google Mobile Ads library, filled in by that library rather than by
   * setting an image here.
   */
  @NonNull
  public final MediaView topImage;

  private ListItemTryAdBinding(@NonNull FrameLayout rootView,
      @NonNull NativeAdView adView,
      @NonNull Button callToActionButton,
      @NonNull TextView sponsoredLabel,
      @NonNull TextView title,
      @NonNull MediaView topImage) {
    this.rootView = rootView;
    this.adView = adView;
    this.callToActionButton = callToActionButton;
    this.sponsoredLabel = sponsoredLabel;
    this.title = title;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTryAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTryAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent can still supply layout parameters; attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.list_item_try_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTryAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is ad_view, call_to_action_button, sponsored_label, title, top_image; if both
      // title and top_image are absent, the exception names title.
      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.call_to_action_button;
      Button callToActionButton = ViewBindings.findChildViewById(rootView, id);
      if (callToActionButton == null) {
        break missingId;
      }

      id = R.id.sponsored_label;
      TextView sponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_image;
      MediaView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a FrameLayout.
      return new ListItemTryAdBinding((FrameLayout) rootView, adView, callToActionButton, sponsoredLabel, title, topImage);
    }
    // Reached only through a break, so id holds the one id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

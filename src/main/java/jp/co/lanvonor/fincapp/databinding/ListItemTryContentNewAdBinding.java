/*
 * Inflation and lookup for the list_item_try_content_new_ad layout. inflate builds the root from
 * the layout resource and, if asked, adds it to a parent. It then hands the root to bind, which
 * looks up seven child views by id and builds the binding only when all seven are present.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import jp.co.fincapp.R;

/**
 * Typed handles to the views of list_item_try_content_new_ad: the in-feed native ad cell.
 * Instances come only from bind, so every field is non-null once one exists.
 */
public final class ListItemTryContentNewAdBinding implements ViewBinding {
  /**
   * The same object bind received, cast to FrameLayout; getRoot hands back exactly this view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Declared as a TextView, not a Button. A layout whose call_to_action_button id sits on some
   * other view type makes bind fail with ClassCastException when it assigns that view.
   */
  @NonNull
  public final TextView callToActionButton;

  @NonNull
  public final TextView content;

  /**
   * Ads library media view; it needs no extra setup here, as bind only stores it like the plain
   * views.
   */
  @NonNull
  public final MediaView foregroundImage;

  @NonNull
  public final TextView sponsoredLabel;

  private ListItemTryContentNewAdBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView adLogo,
      @NonNull NativeAdView adView,
      @NonNull ImageView backgroundImage,
      @NonNull TextView callToActionButton,
      @NonNull TextView content,
      @NonNull MediaView foregroundImage,
      @NonNull TextView sponsoredLabel) {
    this.rootView = rootView;
    this.adLogo = adLogo;
    this.adView = adView;
    this.backgroundImage = backgroundImage;
    this.callToActionButton = callToActionButton;
    this.content = content;
    this.foregroundImage = foregroundImage;
    this.sponsoredLabel = sponsoredLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTryContentNewAdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the inflater from attaching, so parent supplies only layout params.
   * attachToParent true needs a non-null parent, or addView throws.
   */
  @NonNull
  public static ListItemTryContentNewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_try_content_new_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ListItemTryContentNewAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The views are checked in a fixed order, ad_logo first and sponsored_label last. With
      // several views missing, the message names only the first one reached.
      id = R.id.ad_logo;
      ImageView adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.call_to_action_button;
      TextView callToActionButton = ViewBindings.findChildViewById(rootView, id);
      if (callToActionButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.foreground_image;
      MediaView foregroundImage = ViewBindings.findChildViewById(rootView, id);
      if (foregroundImage == null) {
        break missingId;
      }

      id = R.id.sponsored_label;
      TextView sponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredLabel == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a FrameLayout.
      return new ListItemTryContentNewAdBinding((FrameLayout) rootView, adLogo, adView, backgroundImage, callToActionButton, content, foregroundImage, sponsoredLabel);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

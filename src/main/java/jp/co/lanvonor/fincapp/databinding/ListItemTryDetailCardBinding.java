/*
 * Wraps the list_item_try_detail_card layout: inflate builds the view tree and hands it to bind,
 * which looks up nine required child views by ID and stores them, with the ConstraintLayout root,
 * in public final fields. Callers then read those fields instead of calling findViewById
 * themselves. bind can also be called on its own with a view inflated elsewhere, as long as its
 * tree holds every ID that bind checks.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.fincapp.R;

public final class ListItemTryDetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final CircleImageView contributorIcon;

  @NonNull
  public final TextView contributorName;

  @NonNull
  public final TextView hashtags;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView tryCardPlayIcon;

  @NonNull
  public final TextView tryCardTitle;

  @NonNull
  public final TextView views;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ListItemTryDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImage, @NonNull CircleImageView contributorIcon,
      @NonNull TextView contributorName, @NonNull TextView hashtags, @NonNull ImageView image,
      @NonNull Space space, @NonNull ImageView tryCardPlayIcon, @NonNull TextView tryCardTitle,
      @NonNull TextView views) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.contributorIcon = contributorIcon;
    this.contributorName = contributorName;
    this.hashtags = hashtags;
    this.image = image;
    this.space = space;
    this.tryCardPlayIcon = tryCardPlayIcon;
    this.tryCardTitle = tryCardTitle;
    this.views = views;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTryDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params without
    // attaching it; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.list_item_try_detail_card, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTryDetailCardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Lookups run in a fixed order, and id always holds the ID of the latest lookup. So when
    // several views are absent, the error names the first one in this order, for example
    // card_image before views.
    missingId: {
      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.contributor_icon;
      CircleImageView contributorIcon = ViewBindings.findChildViewById(rootView, id);
      if (contributorIcon == null) {
        break missingId;
      }

      id = R.id.contributor_name;
      TextView contributorName = ViewBindings.findChildViewById(rootView, id);
      if (contributorName == null) {
        break missingId;
      }

      id = R.id.hashtags;
      TextView hashtags = ViewBindings.findChildViewById(rootView, id);
      if (hashtags == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.try_card_play_icon;
      ImageView tryCardPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (tryCardPlayIcon == null) {
        break missingId;
      }

      id = R.id.try_card_title;
      TextView tryCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tryCardTitle == null) {
        break missingId;
      }

      id = R.id.views;
      TextView views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a
      // ConstraintLayout, even when all nine children were found.
      return new ListItemTryDetailCardBinding((ConstraintLayout) rootView, cardImage,
          contributorIcon, contributorName, hashtags, image, space, tryCardPlayIcon, tryCardTitle,
          views);
    }
    // Reached only by a break; id still holds the failed lookup's ID, which getResourceName turns
    // into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

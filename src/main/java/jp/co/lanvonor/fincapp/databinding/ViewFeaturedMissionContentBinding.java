/*
 * Holds typed references to nine descendant views of a ConstraintLayout, among them two
 * ImageViews, a CardView, a nested ConstraintLayout and five TextViews. inflate builds the layout
 * and passes its root to bind. bind looks up each view in a fixed order and either constructs the
 * holder or throws a NullPointerException naming the first ID it could not find. Every field is
 * final and non-null once construction succeeds.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewFeaturedMissionContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView imageViewCard;

  /**
   * This is a ConstraintLayout nested below the root and found by ID like the leaf views, because
   * the lookup searches the whole subtree under the root's children.
   */
  @NonNull
  public final ConstraintLayout pointGroup;

  @NonNull
  public final ImageView pointIcon;

  @NonNull
  public final TextView pointView;

  @NonNull
  public final TextView prIcon;

  @NonNull
  public final TextView progressView;

  @NonNull
  public final TextView publisherNameView;

  @NonNull
  public final TextView titleView;

  private ViewFeaturedMissionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull CardView imageViewCard,
      @NonNull ConstraintLayout pointGroup, @NonNull ImageView pointIcon,
      @NonNull TextView pointView, @NonNull TextView prIcon, @NonNull TextView progressView,
      @NonNull TextView publisherNameView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewCard = imageViewCard;
    this.pointGroup = pointGroup;
    this.pointIcon = pointIcon;
    this.pointView = pointView;
    this.prIcon = prIcon;
    this.progressView = progressView;
    this.publisherNameView = publisherNameView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeaturedMissionContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so parent only supplies layout params;
    // inflating with attach true would return parent instead of the new root.
    View root = inflater.inflate(R.layout.view_featured_mission_content, parent, false);
    // When attaching is requested it is done by hand, after inflation, so root still refers to the
    // inflated view that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks one of the nine IDs, leaving root already
    // added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ViewFeaturedMissionContentBinding bind(@NonNull View rootView) {
    // id always holds the most recent ID tried; a failure at title_view, the last lookup, means
    // all eight earlier views were found.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_card;
      CardView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.point_group;
      ConstraintLayout pointGroup = ViewBindings.findChildViewById(rootView, id);
      if (pointGroup == null) {
        break missingId;
      }

      id = R.id.point_icon;
      ImageView pointIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointIcon == null) {
        break missingId;
      }

      id = R.id.point_view;
      TextView pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.pr_icon;
      TextView prIcon = ViewBindings.findChildViewById(rootView, id);
      if (prIcon == null) {
        break missingId;
      }

      id = R.id.progress_view;
      TextView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.publisher_name_view;
      TextView publisherNameView = ViewBindings.findChildViewById(rootView, id);
      if (publisherNameView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child has been found, so a missing
      // child is reported before a wrong root type.
      return new ViewFeaturedMissionContentBinding((ConstraintLayout) rootView, imageView,
          imageViewCard, pointGroup, pointIcon, pointView, prIcon, progressView,
          publisherNameView, titleView);
    }
    // This runs only after a break, when id names the absent view; it resolves that ID to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

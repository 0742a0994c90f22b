/*
 * Binds one inflated list_item_featured_page_content row: the root ConstraintLayout and nine
 * children, five images and four texts. A caller can create it with the three-argument inflate,
 * passing the list as parent with attachToParent false. The row then gets LayoutParams from its
 * parent without being added to it. Alternatively, a caller can call bind on an existing row view.
 * bind resolves the child ids in field order and either returns a populated holder or throws,
 * naming the first missing id.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

/**
 * Typed handles to the views of list_item_featured_page_content: one try content card of a
 * featured page.
 * Instances come only from bind, so every field is non-null once one exists.
 */
public final class ListItemFeaturedPageContentBinding implements ViewBinding {
  /**
   * Returned by getRoot with its own type, so callers can use ConstraintLayout methods without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commentIcon;

  /**
   * bind checks only that this view exists and is a TextView, not what text it shows.
   */
  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView contributorName;

  /**
   * Looked up like every other child, so the layout must contain play_icon even where it is
   * hidden; leaving it out makes bind throw.
   */
  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView tryContributorIcon;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final ImageView viewIcon;

  /**
   * Private, so a holder is only built after bind has found every argument it passes in.
   */
  private ListItemFeaturedPageContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commentIcon,
      @NonNull TextView commentsCount,
      @NonNull TextView contentTitle,
      @NonNull TextView contributorName,
      @NonNull ImageView playIcon,
      @NonNull ImageView thumbnailImage,
      @NonNull ImageView tryContributorIcon,
      @NonNull TextView viewCount,
      @NonNull ImageView viewIcon) {
    this.rootView = rootView;
    this.commentIcon = commentIcon;
    this.commentsCount = commentsCount;
    this.contentTitle = contentTitle;
    this.contributorName = contributorName;
    this.playIcon = playIcon;
    this.thumbnailImage = thumbnailImage;
    this.tryContributorIcon = tryContributorIcon;
    this.viewCount = viewCount;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeaturedPageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout_ attributes are not turned into LayoutParams; the
    // three-argument form with the list as parent keeps them.
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the inflater from attaching, so parent supplies only layout params.
   * attachToParent true needs a non-null parent, or addView throws.
   */
  @NonNull
  public static ListItemFeaturedPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_featured_page_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeaturedPageContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each of the nine steps reassigns id before searching; breaking with an id left over from an
    // earlier step would mislabel the error.
    missingId: {
      id = R.id.comment_icon;
      // Lookup is by id anywhere under the root's children, so these views may sit inside nested
      // groups.
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.comments_count;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.contributor_name;
      TextView contributorName = ViewBindings.findChildViewById(rootView, id);
      if (contributorName == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // A view found under try_contributor_icon that is not an ImageView throws ClassCastException
      // at this assignment instead of breaking out.
      id = R.id.try_contributor_icon;
      ImageView tryContributorIcon = ViewBindings.findChildViewById(rootView, id);
      if (tryContributorIcon == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.view_icon;
      ImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new ListItemFeaturedPageContentBinding((ConstraintLayout) rootView, commentIcon, commentsCount, contentTitle, contributorName, playIcon, thumbnailImage, tryContributorIcon, viewCount, viewIcon);
    }
    // Example: a row whose layout lacks view_count but has every earlier id arrives here with id
    // holding view_count, giving a message that ends in id/view_count. The later view_icon is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a thumbnail layout under a FrameLayout root: two ImageViews, one CircleImageView and four
 * AppCompatTextViews. inflate builds the tree from R.layout.view_try_detail_thumbnail and hands
 * its root to bind. bind resolves the seven children by id in field order and returns a binding,
 * or throws a NullPointerException naming the first id whose view is absent.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.fincapp.R;

/**
 * Every field is required, with no optional view, so a layout lacking any one of the seven ids
 * cannot be bound at all.
 */
public final class ViewTryDetailThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final AppCompatTextView tags;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView viewCount;

  private ViewTryDetailThumbnailBinding(@NonNull FrameLayout rootView, @NonNull ImageView playIcon,
      @NonNull AppCompatTextView tags, @NonNull ImageView thumbnailImage,
      @NonNull AppCompatTextView title, @NonNull CircleImageView userIcon,
      @NonNull AppCompatTextView userName, @NonNull AppCompatTextView viewCount) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.tags = tags;
    this.thumbnailImage = thumbnailImage;
    this.title = title;
    this.userIcon = userIcon;
    this.userName = userName;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTryDetailThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so inflate returns this layout's root; with attachToParent true
    // the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_try_detail_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTryDetailThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so if tags is absent the block breaks with id equal to R.id.tags,
    // and thumbnail_image and the later views are never searched.
    missingId: {
      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tags;
      AppCompatTextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // This id is read from com.appsflyer.R and the result is typed as AppCompatTextView; a view
      // found under that id but of another type fails the assignment with ClassCastException
      // instead of reaching the null check.
      id = com.appsflyer.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_count;
      AppCompatTextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here after all
      // seven lookups have passed.
      return new ViewTryDetailThumbnailBinding((FrameLayout) rootView, playIcon, tags,
          thumbnailImage, title, userIcon, userName, viewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

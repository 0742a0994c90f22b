/*
 * Exposes the views of the chat image detail screen as typed fields: close, delete and download
 * image buttons, a zoomable PhotoView, the posted-at and title texts, plus a Guideline and a
 * Space. inflate builds the layout and passes the root to bind. bind finds all eight children by
 * id and throws on the first one it cannot find, so an instance only exists when the full layout
 * is present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import jp.co.fincapp.R;

public final class FragmentChatImageDetailBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView downloadButton;

  /**
   * Layout helpers such as this Guideline and the Space below are required like any other child.
   * Removing either from the layout makes bind throw, even though neither shows content.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView postedAt;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView title;

  private FragmentChatImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView deleteButton,
      @NonNull ImageView downloadButton, @NonNull Guideline guidelineTop,
      @NonNull PhotoView photoView, @NonNull TextView postedAt, @NonNull Space space,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.downloadButton = downloadButton;
    this.guidelineTop = guidelineTop;
    this.photoView = photoView;
    this.postedAt = postedAt;
    this.space = space;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root, not the parent. The parent is
    // used only to build layout parameters, and attaching happens below when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.fragment_chat_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatImageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being sought. On the first null result, the labelled
    // break skips the constructor call and leaves id pointing at the missing view.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.photo_view;
      // The PhotoView is located the same way as platform views; the generic find call returns it
      // already typed as PhotoView.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.posted_at;
      TextView postedAt = ViewBindings.findChildViewById(rootView, id);
      if (postedAt == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The title id is read from com.appsflyer.R rather than the app's R. The layout's title
      // TextView must therefore carry that same id, or this lookup returns null and bind throws.
      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new FragmentChatImageDetailBinding((ConstraintLayout) rootView, closeButton,
          deleteButton, downloadButton, guidelineTop, photoView, postedAt, space, title);
    }
    // Reached only via a break. The last id tried is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

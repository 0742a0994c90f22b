/*
 * Holds typed references to the views of the fragment_snap_post layout under a RelativeLayout
 * root. These are a hashtag comment box, an image, a post button, a progress bar, and a share area
 * with a title and a switch. inflate builds the tree and hands it to bind. bind looks up the seven
 * children by id in order and throws, naming the first one absent. As in the review post binding,
 * only the three-argument inflate is offered, and the progress id comes from another module's R
 * class.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.common.FincValidationButton;
import jp.co.lanvonor.fincapp.ui.common.HashTagAutoCompleteTextView;
import jp.co.fincapp.R;

public final class FragmentSnapPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HashTagAutoCompleteTextView comment;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FincValidationButton post;

  @NonNull
  public final ProgressBar progress;

  /**
   * An androidx GridLayout, not android.widget.GridLayout; if the layout uses the other class, the
   * typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final GridLayout snsShareContainer;

  @NonNull
  public final TextView snsShareTitle;

  /**
   * A SwitchCompat from AppCompat; the layout element must be this class or a subclass for the
   * lookup to succeed.
   */
  @NonNull
  public final SwitchCompat switchTwitter;

  private FragmentSnapPostBinding(@NonNull RelativeLayout rootView,
      @NonNull HashTagAutoCompleteTextView comment, @NonNull ImageView imageView,
      @NonNull FincValidationButton post, @NonNull ProgressBar progress,
      @NonNull GridLayout snsShareContainer, @NonNull TextView snsShareTitle,
      @NonNull SwitchCompat switchTwitter) {
    this.rootView = rootView;
    this.comment = comment;
    this.imageView = imageView;
    this.post = post;
    this.progress = progress;
    this.snsShareContainer = snsShareContainer;
    this.snsShareTitle = snsShareTitle;
    this.switchTwitter = switchTwitter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnapPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root is returned; when attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_snap_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnapPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    // id is set before each search, so after a break it names the view that came back null; with
    // comment and switch_twitter both absent, only comment is reported.
    missingId: {
      id = R.id.comment;
      HashTagAutoCompleteTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.post;
      FincValidationButton post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      // This id comes from com.lanvonor.data.R rather than the app's R, as in the review post binding.
      id = com.lanvonor.data.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sns_share_container;
      GridLayout snsShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (snsShareContainer == null) {
        break missingId;
      }

      id = R.id.sns_share_title;
      TextView snsShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (snsShareTitle == null) {
        break missingId;
      }

      id = R.id.switch_twitter;
      SwitchCompat switchTwitter = ViewBindings.findChildViewById(rootView, id);
      if (switchTwitter == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentSnapPostBinding((RelativeLayout) rootView, comment, imageView, post,
          progress, snsShareContainer, snsShareTitle, switchTwitter);
    }
    // getResourceName yields the full package:type/entry name for the message, and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a footer layout whose root is a LinearLayout, holding a comment button, an
 * icon and a like button. Callers pass an already inflated view to bind. bind finds each child
 * once and stores it in a final field, and getRoot returns that same root.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.trial.SelectableTryFooterButton;
import jp.co.fincapp.R;

public final class TryActionFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentButton;

  @NonNull
  public final ImageView footerButtonIcon;

  @NonNull
  public final SelectableTryFooterButton likeButton;

  private TryActionFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentButton, @NonNull ImageView footerButtonIcon,
      @NonNull SelectableTryFooterButton likeButton) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.footerButtonIcon = footerButtonIcon;
    this.likeButton = likeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryActionFooterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a child is absent the code after the
    // labelled block reports exactly that id.
    int id;
    missingId: {
      id = R.id.comment_button;
      LinearLayout commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.footer_button_icon;
      ImageView footerButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerButtonIcon == null) {
        break missingId;
      }

      id = R.id.like_button;
      SelectableTryFooterButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all three children were found.
      return new TryActionFooterBinding((LinearLayout) rootView, commentButton, footerButtonIcon,
          likeButton);
    }
    // Reached only by a break. getResourceName gives the id's "package:id/name" form, so a missing
    // comment button yields a message ending in "id/comment_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

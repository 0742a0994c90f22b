/*
 * Holds typed references to the views of the fragment_thanks_dialog layout under a RelativeLayout
 * root: a title, a message, a concierge avatar, and close, cancel and navigation controls. inflate
 * builds the tree and passes it to bind. bind finds the six children by id in order, and the first
 * one missing stops the lookups and is named in a thrown NullPointerException.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.concierge.ConciergeAvatarView;
import jp.co.fincapp.R;

public final class FragmentThanksDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cancelButton and navigationButton are TextViews while closeButton is an ImageView; each must
   * match the layout's element or its lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConciergeAvatarView dialogAvatarView;

  @NonNull
  public final TextView dialogMessage;

  /**
   * Here dialog_title is a TextView, while the prompt review dialog binding types the same id as
   * an ImageView, so each binding depends on its own layout's element type.
   */
  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView navigationButton;

  private FragmentThanksDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelButton, @NonNull ImageView closeButton,
      @NonNull ConciergeAvatarView dialogAvatarView, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull TextView navigationButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.dialogAvatarView = dialogAvatarView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.navigationButton = navigationButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThanksDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThanksDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root is returned; with attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_thanks_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThanksDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_avatar_view;
      ConciergeAvatarView dialogAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (dialogAvatarView == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.navigation_button;
      TextView navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // given to bind is not a RelativeLayout.
      return new FragmentThanksDialogBinding((RelativeLayout) rootView, cancelButton, closeButton,
          dialogAvatarView, dialogMessage, dialogTitle, navigationButton);
    }
    // getResourceName turns the id into its package:type/entry name, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

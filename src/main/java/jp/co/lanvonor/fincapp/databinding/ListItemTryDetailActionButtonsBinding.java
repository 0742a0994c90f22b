/*
 * Wraps a LinearLayout row of three action controls: two custom circle buttons from the trial UI
 * package and a plain ImageView. The inflate overloads delegate to bind, which resolves
 * like_button, sns_share_button and tried_button in that order. It returns a binding with all
 * three present or throws an exception naming the first id it could not find.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.trial.SelectableTryCircleButton;
import jp.co.lanvonor.fincapp.ui.trial.TriedCircleButton;

import jp.co.fincapp.R;

/**
 * Typed handles to the views of list_item_try_detail_action_buttons: the like, tried and share
 * buttons of a try.
 * Instances come only from bind, so every field is non-null once one exists.
 */
public final class ListItemTryDetailActionButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under like_button must be a SelectableTryCircleButton; the generic result of
   * findChildViewById is cast on assignment, so any other class throws ClassCastException.
   */
  @NonNull
  public final SelectableTryCircleButton likeButton;

  @NonNull
  public final ImageView snsShareButton;

  /**
   * Same rule as likeButton: a view under tried_button of another class fails with
   * ClassCastException.
   */
  @NonNull
  public final TriedCircleButton triedButton;

  private ListItemTryDetailActionButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull SelectableTryCircleButton likeButton,
      @NonNull ImageView snsShareButton,
      @NonNull TriedCircleButton triedButton) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.snsShareButton = snsShareButton;
    this.triedButton = triedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTryDetailActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTryDetailActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and added only when attachToParent is true; a
    // null parent together with true fails at addView.
    View root = inflater.inflate(R.layout.list_item_try_detail_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTryDetailActionButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A missing like_button stops the lookups at once, so the message names it even if the other
      // two ids are also absent.
      id = R.id.like_button;
      SelectableTryCircleButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.sns_share_button;
      ImageView snsShareButton = ViewBindings.findChildViewById(rootView, id);
      if (snsShareButton == null) {
        break missingId;
      }

      id = R.id.tried_button;
      TriedCircleButton triedButton = ViewBindings.findChildViewById(rootView, id);
      if (triedButton == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new ListItemTryDetailActionButtonsBinding((LinearLayout) rootView, likeButton, snsShareButton, triedButton);
    }
    // getResourceName converts the numeric id held at the break into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

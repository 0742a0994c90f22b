/*
 * Binds the app rating dialog layout, a RelativeLayout holding the answer button text, a
 * RatingBar, the attention text, a close icon, a ConciergeAvatarView, the title and a refusal
 * CheckBox. inflate creates the views and calls bind. bind resolves the seven children by id in a
 * fixed order and returns a fully populated binding, or throws naming the first id it cannot find.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.concierge.ConciergeAvatarView;
import jp.co.fincapp.R;

public final class FragmentAppRatingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerButton;

  @NonNull
  public final RatingBar appRatingBar;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConciergeAvatarView dialogAvatarView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final CheckBox refusedAnswerCheck;

  private FragmentAppRatingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerButton, @NonNull RatingBar appRatingBar,
      @NonNull TextView attentionText, @NonNull ImageView closeButton,
      @NonNull ConciergeAvatarView dialogAvatarView, @NonNull TextView dialogTitle,
      @NonNull CheckBox refusedAnswerCheck) {
    this.rootView = rootView;
    this.answerButton = answerButton;
    this.appRatingBar = appRatingBar;
    this.attentionText = attentionText;
    this.closeButton = closeButton;
    this.dialogAvatarView = dialogAvatarView;
    this.dialogTitle = dialogTitle;
    this.refusedAnswerCheck = refusedAnswerCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_app_rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppRatingDialogBinding bind(@NonNull View rootView) {
    int id;
    // A miss at any step breaks to the throw, with id holding the failing id. For example, if the
    // rating bar and the checkbox are both missing, app_rating_bar is reported, because it is
    // checked first.
    missingId: {
      id = R.id.answer_button;
      TextView answerButton = ViewBindings.findChildViewById(rootView, id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.app_rating_bar;
      RatingBar appRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (appRatingBar == null) {
        break missingId;
      }

      id = R.id.attention_text;
      TextView attentionText = ViewBindings.findChildViewById(rootView, id);
      if (attentionText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_avatar_view;
      // The generic lookup casts its result to the variable's type. A view with this id but of
      // another class fails with ClassCastException rather than the missing-view exception.
      ConciergeAvatarView dialogAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (dialogAvatarView == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.refused_answer_check;
      CheckBox refusedAnswerCheck = ViewBindings.findChildViewById(rootView, id);
      if (refusedAnswerCheck == null) {
        break missingId;
      }

      // This root, unlike the other layouts here, must be a RelativeLayout for the cast to
      // succeed.
      return new FragmentAppRatingDialogBinding((RelativeLayout) rootView, answerButton,
          appRatingBar, attentionText, closeButton, dialogAvatarView, dialogTitle,
          refusedAnswerCheck);
    }
    // The message gives the full resource name of the first missing view, of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds list_item_try_detail_comment_header: inflate builds the ConstraintLayout tree, and bind
 * requires a TextView with ID comment inside it, storing both for callers.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ListItemTryDetailCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  private ListItemTryDetailCommentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView comment) {
    this.rootView = rootView;
    this.comment = comment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTryDetailCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens below when requested, and requesting
    // it with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_try_detail_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTryDetailCommentHeaderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.comment;
      // The search covers the root's descendants, not the root itself, so a root that itself
      // carries ID comment is not matched.
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // ClassCastException results if the root is another layout type.
      return new ListItemTryDetailCommentHeaderBinding((ConstraintLayout) rootView, comment);
    }
    // Example: if the header layout lacks the comment view, the message reads "Missing required
    // view with ID: " followed by the full resource name of comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_item_try_detail_comment layout, whose FrameLayout root must contain one
 * TimelineFeedCommentView with ID comment_view; inflate creates the tree, and bind finds that view
 * and keeps it beside the root.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.timelinefeed.comment.TimelineFeedCommentView;
import jp.co.fincapp.R;

public final class ListItemTryDetailCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TimelineFeedCommentView commentView;

  private ListItemTryDetailCommentBinding(@NonNull FrameLayout rootView,
      @NonNull TimelineFeedCommentView commentView) {
    this.rootView = rootView;
    this.commentView = commentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTryDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives its layout params. The root is attached below
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_try_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTryDetailCommentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.comment_view;
      TimelineFeedCommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed in is not a FrameLayout.
      return new ListItemTryDetailCommentBinding((FrameLayout) rootView, commentView);
    }
    // id is comment_view here, the only lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

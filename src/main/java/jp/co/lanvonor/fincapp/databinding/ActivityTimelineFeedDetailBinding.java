/*
 * Holds typed references to four children of a RelativeLayout root: a comment container, a text
 * editor, a fragment container and a send button. Both inflate methods build the tree from
 * activity_timeline_feed_detail and pass it to bind, which finds each child by id and either
 * returns a filled instance or throws. The fields are final, so the references never change once
 * bind returns.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ActivityTimelineFeedDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final EditText editor;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageButton sendButton;

  /**
   * Private, so an instance comes only from bind, and only after every lookup has succeeded.
   */
  private ActivityTimelineFeedDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commentContainer, @NonNull EditText editor,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageButton sendButton) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.editor = editor;
    this.fragmentContainer = fragmentContainer;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelineFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done by hand below, so attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_timeline_feed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelineFeedDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Example: if the editor is absent, id stays R.id.editor and the last two lookups never run.
    // The message then ends with a name like package:id/editor.
    missingId: {
      id = R.id.comment_container;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.editor;
      EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new ActivityTimelineFeedDetailBinding((RelativeLayout) rootView, commentContainer,
          editor, fragmentContainer, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

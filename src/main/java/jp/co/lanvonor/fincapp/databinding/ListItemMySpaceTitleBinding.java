/*
 * Gives typed access to the single TextView child of the list_item_my_space_title layout, which
 * has a ConstraintLayout root. inflate builds the layout and delegates to bind. bind performs one
 * lookup and either returns a binding holding that TextView or throws a NullPointerException
 * naming text_view.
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

public final class ListItemMySpaceTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  private ListItemMySpaceTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMySpaceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the addView call below attaches the view and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_my_space_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMySpaceTitleBinding bind(@NonNull View rootView1) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      // With only one lookup, id always holds R.id.text_view when the throw is reached.
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView1, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ListItemMySpaceTitleBinding((ConstraintLayout) rootView1, textView);
    }
    // Turns the id into its resource name for the error message.
    String missingId = rootView1.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the list_item_my_space_community layout, which has the same
 * six children, ids and view types as the chat item binding. inflate builds the layout and passes
 * its root to bind. bind resolves each id in alphabetical order, turns the error_layout view into
 * a ViewErrorLayoutBinding, and constructs the binding only after every lookup has succeeded. The
 * first missing id aborts the process with a NullPointerException that carries its resource name.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ListItemMySpaceCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  /**
   * Exposes the nested ViewErrorLayoutBinding made from the error_layout child rather than the raw
   * View.
   */
  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  @NonNull
  public final TextView headerCount;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycler;

  private ListItemMySpaceCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull ViewErrorLayoutBinding errorLayout,
      @NonNull TextView headerCount, @NonNull TextView headerText, @NonNull View line,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.errorLayout = errorLayout;
    this.headerCount = headerCount;
    this.headerText = headerText;
    this.line = line;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMySpaceCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent serves only as the source of layout params; if
    // attachToParent is true, the view is added below and parent must not be null.
    View root = inflater.inflate(R.layout.list_item_my_space_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMySpaceCommunityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw, carrying
    // whichever id was assigned last.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Binding the error view happens right after its lookup succeeds, before the remaining four
      // ids are checked.
      ViewErrorLayoutBinding binderrorLayout = ViewErrorLayoutBinding.bind(errorLayout);

      id = R.id.header_count;
      TextView headerCount = ViewBindings.findChildViewById(rootView, id);
      if (headerCount == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // line is typed as a plain View, so only View members are available on the field without a
      // cast.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ListItemMySpaceCommunityBinding((ConstraintLayout) rootView, emptyText,
          binderrorLayout, headerCount, headerText, line, recycler);
    }
    // If, say, empty_text and recycler were both absent, id still holds R.id.empty_text, because
    // the lookups stopped there, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

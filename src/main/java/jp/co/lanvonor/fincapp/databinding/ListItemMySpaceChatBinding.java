/*
 * Gives typed access to the views of the list_item_my_space_chat layout: header text and count, a
 * divider view, an empty-state text, a RecyclerView and a nested error layout. inflate creates the
 * layout and passes its root to bind. bind looks up each child by id, wraps the error view in a
 * ViewErrorLayoutBinding and only then calls the private constructor, so a returned binding always
 * has all six members set. The first id not found stops the lookups and raises a
 * NullPointerException that names it.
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

public final class ListItemMySpaceChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  /**
   * Holds the nested binding built from the error_layout view, not the view itself.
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

  private ListItemMySpaceChatBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemMySpaceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can supply matching layout params; the view joins
    // parent solely through the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_my_space_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMySpaceChatBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // Each lookup that returns null breaks straight to the throw after this block, so the
    // remaining ids are never checked.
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
      // The error view is wrapped in its own binding as soon as it is found, before header_count
      // and the later ids are looked up.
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // recycler comes last in alphabetical order of id name, so the error names it only when the
      // five earlier views are all present.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ListItemMySpaceChatBinding((ConstraintLayout) rootView, emptyText, binderrorLayout,
          headerCount, headerText, line, recycler);
    }
    // Converts the id left by the failed lookup into its resource name; a layout without
    // header_text, for example, yields a message ending in that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

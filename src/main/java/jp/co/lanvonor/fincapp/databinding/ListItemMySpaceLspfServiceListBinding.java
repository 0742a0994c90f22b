/*
 * Gives typed access to the views of the list_item_my_space_lspf_service_list layout: a header
 * TextView, a RecyclerView and a nested error layout under a ConstraintLayout root. inflate builds
 * the layout and delegates to bind. bind looks up the three ids in alphabetical order, wraps the
 * error view in a ViewErrorLayoutBinding, and constructs the binding only when all three are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ListItemMySpaceLspfServiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the error_layout child instead of the view itself.
   */
  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView recycler;

  private ListItemMySpaceLspfServiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewErrorLayoutBinding errorLayout, @NonNull TextView headerText,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.headerText = headerText;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMySpaceLspfServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still uses parent for layout params; the addView below is the
    // only place the view is attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_my_space_lspf_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMySpaceLspfServiceListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // Each failed lookup jumps past the return to the throw after this block.
    missingId: {
      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The error view gets its own binding immediately, before header_text and recycler are
      // looked up.
      ViewErrorLayoutBinding binderrorLayout = ViewErrorLayoutBinding.bind(errorLayout);

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Reached only when error_layout and header_text were both found, so a missing recycler is
      // reported only when the other two exist.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ListItemMySpaceLspfServiceListBinding((ConstraintLayout) rootView, binderrorLayout,
          headerText, recycler);
    }
    // Resolves the last assigned id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the exploration search result layout, a FrameLayout that stacks three included layouts:
 * the main list, an empty-result view and an error view. bind finds each included root by id and
 * builds its own binding from it. It does not decide which of the three is shown; all three must
 * be present, or bind throws with the missing id.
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

import jp.co.fincapp.R;

public final class FragmentExplorationSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each of the three fields is a binding over an included layout, not a raw view. Their inner
   * views are reached through these bindings.
   */
  @NonNull
  public final RecyclerviewBinding main;

  @NonNull
  public final ViewSearchEmptyBinding viewSearchEmpty;

  @NonNull
  public final ViewSearchErrorBinding viewSearchError;

  private FragmentExplorationSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerviewBinding main, @NonNull ViewSearchEmptyBinding viewSearchEmpty,
      @NonNull ViewSearchErrorBinding viewSearchError) {
    this.rootView = rootView;
    this.main = main;
    this.viewSearchEmpty = viewSearchEmpty;
    this.viewSearchError = viewSearchError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExplorationSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; the
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_exploration_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplorationSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. A null view breaks out of this block before that include is
    // wrapped, leaving id as the one to report.
    missingId: {
      id = R.id.main;
      View main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }
      RecyclerviewBinding binding_main = RecyclerviewBinding.bind(main);

      id = R.id.view_search_empty;
      View viewSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchEmpty == null) {
        break missingId;
      }
      ViewSearchEmptyBinding binding_viewSearchEmpty = ViewSearchEmptyBinding.bind(viewSearchEmpty);

      id = R.id.view_search_error;
      View viewSearchError = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchError == null) {
        break missingId;
      }
      ViewSearchErrorBinding binding_viewSearchError = ViewSearchErrorBinding.bind(viewSearchError);

      // The cast requires a FrameLayout root, or it throws ClassCastException.
      return new FragmentExplorationSearchResultBinding((FrameLayout) rootView, binding_main,
          binding_viewSearchEmpty, binding_viewSearchError);
    }
    // Only reachable through a break. It reports the missing include by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

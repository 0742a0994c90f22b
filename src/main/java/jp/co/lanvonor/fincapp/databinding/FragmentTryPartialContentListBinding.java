/*
 * Binds the fragment_try_partial_content_list layout. Under a FrameLayout root it holds a list in
 * a pull-to-refresh container, a progress bar, an empty-state message, and an error panel with its
 * own message and reload button. inflate creates the tree and calls bind. bind resolves seven ids
 * in order, mixing ids from the app R class and the data module's R class, and either returns the
 * full set or throws for the first one missing.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class FragmentTryPartialContentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout tryErrorLayout;

  private FragmentTryPartialContentListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyMessage, @NonNull TextView errorMessage,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull Button reloadButton, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout tryErrorLayout) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.errorMessage = errorMessage;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.reloadButton = reloadButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tryErrorLayout = tryErrorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTryPartialContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root has layout params built from the parent but is
    // not in the view hierarchy. The caller must add it.
    View root = inflater.inflate(R.layout.fragment_try_partial_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTryPartialContentListBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups stop at the first null. For example, if reload_button is absent,
    // emptyMessage through recyclerView are found, then the break leaves id at R.id.reload_button,
    // and only that id is reported.
    missingId: {
      id = R.id.empty_message;
      // empty_message and error_message are separate TextViews. The error one sits with the reload
      // button in the error panel, and the empty one is a different view.
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // progress and recycler_view below both use ids from com.lanvonor.data.R; the other ids come
      // from the app R class.
      id = com.lanvonor.data.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.lanvonor.data.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reload_button;
      Button reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.try_error_layout;
      RelativeLayout tryErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryErrorLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type throws
      // ClassCastException here after every child has been found.
      return new FragmentTryPartialContentListBinding((FrameLayout) rootView, emptyMessage,
          errorMessage, progress, recyclerView, reloadButton, swipeRefreshLayout, tryErrorLayout);
    }
    // The name comes from the same resources the views were inflated with, so ids from the data
    // module resolve under that module's package in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

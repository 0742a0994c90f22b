/*
 * Binds a layout whose SwipeRefreshLayout root wraps a RecyclerView. inflate creates the layout
 * and hands the root to bind, which finds the RecyclerView by the com.lanvonor.data id. The root
 * is exposed both through getRoot and as swipeRefreshLayout.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class RecyclerviewWithRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private RecyclerviewWithRefreshLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewWithRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's resources, but the RecyclerView id comes from com.lanvonor.data,
    // so the layout must use that module's id.
    View root = inflater.inflate(R.layout.recyclerview_with_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerviewWithRefreshLayoutBinding bind(@NonNull View rootView) {
    // There is only one child lookup, so no labelled block or id variable is needed. The same
    // data-module id is passed again below to name the missing view.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, com.lanvonor.data.R.id.recycler_view);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(com.lanvonor.data.R.id.recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Not looked up by id: the root itself is the refresh layout. A root of another type throws
    // ClassCastException here, after the RecyclerView has already been found.
    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

    return new RecyclerviewWithRefreshLayoutBinding((SwipeRefreshLayout) rootView, recyclerView,
        swipeRefreshLayout);
  }
}

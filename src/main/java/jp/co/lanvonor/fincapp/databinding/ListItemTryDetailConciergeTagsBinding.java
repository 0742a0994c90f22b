/*
 * Binds list_item_try_detail_concierge_tags, a ConstraintLayout root holding a see_all TextView
 * and a tags_view AppCompatTextView. bind checks both in that order and fails on the first one
 * that is absent.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ListItemTryDetailConciergeTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView seeAll;

  /**
   * Typed as AppCompatTextView, so the layout's view with this ID must be one or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tagsView;

  private ListItemTryDetailConciergeTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView seeAll, @NonNull AppCompatTextView tagsView) {
    this.rootView = rootView;
    this.seeAll = seeAll;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTryDetailConciergeTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because the root is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_try_detail_concierge_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTryDetailConciergeTagsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      // Reached only after see_all was found, so if both views are absent the error names see_all.
      id = R.id.tags_view;
      AppCompatTextView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemTryDetailConciergeTagsBinding((ConstraintLayout) rootView, seeAll,
          tagsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

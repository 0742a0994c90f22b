/*
 * Wraps a RelativeLayout root and its single required AppCompatTextView, found by
 * R.id.try_like_total_count. Only bind is offered, so callers pass in a view tree they already
 * hold; bind returns the binding, or throws a NullPointerException naming that id when the text
 * view is absent.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewTryTodoContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tryLikeTotalCount;

  private ViewTryTodoContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tryLikeTotalCount) {
    this.rootView = rootView;
    this.tryLikeTotalCount = tryLikeTotalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTryTodoContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.try_like_total_count;
      AppCompatTextView tryLikeTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tryLikeTotalCount == null) {
        break missingId;
      }

      // The root passed in must itself be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ViewTryTodoContainerBinding((RelativeLayout) rootView, tryLikeTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout whose single TextView child is exposed as title. inflate creates the
 * layout and passes its root to bind, which throws a NullPointerException naming the ID if that
 * view is absent.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewHashTagTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private ViewHashTagTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHashTagTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attach false, so the returned view is the new
    // root, not parent; attaching follows only on request.
    View root = inflater.inflate(R.layout.view_hash_tag_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHashTagTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID constant comes from com.appsflyer.R, not the app's own R imported above, so the
      // lookup finds the title only if a view in the layout carries the value of that constant.
      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other type fails with
      // ClassCastException.
      return new ViewHashTagTitleBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

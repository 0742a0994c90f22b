/*
 * Binds a ConstraintLayout holding a TextView and a separator view, exposed as headerH2Title and
 * separator. inflate creates the layout, optionally adds it to parent and passes the root to bind.
 * bind looks up the title, then the separator, and throws a NullPointerException naming the first
 * one missing.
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

public final class ViewHeaderTitleH2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerH2Title;

  /**
   * This is typed as a plain View, so the layout may use any widget at this ID without a cast
   * failure in bind.
   */
  @NonNull
  public final View separator;

  private ViewHeaderTitleH2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerH2Title, @NonNull View separator) {
    this.rootView = rootView;
    this.headerH2Title = headerH2Title;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderTitleH2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the inflated root, not parent; parent still supplies
    // layout params for the new view.
    View root = inflater.inflate(R.layout.view_header_title_h2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderTitleH2Binding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a failed lookup reports that view; for example, an
    // absent separator leaves id as R.id.separator.
    int id;
    missingId: {
      id = R.id.header_h2_title;
      TextView headerH2Title = ViewBindings.findChildViewById(rootView, id);
      if (headerH2Title == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found, so a missing
      // child is reported before a wrong root type.
      return new ViewHeaderTitleH2Binding((ConstraintLayout) rootView, headerH2Title, separator);
    }
    // This runs only after a break and resolves the failing ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

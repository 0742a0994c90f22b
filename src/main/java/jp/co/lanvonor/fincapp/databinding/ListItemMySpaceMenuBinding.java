/*
 * Gives typed access to the two children of the list_item_my_space_menu layout, an ImageView and a
 * title TextView, under a ConstraintLayout root. inflate builds the layout and delegates to bind.
 * bind resolves image_view first, then title_text, and constructs the binding only when both are
 * found. If either is absent, bind throws a NullPointerException naming that id.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ListItemMySpaceMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  private ListItemMySpaceMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMySpaceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached solely by the addView call below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_my_space_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMySpaceMenuBinding bind(@NonNull View rootView1) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // A null result from either lookup breaks to the throw, skipping the constructor call.
    missingId: {
      id = R.id.image_view;
      // image_view is checked first, so when both views are absent the message names image_view.
      ImageView imageView = ViewBindings.findChildViewById(rootView1, id);
      if (imageView == null) {
        break missingId;
      }

      // This id comes from com.lanvonor.data.R, not this module's R. The layout must use that declared
      // id for the lookup to match.
      id = com.lanvonor.data.R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView1, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ListItemMySpaceMenuBinding((ConstraintLayout) rootView1, imageView, titleText);
    }
    // When title_text is the missing view, the name is resolved from that other module's id, so
    // the message shows that module's package.
    String missingId = rootView1.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the body and title TextViews of a layout that is inflated directly into a caller-supplied
 * parent, which becomes the binding's root. bind looks up body first, then title, and throws a
 * NullPointerException naming the first absent ID. The root is kept as a plain View with no cast.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewListCaptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView title;

  private ViewListCaptionBinding(@NonNull View rootView, @NonNull TextView body,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked explicitly because it is required here: the layout's views are inflated
    // straight into it and then bound from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The view returned by inflate is ignored and parent is bound instead, so bind's lookups
    // search all of parent's children, including any that were there before this call.
    inflater.inflate(R.layout.view_list_caption, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewListCaptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // This ID is read from com.appsflyer.R, unlike body, which uses the app R.
      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No cast is applied, so any view type is accepted as the root, including a parent that is
      // not a ConstraintLayout.
      return new ViewListCaptionBinding(rootView, body, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

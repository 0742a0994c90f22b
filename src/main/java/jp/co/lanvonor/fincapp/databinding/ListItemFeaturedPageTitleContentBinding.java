/*
 * Inflates or wraps the featured page title layout and exposes its root ConstraintLayout plus two
 * TextViews. Both inflate overloads funnel into bind, which looks up caption and then title by id
 * and builds the binding only when both are found. Otherwise it throws with the resource name of
 * the first id that failed. The class holds no state beyond its final view references, so an
 * instance stays valid as long as the inflated view tree does.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

/**
 * Typed handles to the views of list_item_featured_page_title_content: a featured page section
 * title and caption.
 * Instances come only from bind, so every field is non-null once one exists.
 */
public final class ListItemFeaturedPageTitleContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView title;

  private ListItemFeaturedPageTitleContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caption,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeaturedPageTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeaturedPageTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand below, so the view passed to bind is
    // this layout's own root and not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.list_item_featured_page_title_content, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, despite the Nullable annotation;
      // a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeaturedPageTitleContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ListItemFeaturedPageTitleContentBinding((ConstraintLayout) rootView, caption, title);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing title yields a
    // message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

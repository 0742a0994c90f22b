/*
 * Wraps a row whose root is a ConstraintLayout and exposes its image view and the FrameLayout
 * around that image as typed fields. Both inflate overloads end in bind, which looks each view up
 * by id in a fixed order, so a caller gets either a complete binding or an exception naming the
 * first id that is absent.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

/**
 * Typed handles to the views of list_item_program_presentation_content_image: an image of a
 * program presentation inside its wrapper.
 * Instances come only from bind, so every field is non-null once one exists.
 */
public final class ListItemProgramPresentationContentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout imageWrapperView;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private ListItemProgramPresentationContentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView,
      @NonNull FrameLayout imageWrapperView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageWrapperView = imageWrapperView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramPresentationContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are inflated without a parent to
    // resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramPresentationContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root afterwards; if attachToParent is
    // true while parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_program_presentation_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramPresentationContentImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The image view is checked first, so when both views are absent the message names
      // image_view.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_wrapper_view;
      FrameLayout imageWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapperView == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new ListItemProgramPresentationContentImageBinding((ConstraintLayout) rootView, imageView, imageWrapperView);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the NPS activity layout, whose only required child is an included loading view under a
 * ConstraintLayout root. inflate builds R.layout.activity_nps and passes its root to bind. bind
 * wraps the include found at progress_view in a ViewLoadingItemBinding, or throws
 * NullPointerException naming progress_view when it is absent.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ActivityNpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the loading include's binding, not a View, so its inner views are reached through it.
   */
  @NonNull
  public final ViewLoadingItemBinding progressView;

  private ActivityNpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoadingItemBinding progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested, because inflate would then return parent rather than the new
    // root.
    View root = inflater.inflate(R.layout.activity_nps, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNpsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      ViewLoadingItemBinding binding_progressView = ViewLoadingItemBinding.bind(progressView);

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityNpsBinding((ConstraintLayout) rootView, binding_progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

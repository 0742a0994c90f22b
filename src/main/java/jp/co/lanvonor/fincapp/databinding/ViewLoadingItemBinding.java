/*
 * Wraps an existing ConstraintLayout whose single ProgressBar descendant is exposed as progress.
 * bind looks it up by ID and either builds the holder or throws a NullPointerException naming the
 * missing ID.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvonor.data.R;

/**
 * R here comes from com.lanvonor.data, so the progress ID resolves through that package. There is no
 * inflate, so the view must already exist.
 */
public final class ViewLoadingItemBinding implements ViewBinding {
  /**
   * getRoot returns this reference, which is the same view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  private ViewLoadingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      // findChildViewById searches only below the root's direct children, so a root that is itself
      // the ProgressBar is not matched and ends in the exception below.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after the progress bar is found; a root of another type
      // fails here with ClassCastException.
      return new ViewLoadingItemBinding((ConstraintLayout) rootView, progress);
    }
    // This is reached only through a break, when id still holds the progress ID, and it turns that
    // ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

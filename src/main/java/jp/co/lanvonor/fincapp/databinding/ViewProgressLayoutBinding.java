/*
 * Gives typed access to a FrameLayout root and the ProgressBar inside it, using the id from
 * com.lanvonor.data.R. Only bind is offered, so the caller supplies a root that is already
 * inflated.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvonor.data.R;

public final class ViewProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout progressLayout;

  private ViewProgressLayoutBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress,
      @NonNull FrameLayout progressLayout) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressLayoutBinding bind(@NonNull View rootView) {
    // With a single lookup, the throw is inline rather than through a labeled block. The id comes
    // from com.lanvonor.data.R.
    ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
    if (progress == null) {
      String missingId = rootView.getResources().getResourceName(R.id.progress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is the layout field itself, obtained by a cast since findChildViewById skips the
    // root. A root that is not a FrameLayout throws ClassCastException.
    FrameLayout progressLayout = (FrameLayout) rootView;

    // The same FrameLayout is passed as both rootView and progressLayout.
    return new ViewProgressLayoutBinding(progressLayout, progress, progressLayout);
  }
}

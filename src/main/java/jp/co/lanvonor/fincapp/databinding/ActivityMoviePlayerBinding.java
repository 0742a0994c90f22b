/*
 * Inflates or wraps the movie-player layout and checks its four required children. The inflate
 * overloads inflate detached, attach to parent only when asked, and call bind; bind looks each
 * child up by id in a fixed order and builds the instance only when all are found. The first
 * missing one stops the lookups and is named in the NullPointerException, by its resource name.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.common.FincFullScreenVideoView;

import jp.co.fincapp.R;

/**
 * Typed handles to the views of activity_movie_player: the full-screen movie player with its play
 * and close buttons.
 * Instances come only from bind, so every field is non-null once one exists.
 */
public final class ActivityMoviePlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView topShadowImage;

  @NonNull
  public final FincFullScreenVideoView videoView;

  private ActivityMoviePlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull ImageView playButton,
      @NonNull ImageView topShadowImage,
      @NonNull FincFullScreenVideoView videoView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.playButton = playButton;
    this.topShadowImage = topShadowImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoviePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout's root rather than parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_movie_player, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the one-argument overload passes null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoviePlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for errors: with the close and play buttons both missing, only close_button
      // is reported.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.top_shadow_image;
      ImageView topShadowImage = ViewBindings.findChildViewById(rootView, id);
      if (topShadowImage == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The found view is cast to FincFullScreenVideoView, so a view of another type under this id
      // throws ClassCastException.
      FincFullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a FrameLayout.
      return new ActivityMoviePlayerBinding((FrameLayout) rootView, closeButton, playButton, topShadowImage, videoView);
    }
    // getResourceName gives the id in package:type/name form, so a missing video view ends the
    // message with id/video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

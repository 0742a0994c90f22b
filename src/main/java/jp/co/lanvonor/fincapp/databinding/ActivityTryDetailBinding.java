/*
 * Binds a ConstraintLayout root built from activity_try_detail to typed references for its app
 * bar, toolbar, header and content containers, a gradient view, an image with a play button, a
 * video view and two included sections. bind finds eleven children by id in the order the fields
 * are declared. Two of those children are not kept as views but wrapped by their own binding
 * classes' bind, so callers reach those sections through nested bindings. If any lookup returns
 * null, bind stops and throws with that id's resource name; otherwise every field is set once and
 * never changes.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.android.material.appbar.AppBarLayout;

import jp.co.lanvonor.fincapp.ui.common.FincToolbar;
import jp.co.fincapp.R;

public final class ActivityTryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as plain View, so bind checks only that a child with this id exists, not what class it
   * is.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * Holds a nested binding over the child with id header_footer, not the child view itself.
   */
  @NonNull
  public final ViewTryTodoContainerBinding headerFooter;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final FincToolbar toolBar;

  @NonNull
  public final TryActionFooterBinding tryActionFooter;

  @NonNull
  public final ImageView tryContentImage;

  @NonNull
  public final VideoView videoView;

  private ActivityTryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View gradientView,
      @NonNull FrameLayout headerContainer, @NonNull ViewTryTodoContainerBinding headerFooter,
      @NonNull ImageView playButton, @NonNull FincToolbar toolBar,
      @NonNull TryActionFooterBinding tryActionFooter, @NonNull ImageView tryContentImage,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.gradientView = gradientView;
    this.headerContainer = headerContainer;
    this.headerFooter = headerFooter;
    this.playButton = playButton;
    this.toolBar = toolBar;
    this.tryActionFooter = tryActionFooter;
    this.tryContentImage = tryContentImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_try_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTryDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_footer;
      View headerFooter = ViewBindings.findChildViewById(rootView, id);
      if (headerFooter == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, before the remaining lookups. The
      // resulting wrapper, not the raw view, is what the constructor receives.
      ViewTryTodoContainerBinding binding_headerFooter = ViewTryTodoContainerBinding.bind(headerFooter);

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      FincToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.try_action_footer;
      View tryActionFooter = ViewBindings.findChildViewById(rootView, id);
      if (tryActionFooter == null) {
        break missingId;
      }
      // Same pattern as header_footer: the found view is replaced by its binding before it is
      // stored.
      TryActionFooterBinding binding_tryActionFooter = TryActionFooterBinding.bind(tryActionFooter);

      id = R.id.try_content_image;
      ImageView tryContentImage = ViewBindings.findChildViewById(rootView, id);
      if (tryContentImage == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityTryDetailBinding((ConstraintLayout) rootView, appbar, container,
          coordinatorLayout, gradientView, headerContainer, binding_headerFooter, playButton,
          toolBar, binding_tryActionFooter, tryContentImage, videoView);
    }
    // Example: with no tool_bar child, id still holds R.id.tool_bar, so the message names that id
    // and the last three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the app top screen layout: a background image, a logo, an info icon, a sign-in button, a
 * start button and the terms text inside a ConstraintLayout. inflate builds the tree from the
 * layout resource and delegates to bind. bind looks up the six views by id in a fixed order and
 * either returns a binding with all of them set or throws for the first one missing.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class FragmentAppTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final Button navigateToSignIn;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView termsOfServiceMessage;

  private FragmentAppTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ImageView imageLogo,
      @NonNull ImageView infoButton, @NonNull Button navigateToSignIn, @NonNull Button startButton,
      @NonNull TextView termsOfServiceMessage) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.imageLogo = imageLogo;
    this.infoButton = infoButton;
    this.navigateToSignIn = navigateToSignIn;
    this.startButton = startButton;
    this.termsOfServiceMessage = termsOfServiceMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container; they come only when it is
    // attached later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params here. attachToParent true requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_app_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppTopBinding bind(@NonNull View rootView) {
    int id;
    // On the first failed lookup, control leaves the block with id set to that lookup's id, and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so the layout's id must keep the exact mixed-case
      // spelling navigate_to_signIn.
      id = R.id.navigate_to_signIn;
      Button navigateToSignIn = ViewBindings.findChildViewById(rootView, id);
      if (navigateToSignIn == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.terms_of_service_message;
      TextView termsOfServiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceMessage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Every field is non-null here because each
      // lookup was checked above.
      return new FragmentAppTopBinding((ConstraintLayout) rootView, backgroundImageView, imageLogo,
          infoButton, navigateToSignIn, startButton, termsOfServiceMessage);
    }
    // Reached only through a break, with id at the failing lookup. The message ends with its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

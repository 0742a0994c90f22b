/*
 * Wraps one tutorial slide: an image plus a description and a sub-description text over a
 * ConstraintLayout. Both inflate overloads end in bind, which checks main_image_slide,
 * slide_description and slide_sub_description in that order and only then constructs the binding.
 * The first absent id stops the checks and becomes the NullPointerException message, so the three
 * public fields are never null on an existing instance.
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

/**
 * Typed handles to the views of list_item_mission_program_popup_slide: one slide of the program
 * tutorial.
 * Instances come only from bind, so every field is non-null once one exists.
 */
public final class ListItemMissionProgramPopupSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mainImageSlide;

  @NonNull
  public final TextView slideDescription;

  @NonNull
  public final TextView slideSubDescription;

  private ListItemMissionProgramPopupSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mainImageSlide,
      @NonNull TextView slideDescription,
      @NonNull TextView slideSubDescription) {
    this.rootView = rootView;
    this.mainImageSlide = mainImageSlide;
    this.slideDescription = slideDescription;
    this.slideSubDescription = slideSubDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMissionProgramPopupSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMissionProgramPopupSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards when asked, so bind receives the slide's own root
    // even when it ends up attached.
    View root = inflater.inflate(R.layout.list_item_mission_program_popup_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMissionProgramPopupSlideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup; for example, if only slide_sub_description is
      // absent, the first two lookups pass and the message names slide_sub_description.
      id = R.id.main_image_slide;
      ImageView mainImageSlide = ViewBindings.findChildViewById(rootView, id);
      if (mainImageSlide == null) {
        break missingId;
      }

      id = R.id.slide_description;
      TextView slideDescription = ViewBindings.findChildViewById(rootView, id);
      if (slideDescription == null) {
        break missingId;
      }

      id = R.id.slide_sub_description;
      TextView slideSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (slideSubDescription == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root is of another
      // type.
      return new ListItemMissionProgramPopupSlideBinding((ConstraintLayout) rootView, mainImageSlide, slideDescription, slideSubDescription);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a popup dialog layout whose root is a CardView holding a slide RecyclerView, a page
 * indicator, a close button and a primary button. Either inflate overload creates the tree from
 * R.layout.fragment_mission_prpgram_popup_with_slide_dialog and passes its root to bind. bind
 * checks the four ids in order and builds the binding only when all of them are present.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.program.tutorial.PageIndicator;
import jp.co.fincapp.R;

/**
 * A view binding for @layout/fragment_mission_prpgram_popup_with_slide_dialog
 */
public final class FragmentMissionPrpgramPopupWithSlideDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PageIndicator dotIndicator;

  @NonNull
  public final ImageView popupCloseButton;

  @NonNull
  public final Button popupPrimaryButton;

  @NonNull
  public final RecyclerView tutorialRecyclerView;

  private FragmentMissionPrpgramPopupWithSlideDialogBinding(@NonNull CardView rootView,
      @NonNull PageIndicator dotIndicator, @NonNull ImageView popupCloseButton,
      @NonNull Button popupPrimaryButton, @NonNull RecyclerView tutorialRecyclerView) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
    this.popupCloseButton = popupCloseButton;
    this.popupPrimaryButton = popupPrimaryButton;
    this.tutorialRecyclerView = tutorialRecyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionPrpgramPopupWithSlideDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionPrpgramPopupWithSlideDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the card itself rather than the parent; attaching is done
    // separately when asked for.
    View root = inflater.inflate(R.layout.fragment_mission_prpgram_popup_with_slide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionPrpgramPopupWithSlideDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first of the four ids not found breaks out with id still set to it, and the throw below
    // names that one; views after it are not checked.
    missingId: {
      id = R.id.dot_indicator;
      PageIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.popup_close_button;
      ImageView popupCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (popupCloseButton == null) {
        break missingId;
      }

      id = R.id.popup_primary_button;
      Button popupPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (popupPrimaryButton == null) {
        break missingId;
      }

      id = R.id.tutorial_recycler_view;
      RecyclerView tutorialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialRecyclerView == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast requires the root to be the CardView.
      return new FragmentMissionPrpgramPopupWithSlideDialogBinding((CardView) rootView, dotIndicator,
          popupCloseButton, popupPrimaryButton, tutorialRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a ConstraintLayout containing two AppCompatImageViews, three Guidelines,
 * two TextViews and an AppCompatTextView. The private constructor is reachable only through bind.
 * bind checks each required child of an already inflated root before building the instance, so an
 * instance never exists with a view missing. The root itself is also exposed as the container
 * field.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewMissionProgramListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView blackCircle;

  /**
   * Refers to the same object as rootView, not to a separate child. Both getRoot and container
   * return that one layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline emptyEndLine;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final Guideline emptyStartLine;

  @NonNull
  public final Guideline emptyTopLine;

  /**
   * Declared as AppCompatTextView, so the view under this id must be that class or a subclass.
   * Otherwise bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final AppCompatTextView missionProgramNoListItemButton;

  @NonNull
  public final TextView missionProgramNoListItemTextDescription;

  @NonNull
  public final TextView missionProgramNoListItemTextTitle;

  private ViewMissionProgramListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView blackCircle, @NonNull ConstraintLayout container,
      @NonNull Guideline emptyEndLine, @NonNull AppCompatImageView emptyIcon,
      @NonNull Guideline emptyStartLine, @NonNull Guideline emptyTopLine,
      @NonNull AppCompatTextView missionProgramNoListItemButton,
      @NonNull TextView missionProgramNoListItemTextDescription,
      @NonNull TextView missionProgramNoListItemTextTitle) {
    this.rootView = rootView;
    this.blackCircle = blackCircle;
    this.container = container;
    this.emptyEndLine = emptyEndLine;
    this.emptyIcon = emptyIcon;
    this.emptyStartLine = emptyStartLine;
    this.emptyTopLine = emptyTopLine;
    this.missionProgramNoListItemButton = missionProgramNoListItemButton;
    this.missionProgramNoListItemTextDescription = missionProgramNoListItemTextDescription;
    this.missionProgramNoListItemTextTitle = missionProgramNoListItemTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMissionProgramListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.black_circle;
      AppCompatImageView blackCircle = ViewBindings.findChildViewById(rootView, id);
      if (blackCircle == null) {
        break missingId;
      }

      // The root is used as container without any lookup, so it can never cause a missing-view
      // error. If the root is not a ConstraintLayout, this cast throws ClassCastException. That
      // happens after black_circle is checked but before any later id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.empty_end_line;
      Guideline emptyEndLine = ViewBindings.findChildViewById(rootView, id);
      if (emptyEndLine == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_start_line;
      Guideline emptyStartLine = ViewBindings.findChildViewById(rootView, id);
      if (emptyStartLine == null) {
        break missingId;
      }

      id = R.id.empty_top_line;
      Guideline emptyTopLine = ViewBindings.findChildViewById(rootView, id);
      if (emptyTopLine == null) {
        break missingId;
      }

      id = R.id.mission_program_no_list_item_button;
      AppCompatTextView missionProgramNoListItemButton = ViewBindings.findChildViewById(rootView, id);
      if (missionProgramNoListItemButton == null) {
        break missingId;
      }

      id = R.id.mission_program_no_list_item_text_description;
      TextView missionProgramNoListItemTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (missionProgramNoListItemTextDescription == null) {
        break missingId;
      }

      id = R.id.mission_program_no_list_item_text_title;
      TextView missionProgramNoListItemTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (missionProgramNoListItemTextTitle == null) {
        break missingId;
      }

      // Casts rootView again. The result is the same object already held in container.
      return new ViewMissionProgramListEmptyBinding((ConstraintLayout) rootView, blackCircle,
          container, emptyEndLine, emptyIcon, emptyStartLine, emptyTopLine,
          missionProgramNoListItemButton, missionProgramNoListItemTextDescription,
          missionProgramNoListItemTextTitle);
    }
    // id still holds the last id tried, which is the one not found, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

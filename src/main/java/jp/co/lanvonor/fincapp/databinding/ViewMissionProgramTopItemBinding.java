/*
 * Gives typed access to one item layout: a title, a term text, a point text with its icon, a
 * thumbnail image with a CardView, a tag text with a CardView, and a bottom divider View. The
 * constructor is private, so bind is the only way to build the binding. bind finds each of the
 * nine children under an already inflated ConstraintLayout root and fails on the first one that is
 * absent. All fields are public and final, so the views can be filled after bind but never
 * replaced.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewMissionProgramTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever view class sits under bottom_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView missionProgramTopItemPoint;

  @NonNull
  public final ImageView missionProgramTopItemPointIcon;

  @NonNull
  public final TextView missionProgramTopItemTerm;

  /**
   * The thumbnail image and its CardView are separate fields found by separate ids. bind does not
   * check that one is nested inside the other.
   */
  @NonNull
  public final ImageView missionProgramTopItemThumbNailImage;

  @NonNull
  public final CardView missionProgramTopItemThumbNailImageView;

  @NonNull
  public final TextView missionProgramTopItemTitle;

  /**
   * Likewise, the tag text and its wrapper card are looked up independently, and their nesting is
   * not verified.
   */
  @NonNull
  public final TextView tagsTextView;

  @NonNull
  public final CardView tagsWrapperView;

  private ViewMissionProgramTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull TextView missionProgramTopItemPoint,
      @NonNull ImageView missionProgramTopItemPointIcon,
      @NonNull TextView missionProgramTopItemTerm,
      @NonNull ImageView missionProgramTopItemThumbNailImage,
      @NonNull CardView missionProgramTopItemThumbNailImageView,
      @NonNull TextView missionProgramTopItemTitle, @NonNull TextView tagsTextView,
      @NonNull CardView tagsWrapperView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.missionProgramTopItemPoint = missionProgramTopItemPoint;
    this.missionProgramTopItemPointIcon = missionProgramTopItemPointIcon;
    this.missionProgramTopItemTerm = missionProgramTopItemTerm;
    this.missionProgramTopItemThumbNailImage = missionProgramTopItemThumbNailImage;
    this.missionProgramTopItemThumbNailImageView = missionProgramTopItemThumbNailImageView;
    this.missionProgramTopItemTitle = missionProgramTopItemTitle;
    this.tagsTextView = tagsTextView;
    this.tagsWrapperView = tagsWrapperView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMissionProgramTopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.mission_program_top_item_point;
      TextView missionProgramTopItemPoint = ViewBindings.findChildViewById(rootView, id);
      if (missionProgramTopItemPoint == null) {
        break missingId;
      }

      id = R.id.mission_program_top_item_point_icon;
      // The generic lookup casts to ImageView, which also accepts its subclasses. A view under
      // this id that is not an ImageView throws ClassCastException instead of the missing-view
      // message.
      ImageView missionProgramTopItemPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (missionProgramTopItemPointIcon == null) {
        break missingId;
      }

      id = R.id.mission_program_top_item_term;
      TextView missionProgramTopItemTerm = ViewBindings.findChildViewById(rootView, id);
      if (missionProgramTopItemTerm == null) {
        break missingId;
      }

      id = R.id.mission_program_top_item_thumb_nail_image;
      ImageView missionProgramTopItemThumbNailImage = ViewBindings.findChildViewById(rootView, id);
      if (missionProgramTopItemThumbNailImage == null) {
        break missingId;
      }

      id = R.id.mission_program_top_item_thumb_nail_image_view;
      // Requires a CardView or subclass under this id. A plain ImageView placed here would fail
      // the cast even though the id exists.
      CardView missionProgramTopItemThumbNailImageView = ViewBindings.findChildViewById(rootView, id);
      if (missionProgramTopItemThumbNailImageView == null) {
        break missingId;
      }

      id = R.id.mission_program_top_item_title;
      TextView missionProgramTopItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (missionProgramTopItemTitle == null) {
        break missingId;
      }

      id = R.id.tags_text_view;
      TextView tagsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagsTextView == null) {
        break missingId;
      }

      id = R.id.tags_wrapper_view;
      CardView tagsWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (tagsWrapperView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws after all nine children
      // were already found.
      return new ViewMissionProgramTopItemBinding((ConstraintLayout) rootView, bottomLine,
          missionProgramTopItemPoint, missionProgramTopItemPointIcon, missionProgramTopItemTerm,
          missionProgramTopItemThumbNailImage, missionProgramTopItemThumbNailImageView,
          missionProgramTopItemTitle, tagsTextView, tagsWrapperView);
    }
    // Reached only by a break. id holds the failing id, and getResourceName converts it to a
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

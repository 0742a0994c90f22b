/*
 * Binds one nutrient graph row. inflate creates the row layout and hands its root to bind, which
 * looks up eleven child views by id in a fixed order and fails on the first one it cannot find.
 * The root is exposed twice, through getRoot() and as the constraintLayout field, and both refer
 * to one object. The other fields are only located here; nothing in this class sets their content
 * or size.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class NutrientStateGraphItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseLine;

  @NonNull
  public final TextView condition;

  /**
   * Not looked up by id: this is the root cast to ConstraintLayout, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View intake;

  @NonNull
  public final Space intakeSpace;

  @NonNull
  public final TextView intakeString;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final LinearLayout labelWrap;

  @NonNull
  public final View recommendRange;

  @NonNull
  public final Space recommendRangeEnd;

  @NonNull
  public final Space recommendRangeStart;

  private NutrientStateGraphItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View baseLine, @NonNull TextView condition,
      @NonNull ConstraintLayout constraintLayout, @NonNull View intake, @NonNull Space intakeSpace,
      @NonNull TextView intakeString, @NonNull TextView label, @NonNull ImageView labelIcon,
      @NonNull LinearLayout labelWrap, @NonNull View recommendRange,
      @NonNull Space recommendRangeEnd, @NonNull Space recommendRangeStart) {
    this.rootView = rootView;
    this.baseLine = baseLine;
    this.condition = condition;
    this.constraintLayout = constraintLayout;
    this.intake = intake;
    this.intakeSpace = intakeSpace;
    this.intakeString = intakeString;
    this.label = label;
    this.labelIcon = labelIcon;
    this.labelWrap = labelWrap;
    this.recommendRange = recommendRange;
    this.recommendRangeEnd = recommendRangeEnd;
    this.recommendRangeStart = recommendRangeStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutrientStateGraphItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the view. parent is used only for
    // layout params unless attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.nutrient_state_graph_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutrientStateGraphItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    // Each id is stored before its lookup, so a break leaves id at the failing one. For example,
    // if base_line and condition are found but intake is missing, the message names intake.
    missingId: {
      id = R.id.base_line;
      View baseLine = ViewBindings.findChildViewById(rootView, id);
      if (baseLine == null) {
        break missingId;
      }

      id = R.id.condition;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      // This cast runs after two lookups and before the rest. A root that is not a
      // ConstraintLayout throws ClassCastException here even if later children are missing. No id
      // check applies, since the root is used directly.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.intake;
      View intake = ViewBindings.findChildViewById(rootView, id);
      if (intake == null) {
        break missingId;
      }

      id = R.id.intake_space;
      // Space and the other typed locals receive the found view by cast. A different view class
      // under these ids throws ClassCastException rather than the missing-id error.
      Space intakeSpace = ViewBindings.findChildViewById(rootView, id);
      if (intakeSpace == null) {
        break missingId;
      }

      id = R.id.intake_string;
      TextView intakeString = ViewBindings.findChildViewById(rootView, id);
      if (intakeString == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_icon;
      ImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.label_wrap;
      LinearLayout labelWrap = ViewBindings.findChildViewById(rootView, id);
      if (labelWrap == null) {
        break missingId;
      }

      id = R.id.recommend_range;
      View recommendRange = ViewBindings.findChildViewById(rootView, id);
      if (recommendRange == null) {
        break missingId;
      }

      id = R.id.recommend_range_end;
      Space recommendRangeEnd = ViewBindings.findChildViewById(rootView, id);
      if (recommendRangeEnd == null) {
        break missingId;
      }

      id = R.id.recommend_range_start;
      Space recommendRangeStart = ViewBindings.findChildViewById(rootView, id);
      if (recommendRangeStart == null) {
        break missingId;
      }

      return new NutrientStateGraphItemBinding((ConstraintLayout) rootView, baseLine, condition,
          constraintLayout, intake, intakeSpace, intakeString, label, labelIcon, labelWrap,
          recommendRange, recommendRangeEnd, recommendRangeStart);
    }
    // This is reached only through a break, so id is always the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to one mission entry of a program: title, description and term
 * description texts plus a RecyclerView for that mission's actions, all under a ConstraintLayout
 * root. Both inflate overloads funnel into bind, which looks up the four children in the order
 * description, action list, term description, title. A binding is built only when all four are
 * found. Otherwise the id of the first missing child is turned into a resource name and thrown as
 * NullPointerException.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

/**
 * Typed handles to the views of list_item_program_mission_item: one mission of a program with its
 * action list.
 * Instances come only from bind, so every field is non-null once one exists.
 */
public final class ListItemProgramMissionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionView;

  /**
   * Holds the list of this mission's actions; this binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView missionActionRecyclerView;

  @NonNull
  public final TextView termDescriptionView;

  @NonNull
  public final TextView titleView;

  private ListItemProgramMissionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionView,
      @NonNull RecyclerView missionActionRecyclerView,
      @NonNull TextView termDescriptionView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.missionActionRecyclerView = missionActionRecyclerView;
    this.termDescriptionView = termDescriptionView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramMissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramMissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below when asked, so the view passed to bind is this layout's
    // root.
    View root = inflater.inflate(R.layout.list_item_program_mission_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramMissionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // title_view is checked last, so with both description_view and title_view missing the
      // message names description_view.
      id = R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.mission_action_recycler_view;
      RecyclerView missionActionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (missionActionRecyclerView == null) {
        break missingId;
      }

      id = R.id.term_description_view;
      TextView termDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (termDescriptionView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for any other root type, even when all
      // four children were found.
      return new ListItemProgramMissionItemBinding((ConstraintLayout) rootView, descriptionView, missionActionRecyclerView, termDescriptionView, titleView);
    }
    // id still holds the first failed lookup, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

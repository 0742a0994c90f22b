/*
 * Binds the page of today's program actions: a FrameLayout root holding a RecyclerView and an
 * included empty-state layout. bind first resolves the RecyclerView, then the include's root view,
 * and passes that view to ViewMissionProgramListEmptyBinding.bind. Any exception from that nested
 * bind propagates unchanged and bypasses the message built here. The nested binding object, not
 * the raw include view, is stored in todayActionEmptyList.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

/**
 * Typed handles to the views of list_item_mission_program_today_action_list: the page of today's
 * program actions, with its empty state.
 * Instances come only from bind, so every field is non-null once one exists.
 */
public final class ListItemMissionProgramTodayActionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView missionTodayActionRecyclerView;

  /**
   * Holds the binding of the included empty-state layout rather than a plain View, so callers
   * reach its children through it.
   */
  @NonNull
  public final ViewMissionProgramListEmptyBinding todayActionEmptyList;

  private ListItemMissionProgramTodayActionListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView missionTodayActionRecyclerView,
      @NonNull ViewMissionProgramListEmptyBinding todayActionEmptyList) {
    this.rootView = rootView;
    this.missionTodayActionRecyclerView = missionTodayActionRecyclerView;
    this.todayActionEmptyList = todayActionEmptyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMissionProgramTodayActionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMissionProgramTodayActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, so bind receives this layout's root rather
    // than parent.
    View root = inflater.inflate(R.layout.list_item_mission_program_today_action_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMissionProgramTodayActionListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The RecyclerView is checked first, so a layout missing both children reports
      // mission_today_action_recycler_view.
      id = R.id.mission_today_action_recycler_view;
      RecyclerView missionTodayActionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (missionTodayActionRecyclerView == null) {
        break missingId;
      }

      id = R.id.today_action_empty_list;
      // Looked up as a plain View because only its id is needed here; its typed children come from
      // the nested bind below.
      View todayActionEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (todayActionEmptyList == null) {
        break missingId;
      }
      // Binding the included layout also checks its own children.
      ViewMissionProgramListEmptyBinding binding_todayActionEmptyList = ViewMissionProgramListEmptyBinding.bind(todayActionEmptyList);

      // Throws ClassCastException unless rootView is a FrameLayout.
      return new ListItemMissionProgramTodayActionListBinding((FrameLayout) rootView, missionTodayActionRecyclerView, binding_todayActionEmptyList);
    }
    // Only the two lookups in this method lead here, with id naming whichever came back null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of a layout that pairs a program list with a day action list. Two included
 * sub-layouts come back as their own binding objects instead of raw views. inflate creates the
 * tree from R.layout.fragment_mission_program_with_day_action_list and passes its root to bind.
 * bind looks up eleven ids in order, wraps the error and empty-list includes through their
 * bindings' bind, and then hands everything to the private constructor. The ids qr_checkin_view,
 * reward_receive_view and swipe_refresh_layout are the same R constants the detail binding uses,
 * and each binding resolves them only within its own tree.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.program.common.view.MissionProgramActionQRCheckinToastView;
import jp.co.lanvonor.fincapp.ui.program.common.view.MissionProgramActionRewardReceiveToastView;
import jp.co.lanvonor.fincapp.ui.program.dayactionlist.TodayActionViewPageIndicator;
import jp.co.fincapp.R;

/**
 * A view binding for @layout/fragment_mission_program_with_day_action_list
 */
public final class FragmentMissionProgramWithDayActionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIconView;

  @NonNull
  public final TodayActionViewPageIndicator dotIndicator;

  /**
   * Holds the binding built from the view found under error_layout, so callers reach the include's
   * children through it rather than through a View field.
   */
  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  @NonNull
  public final View headerView;

  /**
   * Like errorLayout, this is the binding made from the joined_program_empty_list view rather than
   * the view itself.
   */
  @NonNull
  public final ViewMissionProgramListEmptyBinding joinedProgramEmptyList;

  @NonNull
  public final RecyclerView missionActionRecyclerView;

  @NonNull
  public final AppCompatTextView missionProgramWithDayActionBottomButton;

  @NonNull
  public final RecyclerView programRecyclerView;

  @NonNull
  public final MissionProgramActionQRCheckinToastView qrCheckinView;

  @NonNull
  public final MissionProgramActionRewardReceiveToastView rewardReceiveView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; bind is its only caller and passes the two include bindings already built from their
   * found views.
   */
  private FragmentMissionProgramWithDayActionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIconView, @NonNull TodayActionViewPageIndicator dotIndicator,
      @NonNull ViewErrorLayoutBinding errorLayout, @NonNull View headerView,
      @NonNull ViewMissionProgramListEmptyBinding joinedProgramEmptyList,
      @NonNull RecyclerView missionActionRecyclerView,
      @NonNull AppCompatTextView missionProgramWithDayActionBottomButton,
      @NonNull RecyclerView programRecyclerView,
      @NonNull MissionProgramActionQRCheckinToastView qrCheckinView,
      @NonNull MissionProgramActionRewardReceiveToastView rewardReceiveView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.closeIconView = closeIconView;
    this.dotIndicator = dotIndicator;
    this.errorLayout = errorLayout;
    this.headerView = headerView;
    this.joinedProgramEmptyList = joinedProgramEmptyList;
    this.missionActionRecyclerView = missionActionRecyclerView;
    this.missionProgramWithDayActionBottomButton = missionProgramWithDayActionBottomButton;
    this.programRecyclerView = programRecyclerView;
    this.qrCheckinView = qrCheckinView;
    this.rewardReceiveView = rewardReceiveView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionProgramWithDayActionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, while parent still supplies the
    // layout params; attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_mission_program_with_day_action_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionProgramWithDayActionListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break from any check leaves id at the failing view and jumps to the throw below. Each
    // include is wrapped inside the block, right after its own check and before the next lookup.
    missingId: {
      id = R.id.close_icon_view;
      ImageView closeIconView = ViewBindings.findChildViewById(rootView, id);
      if (closeIconView == null) {
        break missingId;
      }

      id = R.id.dot_indicator;
      TodayActionViewPageIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, so whatever ViewErrorLayoutBinding.bind
      // does with it happens before header_view is looked up. Anything it throws leaves this
      // method before the remaining checks.
      ViewErrorLayoutBinding binding_errorLayout = ViewErrorLayoutBinding.bind(errorLayout);

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.joined_program_empty_list;
      View joinedProgramEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (joinedProgramEmptyList == null) {
        break missingId;
      }
      // Same order as the error include: the empty-list view is bound to its own binding before
      // the recycler views are looked up.
      ViewMissionProgramListEmptyBinding binding_joinedProgramEmptyList = ViewMissionProgramListEmptyBinding.bind(joinedProgramEmptyList);

      id = R.id.mission_action_recycler_view;
      RecyclerView missionActionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (missionActionRecyclerView == null) {
        break missingId;
      }

      id = R.id.mission_program_with_day_action_bottom_button;
      AppCompatTextView missionProgramWithDayActionBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (missionProgramWithDayActionBottomButton == null) {
        break missingId;
      }

      id = R.id.program_recycler_view;
      RecyclerView programRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (programRecyclerView == null) {
        break missingId;
      }

      id = R.id.qr_checkin_view;
      MissionProgramActionQRCheckinToastView qrCheckinView = ViewBindings.findChildViewById(rootView, id);
      if (qrCheckinView == null) {
        break missingId;
      }

      id = R.id.reward_receive_view;
      MissionProgramActionRewardReceiveToastView rewardReceiveView = ViewBindings.findChildViewById(rootView, id);
      if (rewardReceiveView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The two include bindings go into the constructor in place of the raw views found for them.
      return new FragmentMissionProgramWithDayActionListBinding((ConstraintLayout) rootView,
          closeIconView, dotIndicator, binding_errorLayout, headerView, binding_joinedProgramEmptyList,
          missionActionRecyclerView, missionProgramWithDayActionBottomButton, programRecyclerView,
          qrCheckinView, rewardReceiveView, swipeRefreshLayout);
    }
    // Example: with every view up to header_view present but joined_program_empty_list absent, id
    // still holds R.id.joined_program_empty_list when control lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

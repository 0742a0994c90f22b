/*
 * Binds the fragment_program_mission_item_list layout under a ConstraintLayout root. It exposes a
 * close icon, a header image, a mission list, a swipe-refresh container and two toast views of
 * app-specific types. It also exposes an included error sub-layout, wrapped in its own
 * ViewErrorLayoutBinding. inflate builds the tree and passes it to bind. bind resolves each child
 * by ID in order, binds the included error view on the spot, and returns the full instance or
 * throws naming the first missing ID.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.program.common.view.MissionProgramActionQRCheckinToastView;
import jp.co.lanvonor.fincapp.ui.program.common.view.MissionProgramActionRewardReceiveToastView;
import jp.co.fincapp.R;

public final class FragmentProgramMissionItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIconView;

  /**
   * This field is a nested binding rather than a View, so the error sub-layout's children are
   * reached through it rather than by looking up IDs.
   */
  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  @NonNull
  public final ImageView headerView;

  @NonNull
  public final RecyclerView missionItemRecyclerView;

  @NonNull
  public final MissionProgramActionQRCheckinToastView qrCheckinView;

  @NonNull
  public final MissionProgramActionRewardReceiveToastView rewardReceiveView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentProgramMissionItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIconView, @NonNull ViewErrorLayoutBinding errorLayout,
      @NonNull ImageView headerView, @NonNull RecyclerView missionItemRecyclerView,
      @NonNull MissionProgramActionQRCheckinToastView qrCheckinView,
      @NonNull MissionProgramActionRewardReceiveToastView rewardReceiveView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.closeIconView = closeIconView;
    this.errorLayout = errorLayout;
    this.headerView = headerView;
    this.missionItemRecyclerView = missionItemRecyclerView;
    this.qrCheckinView = qrCheckinView;
    this.rewardReceiveView = rewardReceiveView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With false passed to the inflater, the parent only supplies LayoutParams, and addView attaches
   * the root afterwards; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentProgramMissionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_program_mission_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramMissionItemListBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a null result breaks out of the
    // block, the exception below names that view and no later ones.
    int id;
    missingId: {
      id = R.id.close_icon_view;
      ImageView closeIconView = ViewBindings.findChildViewById(rootView, id);
      if (closeIconView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // The included layout is fetched as a plain View and null-checked like any other child
      // before it is wrapped.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The nested bind runs before the header, list, toast and refresh views are looked up. If
      // one of those is missing later, this nested binding is discarded along with everything else
      // when the exception is thrown.
      ViewErrorLayoutBinding binding_errorLayout = ViewErrorLayoutBinding.bind(errorLayout);

      id = R.id.header_view;
      ImageView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.mission_item_recycler_view;
      RecyclerView missionItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (missionItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.qr_checkin_view;
      // The two toast views use app-specific classes. A view with this ID but of a different class
      // fails with ClassCastException on this assignment rather than taking the missing-view
      // branch.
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

      // The cast requires bind's argument to be a ConstraintLayout; any other root type throws
      // ClassCastException once all the children have been found.
      return new FragmentProgramMissionItemListBinding((ConstraintLayout) rootView, closeIconView,
          binding_errorLayout, headerView, missionItemRecyclerView, qrCheckinView, rewardReceiveView,
          swipeRefreshLayout);
    }
    // getResourceName converts the numeric ID into its full package:type/entry name, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

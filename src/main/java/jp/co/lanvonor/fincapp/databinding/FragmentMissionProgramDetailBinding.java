/*
 * Binds the views of the mission program detail layout into one object of typed, non-null fields,
 * so calling code reaches each child without doing its own lookups. inflate builds the tree from
 * R.layout.fragment_mission_program_detail and hands its root to bind. bind resolves twenty-four
 * child ids in a fixed order and only then calls the private constructor, which stores them. The
 * binding keeps nothing but these final references, so it stays tied to the one view tree it was
 * made from; inflating again yields a new tree and a new binding.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.program.common.view.MissionProgramActionQRCheckinToastView;
import jp.co.lanvonor.fincapp.ui.program.common.view.MissionProgramActionRewardReceiveToastView;
import jp.co.fincapp.R;

public final class FragmentMissionProgramDetailBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts whatever root it is given to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View buttonBackGround;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ImageView detailChatBadge;

  @NonNull
  public final View detailItemLine;

  /**
   * The guidelines only position their siblings inside the ConstraintLayout, yet bind still
   * requires both the start and the end guideline to be present before it builds the binding.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final LinearLayoutCompat layoutSummary;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final View midiumLine;

  @NonNull
  public final AppCompatTextView moveChatButton;

  @NonNull
  public final TextView numberOfMission;

  @NonNull
  public final AppCompatTextView primaryButton;

  @NonNull
  public final TextView programDetailTitle;

  @NonNull
  public final ImageView programImage;

  @NonNull
  public final TextView programMissionNumber;

  @NonNull
  public final TextView programTags;

  /**
   * Both toast views are the app's own view classes. findChildViewById is generic, so the
   * assignment in bind casts to these types; an element of another class carrying the same id
   * throws ClassCastException rather than giving null.
   */
  @NonNull
  public final MissionProgramActionQRCheckinToastView qrCheckinView;

  @NonNull
  public final MissionProgramActionRewardReceiveToastView rewardReceiveView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView termDescription;

  @NonNull
  public final TextView totalPointTitle;

  @NonNull
  public final LinearLayoutCompat totalRewardContainer;

  @NonNull
  public final TextView totalRewardPoint;

  private FragmentMissionProgramDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonBackGround, @NonNull AppCompatImageView closeButton,
      @NonNull ImageView detailChatBadge, @NonNull View detailItemLine,
      @NonNull Guideline endGuideline, @NonNull LinearLayoutCompat layoutSummary,
      @NonNull RecyclerView mainRecyclerView, @NonNull View midiumLine,
      @NonNull AppCompatTextView moveChatButton, @NonNull TextView numberOfMission,
      @NonNull AppCompatTextView primaryButton, @NonNull TextView programDetailTitle,
      @NonNull ImageView programImage, @NonNull TextView programMissionNumber,
      @NonNull TextView programTags, @NonNull MissionProgramActionQRCheckinToastView qrCheckinView,
      @NonNull MissionProgramActionRewardReceiveToastView rewardReceiveView,
      @NonNull View separatorView, @NonNull Guideline startGuideline,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView termDescription,
      @NonNull TextView totalPointTitle, @NonNull LinearLayoutCompat totalRewardContainer,
      @NonNull TextView totalRewardPoint) {
    this.rootView = rootView;
    this.buttonBackGround = buttonBackGround;
    this.closeButton = closeButton;
    this.detailChatBadge = detailChatBadge;
    this.detailItemLine = detailItemLine;
    this.endGuideline = endGuideline;
    this.layoutSummary = layoutSummary;
    this.mainRecyclerView = mainRecyclerView;
    this.midiumLine = midiumLine;
    this.moveChatButton = moveChatButton;
    this.numberOfMission = numberOfMission;
    this.primaryButton = primaryButton;
    this.programDetailTitle = programDetailTitle;
    this.programImage = programImage;
    this.programMissionNumber = programMissionNumber;
    this.programTags = programTags;
    this.qrCheckinView = qrCheckinView;
    this.rewardReceiveView = rewardReceiveView;
    this.separatorView = separatorView;
    this.startGuideline = startGuideline;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.termDescription = termDescription;
    this.totalPointTitle = totalPointTitle;
    this.totalRewardContainer = totalRewardContainer;
    this.totalRewardPoint = totalRewardPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_width and layout_height resolve against it. Passing
    // false makes the inflater return the layout's own root rather than the parent, and attaching
    // is left to the next step.
    View root = inflater.inflate(R.layout.fragment_mission_program_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through inflate ends in bind, so a missing child throws here just as it would for
    // a tree inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static FragmentMissionProgramDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit: break skips straight past the return
    // and leaves id set to the view that was not found.
    missingId: {
      id = R.id.button_back_ground;
      View buttonBackGround = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackGround == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.detail_chat_badge;
      ImageView detailChatBadge = ViewBindings.findChildViewById(rootView, id);
      if (detailChatBadge == null) {
        break missingId;
      }

      id = R.id.detail_item_line;
      View detailItemLine = ViewBindings.findChildViewById(rootView, id);
      if (detailItemLine == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.layout_summary;
      LinearLayoutCompat layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.main_recycler_view;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.midium_line;
      View midiumLine = ViewBindings.findChildViewById(rootView, id);
      if (midiumLine == null) {
        break missingId;
      }

      id = R.id.move_chat_button;
      AppCompatTextView moveChatButton = ViewBindings.findChildViewById(rootView, id);
      if (moveChatButton == null) {
        break missingId;
      }

      id = R.id.number_of_mission;
      TextView numberOfMission = ViewBindings.findChildViewById(rootView, id);
      if (numberOfMission == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.program_detail_title;
      TextView programDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (programDetailTitle == null) {
        break missingId;
      }

      id = R.id.program_image;
      ImageView programImage = ViewBindings.findChildViewById(rootView, id);
      if (programImage == null) {
        break missingId;
      }

      id = R.id.program_mission_number;
      TextView programMissionNumber = ViewBindings.findChildViewById(rootView, id);
      if (programMissionNumber == null) {
        break missingId;
      }

      id = R.id.program_tags;
      TextView programTags = ViewBindings.findChildViewById(rootView, id);
      if (programTags == null) {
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

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.term_description;
      TextView termDescription = ViewBindings.findChildViewById(rootView, id);
      if (termDescription == null) {
        break missingId;
      }

      id = R.id.total_point_title;
      TextView totalPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPointTitle == null) {
        break missingId;
      }

      id = R.id.total_reward_container;
      LinearLayoutCompat totalRewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalRewardContainer == null) {
        break missingId;
      }

      id = R.id.total_reward_point;
      TextView totalRewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (totalRewardPoint == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new FragmentMissionProgramDetailBinding((ConstraintLayout) rootView, buttonBackGround,
          closeButton, detailChatBadge, detailItemLine, endGuideline, layoutSummary,
          mainRecyclerView, midiumLine, moveChatButton, numberOfMission, primaryButton,
          programDetailTitle, programImage, programMissionNumber, programTags, qrCheckinView,
          rewardReceiveView, separatorView, startGuideline, swipeRefreshLayout, termDescription,
          totalPointTitle, totalRewardContainer, totalRewardPoint);
    }
    // Runs only after a break. Example: if button_back_ground is found but close_button is not, id
    // still holds R.id.close_button, and getResourceName turns it into its package:id/close_button
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull return true, and the message tells
    // the caller which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

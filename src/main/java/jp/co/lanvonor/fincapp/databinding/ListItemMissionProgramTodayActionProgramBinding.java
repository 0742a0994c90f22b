/*
 * Wraps one inflated list-item view tree and exposes its fifteen child views as final fields, so
 * callers reach them without repeated lookups. Control enters through inflate, which builds the
 * tree and passes it to bind, or through bind directly with a tree built elsewhere. bind resolves
 * every child in a fixed order and either returns a fully populated instance or throws, so no
 * instance ever holds a null field. The object only keeps references and does not change the views
 * it holds.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.fincapp.R;

public final class ListItemMissionProgramTodayActionProgramBinding implements ViewBinding {
  /**
   * The top-level view of the tree, exposed only through getRoot; bind casts the incoming view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final CircleImageView badgeIcon;

  @NonNull
  public final ImageView balloon;

  /**
   * Guidelines are invisible positioning helpers, yet bind still requires both of these to exist,
   * so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline chatViewStartGuideline;

  @NonNull
  public final Guideline chatViewTopGuideline;

  @NonNull
  public final ConstraintLayout latestChatMessage;

  @NonNull
  public final TextView latestMessageText;

  @NonNull
  public final AppCompatImageView missionProgramImage;

  @NonNull
  public final CardView missionTodayProgramCardView;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final CircleImageView senderIcon;

  @NonNull
  public final CircleImageView senderIconBadge;

  @NonNull
  public final CircleImageView senderIconBadgeWhiteFrame;

  @NonNull
  public final FrameLayout toMissionProgramChat;

  @NonNull
  public final ImageView triangle;

  /**
   * Private so that instances come only from bind, which passes arguments that were all found
   * non-null in the same tree.
   */
  private ListItemMissionProgramTodayActionProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull CircleImageView badgeIcon,
      @NonNull ImageView balloon, @NonNull Guideline chatViewStartGuideline,
      @NonNull Guideline chatViewTopGuideline, @NonNull ConstraintLayout latestChatMessage,
      @NonNull TextView latestMessageText, @NonNull AppCompatImageView missionProgramImage,
      @NonNull CardView missionTodayProgramCardView, @NonNull TextView programTitle,
      @NonNull CircleImageView senderIcon, @NonNull CircleImageView senderIconBadge,
      @NonNull CircleImageView senderIconBadgeWhiteFrame,
      @NonNull FrameLayout toMissionProgramChat, @NonNull ImageView triangle) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.badgeIcon = badgeIcon;
    this.balloon = balloon;
    this.chatViewStartGuideline = chatViewStartGuideline;
    this.chatViewTopGuideline = chatViewTopGuideline;
    this.latestChatMessage = latestChatMessage;
    this.latestMessageText = latestMessageText;
    this.missionProgramImage = missionProgramImage;
    this.missionTodayProgramCardView = missionTodayProgramCardView;
    this.programTitle = programTitle;
    this.senderIcon = senderIcon;
    this.senderIconBadge = senderIconBadge;
    this.senderIconBadgeWhiteFrame = senderIconBadgeWhiteFrame;
    this.toMissionProgramChat = toMissionProgramChat;
    this.triangle = triangle;
  }

  /**
   * Returns exactly the view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the list_item_mission_program_today_action_program layout and binds it; parent may be
   * null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ListItemMissionProgramTodayActionProgramBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // parent's type without attaching; inflate then returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.list_item_mission_program_today_action_program, parent, false);
    // Attaching happens before binding; with a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with a descendant of the matching type for every id below,
   * otherwise the call throws instead of returning.
   */
  @NonNull
  public static ListItemMissionProgramTodayActionProgramBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each null lookup breaks out of this block, so reaching the return means all fifteen views
    // were found; if balloon and triangle are both absent, the checks stop at balloon, the third
    // one, and only its id is reported.
    missingId: {
      id = R.id.arrow_image_view;
      // findChildViewById searches the descendants of rootView, not rootView itself; the result
      // reaches ImageView through an unchecked generic cast, so a view of an unrelated type under
      // this id throws ClassCastException here instead of yielding null.
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      CircleImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.balloon;
      ImageView balloon = ViewBindings.findChildViewById(rootView, id);
      if (balloon == null) {
        break missingId;
      }

      id = R.id.chat_view_start_guideline;
      Guideline chatViewStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (chatViewStartGuideline == null) {
        break missingId;
      }

      id = R.id.chat_view_top_guideline;
      Guideline chatViewTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (chatViewTopGuideline == null) {
        break missingId;
      }

      id = R.id.latest_chat_message;
      ConstraintLayout latestChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (latestChatMessage == null) {
        break missingId;
      }

      id = R.id.latest_message_text;
      TextView latestMessageText = ViewBindings.findChildViewById(rootView, id);
      if (latestMessageText == null) {
        break missingId;
      }

      id = R.id.mission_program_image;
      AppCompatImageView missionProgramImage = ViewBindings.findChildViewById(rootView, id);
      if (missionProgramImage == null) {
        break missingId;
      }

      id = R.id.mission_today_program_card_view;
      CardView missionTodayProgramCardView = ViewBindings.findChildViewById(rootView, id);
      if (missionTodayProgramCardView == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.sender_icon;
      CircleImageView senderIcon = ViewBindings.findChildViewById(rootView, id);
      if (senderIcon == null) {
        break missingId;
      }

      id = R.id.sender_icon_badge;
      CircleImageView senderIconBadge = ViewBindings.findChildViewById(rootView, id);
      if (senderIconBadge == null) {
        break missingId;
      }

      id = R.id.sender_icon_badge_white_frame;
      CircleImageView senderIconBadgeWhiteFrame = ViewBindings.findChildViewById(rootView, id);
      if (senderIconBadgeWhiteFrame == null) {
        break missingId;
      }

      id = R.id.to_mission_program_chat;
      FrameLayout toMissionProgramChat = ViewBindings.findChildViewById(rootView, id);
      if (toMissionProgramChat == null) {
        break missingId;
      }

      id = R.id.triangle;
      ImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast of the root is the last check.
      return new ListItemMissionProgramTodayActionProgramBinding((ConstraintLayout) rootView,
          arrowImageView, badgeIcon, balloon, chatViewStartGuideline, chatViewTopGuideline,
          latestChatMessage, latestMessageText, missionProgramImage, missionTodayProgramCardView,
          programTitle, senderIcon, senderIconBadge, senderIconBadgeWhiteFrame,
          toMissionProgramChat, triangle);
    }
    // Turns the numeric id into its full resource name so the message names the absent entry
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract; a caller cannot receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

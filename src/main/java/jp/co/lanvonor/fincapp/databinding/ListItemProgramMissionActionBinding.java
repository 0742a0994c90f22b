/*
 * Gives typed access to the nineteen child views of the list_item_program_mission_action layout,
 * whose root is a FrameLayout rather than a ConstraintLayout. inflate builds the layout and passes
 * its root to bind. bind looks up each id in alphabetical order of id name and passes all nineteen
 * views, with the root, to the private constructor. The first id that cannot be found stops the
 * lookups and raises a NullPointerException that names it. A returned binding therefore always has
 * every field non-null, and the fields never change after construction.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ListItemProgramMissionActionBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the ConstraintLayout roots of the other list item bindings;
   * getRoot returns this same type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a TextView, so only TextView members are available through this field without a
   * cast.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView actionDoneOverlayIcon;

  /**
   * A FrameLayout child, distinct from rootView even though both share that type.
   */
  @NonNull
  public final FrameLayout actionDoneOverlayMask;

  /**
   * A ConstraintLayout Guideline; it is looked up and held like any other view.
   */
  @NonNull
  public final Guideline beginGuideLine;

  @NonNull
  public final CardView cardView;

  /**
   * The ConstraintLayout nested inside the card, as opposed to the FrameLayout root.
   */
  @NonNull
  public final ConstraintLayout cardViewInner;

  @NonNull
  public final ImageView pointIconView;

  @NonNull
  public final TextView pointView;

  @NonNull
  public final ProgressBar progressBarView;

  @NonNull
  public final TextView progressNumberAchieved;

  @NonNull
  public final TextView progressNumberTotal;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleView;

  /**
   * A ConstraintLayout Group, a helper whose visibility setting is applied to the views it
   * references.
   */
  @NonNull
  public final Group transitionLinkGroup;

  @NonNull
  public final TextView transitionLinkLabel;

  @NonNull
  public final ImageView transitionLinkLinkIcon;

  @NonNull
  public final ImageView transitionLinkThumbnail;

  @NonNull
  public final FrameLayout transitionLinkThumbnailContainer;

  @NonNull
  public final TextView transitionLinkTitleText;

  /**
   * Private, so bind is the only caller, and inflate also reaches it through bind. The parameters
   * follow the same alphabetical order as the lookups.
   */
  private ListItemProgramMissionActionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionButton, @NonNull ImageView actionDoneOverlayIcon,
      @NonNull FrameLayout actionDoneOverlayMask, @NonNull Guideline beginGuideLine,
      @NonNull CardView cardView, @NonNull ConstraintLayout cardViewInner,
      @NonNull ImageView pointIconView, @NonNull TextView pointView,
      @NonNull ProgressBar progressBarView, @NonNull TextView progressNumberAchieved,
      @NonNull TextView progressNumberTotal, @NonNull View separatorView,
      @NonNull TextView titleView, @NonNull Group transitionLinkGroup,
      @NonNull TextView transitionLinkLabel, @NonNull ImageView transitionLinkLinkIcon,
      @NonNull ImageView transitionLinkThumbnail,
      @NonNull FrameLayout transitionLinkThumbnailContainer,
      @NonNull TextView transitionLinkTitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionDoneOverlayIcon = actionDoneOverlayIcon;
    this.actionDoneOverlayMask = actionDoneOverlayMask;
    this.beginGuideLine = beginGuideLine;
    this.cardView = cardView;
    this.cardViewInner = cardViewInner;
    this.pointIconView = pointIconView;
    this.pointView = pointView;
    this.progressBarView = progressBarView;
    this.progressNumberAchieved = progressNumberAchieved;
    this.progressNumberTotal = progressNumberTotal;
    this.separatorView = separatorView;
    this.titleView = titleView;
    this.transitionLinkGroup = transitionLinkGroup;
    this.transitionLinkLabel = transitionLinkLabel;
    this.transitionLinkLinkIcon = transitionLinkLinkIcon;
    this.transitionLinkThumbnail = transitionLinkThumbnail;
    this.transitionLinkThumbnailContainer = transitionLinkThumbnailContainer;
    this.transitionLinkTitleText = transitionLinkTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, typed narrower than ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static ListItemProgramMissionActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; when attachToParent is
    // true, the view is added below and parent must not be null.
    View root = inflater.inflate(R.layout.list_item_program_mission_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramMissionActionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // Each of the nineteen lookups breaks to the throw on null; reaching the return means every
    // one succeeded.
    missingId: {
      // Lookups stop at the first miss. If action_button and title_view were both absent, id would
      // hold R.id.action_button and only that view would be named.
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_done_overlay_icon;
      ImageView actionDoneOverlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionDoneOverlayIcon == null) {
        break missingId;
      }

      id = R.id.action_done_overlay_mask;
      FrameLayout actionDoneOverlayMask = ViewBindings.findChildViewById(rootView, id);
      if (actionDoneOverlayMask == null) {
        break missingId;
      }

      id = R.id.begin_guide_line;
      Guideline beginGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (beginGuideLine == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Looked up under the same root as every other view, so nesting inside card_view does not
      // change how this id is found.
      id = R.id.card_view_inner;
      ConstraintLayout cardViewInner = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInner == null) {
        break missingId;
      }

      id = R.id.point_icon_view;
      ImageView pointIconView = ViewBindings.findChildViewById(rootView, id);
      if (pointIconView == null) {
        break missingId;
      }

      id = R.id.point_view;
      TextView pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.progress_bar_view;
      ProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      id = R.id.progress_number_achieved;
      TextView progressNumberAchieved = ViewBindings.findChildViewById(rootView, id);
      if (progressNumberAchieved == null) {
        break missingId;
      }

      id = R.id.progress_number_total;
      TextView progressNumberTotal = ViewBindings.findChildViewById(rootView, id);
      if (progressNumberTotal == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The Group is found by id like any view; a layout without it fails here even if the views
      // it references exist.
      id = R.id.transition_link_group;
      Group transitionLinkGroup = ViewBindings.findChildViewById(rootView, id);
      if (transitionLinkGroup == null) {
        break missingId;
      }

      id = R.id.transition_link_label;
      TextView transitionLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (transitionLinkLabel == null) {
        break missingId;
      }

      id = R.id.transition_link_link_icon;
      ImageView transitionLinkLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (transitionLinkLinkIcon == null) {
        break missingId;
      }

      id = R.id.transition_link_thumbnail;
      ImageView transitionLinkThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (transitionLinkThumbnail == null) {
        break missingId;
      }

      id = R.id.transition_link_thumbnail_container;
      FrameLayout transitionLinkThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (transitionLinkThumbnailContainer == null) {
        break missingId;
      }

      // The last lookup; a missing transition_link_title_text is reported only when the eighteen
      // earlier views were all found.
      id = R.id.transition_link_title_text;
      TextView transitionLinkTitleText = ViewBindings.findChildViewById(rootView, id);
      if (transitionLinkTitleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type ends in a
      // ClassCastException instead of the missing-view error.
      return new ListItemProgramMissionActionBinding((FrameLayout) rootView, actionButton,
          actionDoneOverlayIcon, actionDoneOverlayMask, beginGuideLine, cardView, cardViewInner,
          pointIconView, pointView, progressBarView, progressNumberAchieved, progressNumberTotal,
          separatorView, titleView, transitionLinkGroup, transitionLinkLabel, transitionLinkLinkIcon,
          transitionLinkThumbnail, transitionLinkThumbnailContainer, transitionLinkTitleText);
    }
    // Resolves the id left by the failed lookup into its full resource name, which the message
    // then shows instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
